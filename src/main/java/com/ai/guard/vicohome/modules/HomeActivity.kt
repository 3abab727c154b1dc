/*
 * Runs the app's main tabbed screen, which maps page types to tab fragments and hands the map to a
 * ThemeMainBase tab manager that switches tabs and draws the bottom bar. initData builds the
 * fragment map, obtains AppConfigViewModel and starts its queries. addListeners reacts to the view
 * model's LiveData results and to RxBus events, mostly by switching tabs or adding and removing
 * the bird tab. A startup chain of dialogs runs from aiCapabilityState to the root warning or
 * checkNewVersion, then to an update dialog or the notification permission dialog. Intent extras
 * choose a tab, ask for automatic live view, which onResume starts, or open a doorbell ring screen
 * at once.
 */
package com.ai.guard.vicohome.modules

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.download.DownloadHelper as BottomBarHelper
import com.a4x.a4xlibrary.ui.LibraryFragment
import com.fennolor.paymentcore.CreativeCacheManager
import com.belvovia.common.utils.FragmentUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.PreferenceStore
import com.belvovia.common.utils.Utils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BirdsTabResponse
import com.ai.addx.model.response.GetLastAppResponse
import com.ai.addx.model.response.GiveAMarkResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.bluetooth.ApConnectCore
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.permission.PermissionDialog
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.ui.AddDeviceQRCodeActivity
import com.ai.addxbind.devicebind.ui.BlankFinishActivity
import com.ai.addxsettings.ADDXSettings
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper
import com.ai.guard.vicohome.DialogManager
import com.ai.guard.vicohome.GiveAMarkHelper
import com.ai.guard.vicohome.MyApp
import com.ai.guard.vicohome.modules.birds.BirdsFragment
import com.ai.guard.vicohome.modules.home.ApDeviceListActivity
import com.ai.guard.vicohome.modules.home.CameraFragment
import com.ai.guard.vicohome.modules.mine.account.AppConfigViewModel
import com.ai.guard.vicohome.modules.mine.account.MineFragment
import com.ai.guard.vicohome.notification.MsgHandler
import com.ai.guard.vicohome.utils.AppHelper
import com.ai.guard.vicohome.utils.AppRegionUtils
import com.ai.guard.vicohome.utils.JumpUtils
import com.ai.guard.vicohome.weiget.dialog.AlexaRelationDialog
import com.ai.guard.vicohome.weiget.dialog.AppUpdateDialog
import com.ai.guard.vicohome.weiget.dialog.RootWarningDialog
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import com.bugsnag.android.Bugsnag
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.mb.eooeies.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lightness.adjust.LightnessAdjuster as MagicPixEngine
import app.prefs.AppPrefs
import share.ShareDialog
import actions.ThemeMainBase
import analytics.tracking2.TrackManager
import tracks.NotificationTrack
import tracks.ReportEvents
import utilcode.AppUtils
import utilcode.ToastUtils

class HomeActivity : BaseActivity(), ThemeMainBase.OnItemClickListener, AndroidExtensions {

    /**
     * Built on first need in showCurrentNetApDeviceDialog and reused afterwards, so repeated
     * network callbacks rebind one dialog rather than stacking new ones.
     */
    @Volatile
    private var customDialog: CustomLayoutDialog? = null

    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * sends the task to the background.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Created by the first checkDiscountBanner call and reused by later calls, such as a click on
     * the camera tab.
     */
    private var discountHelper: PayDisacountHelper? = null
    /**
     * Assigned only when the notification permission dialog is actually shown;
     * onConfigurationChanged and onActivityResult check it for null and for isShowing.
     */
    private var pushPermissionDialog: PermissionDialog? = null
    /**
     * Set on every onResume and cleared by the first back press, so the first press after resuming
     * always shows the exit toast, whatever lastBackPressTime holds.
     */
    private var isResumed: Boolean = false
    /**
     * Marks a permission dialog that a configuration change dismissed, so the next configuration
     * change shows it again.
     */
    private var shouldReshowPermissionDialog: Boolean = false
    // set when an intent asks to start live view automatically on resume
    private var hasAutoLivingSn = false
    /**
     * Serial from the AUTO_LIVING_SN extra, handed to CameraFragment.startAutoLiving in onResume.
     */
    private var autoLivingSn: String? = null
    /**
     * Value of EXTRA_NOTIFICATION_DO_ALARM, passed along with autoLivingSn.
     */
    private var autoLivingAlarm: Boolean = false
    /**
     * Assigned in initData; addListeners, checkNewVersion and other callers dereference it with
     * !!, so initData must have run before they are called.
     */
    private var appConfigViewModel: AppConfigViewModel? = null
    /**
     * Registered once, on the first onResume; the null check keeps later resumes from adding a
     * second listener.
     */
    private var netStateListener: NetStateChangeHelper.NetStateListener? = null
    /**
     * Page type to fragment, assigned in initData, so any read before that throws. Insertion order
     * follows defaultPageTypeList, and addBirdFragment can add an entry later.
     */
    private lateinit var mSportMap: LinkedHashMap<Int, Fragment>
    /**
     * True only while the first birdsTabResult is handled, so the first time the bird tab is added
     * it does not force the camera tab; later additions do.
     */
    private var firstLoad = true
    private var bindEvent = false
    /**
     * Built on first use. getTabManager returns this one instance, so every tab operation in the
     * activity works on the same manager.
     */
    private val viewHolder: ThemeMainBase by lazy { ViewHolderFactory.invoke() }
    private val TAG = "HomeActivity"
    /**
     * Backs findViewByIdCached, so repeated lookups of the same view id go through this cache.
     */
    private var viewCache = AndroidExtensionsImpl()
    override fun isConnResultScreen(): Boolean {
        return false
    }

    /**
     * The tab manager, not the activity, chooses the content layout; this is also where viewHolder
     * is first touched and created.
     */
    override fun getLayoutId2(): Int {
        return getTabManager().getLayoutId()
    }

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return viewCache.findViewByIdCached(owner, id)
    }

    /**
     * Reads STATE_CHECK_INDEX from the activity's current intent. The default -1 means the extra
     * is absent, and the selected tab is then left unchanged.
     */
    private fun selectPageInit() {
        val selectIndex =
            intent.getIntExtra(STATE_CHECK_INDEX, -1)
        LogUtils.d(TAG, "selectPageInit  $selectIndex")
        if (selectIndex != -1) {
            selectFragmentPage(selectIndex)
        }
    }

    /**
     * Shows only when AppPrefs holds a non-empty notification string. That string is cleared to ""
     * before the dialog appears, so each stored value is shown once; a click just dismisses the
     * dialog.
     */
    private fun showAlexaDialog() {
        val appAlexaNotification = AppPrefs.getInstance(context).appAlexaNotification
        if (!appAlexaNotification.isNullOrEmpty()) {
            val dialog = AlexaRelationDialog(this)
            dialog.setOnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            AppPrefs.getInstance(activity).setAppAlexaNotification("")
            dialog.show()
        }
    }

    /**
     * Every click is routed to onRootWarningClick, which decides whether to store the opt-out and
     * always moves on to the version check for the left and right buttons.
     */
    fun showRootWarningDialog() {
        val dialog = RootWarningDialog(this)
        dialog.setOnClickListener { dialogInterface, which ->
            onRootWarningClick(dialogInterface, which)
        }
        dialog.show()
    }

    /**
     * When ApConnectCore reports that the phone's Wi-Fi is joined to an AP device with a non-empty
     * name, offers a jump to ApDeviceListActivity. It is called from initData and from the network
     * listener whenever internet type 1 connects.
     */
    private fun showCurrentNetApDeviceDialog() {
        val deviceBean = ApConnectCore.isConnectedWifiToApDevice()
        LogUtils.d(
            TAG,
            "checkCurrentNetShowOrNotApDeivceDialog----deviceName:" + deviceBean?.deviceName
        )
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.deviceName)) {
            return
        }
        // The top activity may be a screen above this one. The dialog shows only if that screen is
        // a resumed BaseActivity and is not ApDeviceListActivity itself, so it never appears over
        // the list it points to.
        val activity = Utils.getTopActivityExceptActivityDialog()
        if (activity is BaseActivity && activity !is ApDeviceListActivity) {
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
            if (customDialog == null) {
                customDialog = CustomLayoutDialog.Builder(
                    context
                )
                    .layout(R.layout.dialog_jumpto_ap_devicelist)
                    .fullScrren(false)
                    .build()
            }
            // While the dialog is already showing nothing is redone. Otherwise the text and click
            // handler are bound again, so the message always names the device found by this call.
            if (customDialog != null && !customDialog!!.isShowing) {
                LogUtils.d(TAG, "checkCurrentNetShowOrNotApDeivceDialog---to show dialog")
                val dialog = customDialog
                if (dialog != null) {
                    (dialog.findViewById<TextView>(R.id.tv_connected_todevice) as TextView).text =
                        getString(
                            R.string.home_hotspot_connect,
                            deviceBean.deviceName
                        )
                    (dialog.findViewById<TextView>(R.id.tv_btn_ok) as TextView).setOnClickListener {
                        dialog.dismiss()
                        // The dialog is dismissed before navigating, so it is not left open behind
                        // the device list.
                        startActivity(Intent(this, ApDeviceListActivity::class.java))
                    }
                }
                customDialog?.show()
            }
        }
    }

    /**
     * Wires the view model observers and the RxBus subscriptions. All subscriptions use this
     * activity as their key, so the single RxBus unregister in onDestroy removes every one of
     * them.
     */
    override fun addListeners() {
        // On SUCCESS the web page (type 11111004) gets customizedMenu with its bracket and quote
        // wrapping stripped, for example ["abc"] becomes abc; otherwise it gets the explore URL or
        // "". Next comes either the update dialog or the notification dialog. LOADING loads the
        // default explore URL early, and any other state goes straight to the notification dialog.
        appConfigViewModel!!.appVersionResult.observe(
            this@HomeActivity
        ) { data ->
            val state = data.first
            val result = data.second as GetLastAppResponse?
            if (state == RxViewModel.State.SUCCESS) {
                val customizeResult = result?.data
                // The 11111004 entry exists only if AppFuntionHelper.getExplorePageInfo returned a
                // pair when initData ran.
                if (mSportMap[11111004] != null) {
                    if (customizeResult != null && !TextUtils.isEmpty(customizeResult.customizedMenu)) {
                        LogUtils.d(
                            TAG,
                            "data.customizedMenu:" + customizeResult.customizedMenu
                        )
                        (mSportMap[11111004] as WebViewFragment).url =
                            customizeResult.customizedMenu.replace("[\"", "").replace("\"]", "")
                        (mSportMap[11111004] as WebViewFragment).loadUrl()
                    } else {
                        (mSportMap[11111004] as WebViewFragment).url =
                            AppFuntionHelper.getExplorePageInfo()?.second ?: ""
                        (mSportMap[11111004] as WebViewFragment).loadUrl()
                    }
                }
                // An update dialog appears only when the local version code is below apkId, for
                // example 120 against 125. Its callback sets the shared ignoreUpdate flag, after
                // which checkNewVersion skips the server query.
                if (customizeResult != null && AppHelper.getAppVersionCode() < customizeResult.apkId) {
                    AppUpdateDialog.showAppUpdateDialog(
                        this@HomeActivity,
                        customizeResult
                    ) { dialog: DialogInterface? ->
                        AppConfigViewModel.ignoreUpdate = true
                    }
                } else {
                    // The permission dialog is offered only when no update dialog is shown, so the
                    // two never stack on startup.
                    showNotificationPermissionDialog()
                }
            } else if (state == RxViewModel.State.LOADING) {
                if (mSportMap[11111004] != null) {
                    (mSportMap[11111004] as WebViewFragment).url =
                        AppFuntionHelper.getExplorePageInfo()?.second ?: ""
                    (mSportMap[11111004] as WebViewFragment).loadUrl()
                }
            } else {
                showNotificationPermissionDialog()
            }
        }
        // On success, non-null data shows the stored notice, saves the linkage flag as true and
        // posts EVENT_AVLINKAGE_SHOW. Null data saves false, and states other than success leave
        // the saved flag untouched.
        appConfigViewModel!!.accountLinkedResult.observe(
            this@HomeActivity
        ) { resultData ->
            val state = resultData.first
            val data = resultData.second
            if (state == RxViewModel.State.SUCCESS) {
                if (data != null) {
                    showAlexaDialog()
                    AppPrefs.getInstance(activity).setAppLinkageShow(true)
                    RxBus.getDefault().post(Any(), "EVENT_AVLINKAGE_SHOW")
                } else {
                    AppPrefs.getInstance(activity).setAppLinkageShow(false)
                }
            }
        }
        // The rating prompt appears only when the server sets eject and the current tab is
        // CameraFragment. In every other case the prompt is reported to DialogManager as dealt
        // with; the early return skips that report.
        appConfigViewModel!!.giveAMarkResult.observe(
            this@HomeActivity
        ) { data ->
            val backResult = data.first
            val result = data.second as GiveAMarkResponse
            if (backResult == RxViewModel.State.SUCCESS) {
                if (result.data != null && result.data.eject) {
                    val currentFragment = getCurrentFragment()
                    if (result.data != null && currentFragment != null
                        && currentFragment is CameraFragment
                    ) {
                        GiveAMarkHelper.checkGiveAmarkShow(
                            this@HomeActivity,
                            result.data.id
                        )
                        return@observe
                    }
                }
            }
            DialogManager.reportDialogDealed(DialogManager.DialogType.PLAYSTORE_RATING)
        }
        // Starts from the saved flag, so a failed query keeps the last known bird tab state. A
        // success overwrites both saved flags, and initData reads them on the next launch. For
        // example, saved true and a result with needShow false calls removeBirdFragment.
        appConfigViewModel!!.birdsTabResult.observe(
            this@HomeActivity
        ) { data ->
            val backResult = data.first
            val result = data.second as BirdsTabResponse

            var needAddBirdTab =
                AppPrefs.getInstance(this).needAddBirdTab
            if (backResult == RxViewModel.State.SUCCESS) {
                needAddBirdTab = result.data != null && result.data.needShow == true
                AppPrefs.getInstance(this).setNeedAddBirdTab(needAddBirdTab)
                AppPrefs.getInstance(this)
                    .setNeedShowBirdTab(result.data != null && result.data.jumpToBirdTab == true)
            }
            if (needAddBirdTab) {
                addBirdFragment(!firstLoad)
            } else {
                removeBirdFragment()
            }
            firstLoad = false
        }
        // Returns to the camera tab, clears the bind flow through BlankFinishActivity.clearBind,
        // then opens the AP device list.
        RxBus.getDefault().subscribe(
            this, "CLOSE_AP_BIND_ACTIVITYS",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(o: Any?) {
                    LogUtils.d(TAG, "finish EVENT_CLOSE_AP_BIND_ACTIVITYS")
                    selectFragmentPage(11111001)
                    BlankFinishActivity.clearBind(this@HomeActivity)
                    startActivity(
                        Intent(this@HomeActivity, ApDeviceListActivity::class.java)
                    )
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_SET_EDIT_PANEL",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(o: Any?) {
                    // The event payload must be a Boolean, or this cast throws.
                    setEditPanel(o as Boolean)
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_RESET_MSG_COUNT",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(o: Any?) {
                    MsgHandler.getInstance().resetMsgCount()
                }
            })
        // This and the next two events all open the library tab, which also resets the message
        // count inside selectFragmentPage.
        RxBus.getDefault().subscribe(
            this, "REFRESH_LIBRARY_TO_INDEX",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String) {
                    selectFragmentPage(11111002)
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_OLD_SD_REVIEW",
            object : RxBus.Callback<DeviceBean>() {
                override fun onEvent(t: DeviceBean) {
                    selectFragmentPage(11111002)
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_OPEN_LIBRARY",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String) {
                    selectFragmentPage(11111002)
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_BACK_MINE",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(o: Any?) {
                    // JumpUtils brings the main screen forward with the page index, then the tab
                    // is selected directly in this instance too.
                    JumpUtils.toMainWithoutRecreate(11111003)
                    selectFragmentPage(11111003)
                }
            })
        RxBus.getDefault().subscribe(
            this, "EVENT_REFRESH_AB",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(t: Any?) {
                    setMineRedViible(View.GONE)
                }
            })

        // Both device list refresh events query the birds tab again, and the result can add or
        // remove the bird tab.
        RxBus.getDefault().subscribe(
            this, "REFRESH_DEVICE_LIST",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(t: Any?) {
                    appConfigViewModel?.birdsTabData()
                }
            })
        RxBus.getDefault().subscribe(
            this, "REFRESH_DEVICE_LIST_REQUEST",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String) {
                    appConfigViewModel?.birdsTabData()
                }
            }
        )
        RxBus.getDefault().subscribe(
            this@HomeActivity,
            "EVENT_BIND_SUCCESS",
            object : RxBus.Callback<Any?>() {
                override fun onEvent(t: Any?) {
                    bindEvent = true
                }
            })
    }

    /**
     * Builds the tab fragments and the tab manager, picks the first tab, stores the auto live
     * request, tags the crash reporter with the user and starts the startup dialog chain and the
     * server queries. Every step that selects a tab has to come after getTabManager().onCreate.
     */
    override fun initData() {
        lifecycleScope.launch {
            // refresh the support red point once an hour while the activity lives
            while (true) {
                // The first refresh comes an hour after start, because onResume already sets the
                // red point at once; lifecycleScope cancels the loop when the activity is
                // destroyed.
                delay(60 * 60 * 1000L)
                setMineRedViible(
                    if (PreferenceStore.getInstance(MyApp.getInstance().applicationContext)
                            .getBoolean("KEY_ZEN_DESK_RED_POINT_VISIABLE")
                    ) View.VISIBLE else View.GONE
                )
            }
        }
        CreativeCacheManager.cacheCreative(this)
        mSportMap = LinkedHashMap()
        // Default order is camera, library, mine. The bird tab is inserted at index 1 and the web
        // page at the index from getExplorePageInfo, for example bird plus index 2 gives 11111001,
        // 11111005, 11111004, 11111002, 11111003. That index must lie within 0..size, or
        // ArrayList.add throws.
        val defaultPageTypeList = arrayListOf(11111001, 11111002, 11111003)
        val needAddBirdTab =
            AppPrefs.getInstance(this).needAddBirdTab
        if (needAddBirdTab) defaultPageTypeList.add(1, 11111005)

        val explorePageInfoPair = AppFuntionHelper
            .getExplorePageInfo()
        explorePageInfoPair?.let {
            defaultPageTypeList.add(it.first, 11111004)
        }
        for (pageType in defaultPageTypeList) {
            // Only the web page gets a URL; the other page types are created without arguments.
            mSportMap[pageType] = if (11111004 == pageType) {
                getOrCreateFragment(pageType, explorePageInfoPair?.second ?: "")
            } else {
                getOrCreateFragment(pageType, null)
            }
        }
        appConfigViewModel = ViewModelUtils.get(
            AppConfigViewModel::class.java,
            this
        )
        checkDiscountBanner()
        appConfigViewModel?.queryAiCapability()
        // The imported engine is loaded from app assets only when image or video MagicPix is
        // enabled in BaseSdk.
        if (BaseSdk.getInstance().isShowImageMagicPix || BaseSdk.getInstance().isShowVideoMagicPix) {
            MagicPixEngine.init(MyApp.getInstance().assets)
        }
        // The tab manager takes the root content view and the filled map, so the map has to be
        // complete at this point.
        getTabManager().onCreate(this, findViewById<View>(android.R.id.content), mSportMap)
        getTabManager().setOnItemClickListener(this)
        // needShowBirdTab was saved by an earlier birdsTabResult. When it is set, the bird tab
        // opens first and listeners are told to refresh it.
        if (AppPrefs.getInstance(this).needShowBirdTab) {
            selectFragmentPage(11111005)
            RxBus.getDefault().post("", "EVENT_REFRESH_BIRD_TAB")
        } else {
            selectFragmentPage(11111001)
        }
        // Only recorded here; onResume starts the live view once the camera fragment is in place.
        autoLivingSn = intent.getStringExtra("AUTO_LIVING_SN")
        autoLivingAlarm =
            intent.getBooleanExtra("EXTRA_NOTIFICATION_DO_ALARM", false)
        if (autoLivingSn != null) {
            hasAutoLivingSn = true
        }

        if (AccountManager.getInstance().isLogin) {
            val user =
                AccountManager.getInstance().user
            // A missing user id is sent as the text "null".
            val id = user?.id?.toString() ?: "null"
            val email = user?.email
            val name = user?.name
            Bugsnag.setUser(id, email, name)
        }

        // Runs on every emission. A rooted device without the stored opt-out gets the root
        // warning, whose buttons lead to checkNewVersion; any other device goes to checkNewVersion
        // at once.
        appConfigViewModel?.aiCapabilityState?.observe(this) { _ ->
            if (AppRegionUtils.isDeviceRooted() && !PreferenceStore.getInstance(MyApp.getInstance().applicationContext)
                    .getBoolean("KEY_NOT_SHOW_ROOT_WARNING")
            ) {
                showRootWarningDialog()
            } else {
                checkNewVersion()
            }
        }

        // Passes app background and foreground changes to the current tab when it is a
        // BaseFragment; onDestroy unregisters this through AppHelper.
        AppUtils.registerAppStatusChangedListener(this, object : Utils.AppStateListener {
            override fun onBackground() {
                (getCurrentFragment() as? BaseFragment)?.onBackground()
            }

            override fun onForeground() {
                (getCurrentFragment() as? BaseFragment)?.onForeground()
            }
        })
        showCurrentNetApDeviceDialog()
        checkGiveAmark()
        // Runs after the default tab choice so that an index from the launch intent overrides it.
        selectPageInit()
        jumpToDbRing(intent)
        appConfigViewModel?.birdsTabData()
    }

    /**
     * Handles clicks that the tab manager reports by page type. Type 11111001 rechecks the
     * discount banner, rebuilds the camera view and reshows the rating prompt from the cached
     * result. Types 2062 and 2061 delete or download through the library fragment, if one exists.
     */
    override fun onClickListener(view: View, pageType: Int) {
        when (pageType) {
            1002 -> {
                ADDXSettings.launchScanFriendQRPageForResult(this)
            }

            1010 -> {
                val reporter = ReportEvents.get()
                val eventName = ReportEvents.Home.HOME_ADDCAMERA_CLICK
                reporter.reportEvent(reporter.getSegmentation(eventName))
                LogUtils.d(TAG, "ADDXBind lanchBind")
                // The bind flow is started with the entry source "top_menu_add" after the click
                // event has been reported.
                ADDXBind.lanchBind(
                    context,
                    ADDXBind.BindBuilder().withEnterSource("top_menu_add")
                )
            }

            11111001 -> {
                checkDiscountBanner()
                val fragment = getTabManager().getCurrentFragment()
                if (fragment is CameraFragment) {
                    fragment.buildMultiMediaView()
                }
                val currentGiveAMarkData = appConfigViewModel?.giveAMarkResult?.value?.second?.data
                if (currentGiveAMarkData != null && currentGiveAMarkData.eject) {
                    GiveAMarkHelper.checkGiveAmarkShow(this, currentGiveAMarkData.id)
                }
            }

            2062 -> getTabManager().getFragment(11111002)
                ?.let { (it as? LibraryFragment)?.deleteLibraryVideo() }

            2061 -> getTabManager().getFragment(11111002)
                ?.let { (it as? LibraryFragment)?.downloadLibraryVideo() }
        }
    }

    /**
     * Handles the same extras as initData for an instance that is reused, such as one reached
     * through jumpAndSelectIndex with FLAG_ACTIVITY_SINGLE_TOP; onResume follows and consumes any
     * auto live request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectPageInit()
        autoLivingSn = intent.getStringExtra("AUTO_LIVING_SN")
        autoLivingAlarm =
            intent.getBooleanExtra("EXTRA_NOTIFICATION_DO_ALARM", false)

        if (autoLivingSn != null) {
            hasAutoLivingSn = true
        }
        LogUtils.d(TAG, "onNewIntent----sn=$autoLivingSn")
        jumpToDbRing(intent)
    }

    override fun onRestart() {
        super.onRestart()
        // Forces a fresh rating query each time the activity returns from the stopped state, even
        // when a result is cached.
        checkGiveAmark(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle means a fresh start, and the tab is then left to initData and the
        // intent.
        if (savedInstanceState == null) return
        val selectIndex = savedInstanceState.getInt(
            STATE_CHECK_INDEX,
            -1
        )
        LogUtils.d(TAG, "selectPageInit onCreate " + savedInstanceState.getInt(
            STATE_CHECK_INDEX,
            -1
        ))
        if (selectIndex != -1) {
            selectFragmentPage(selectIndex)
        }
    }

    /**
     * Opens the doorbell screen only when SOURCE_FROM_DB is true and a non-empty serial is
     * present. It passes the ring time (default 0) and the reject flag, with the other flags fixed
     * to true.
     */
    private fun jumpToDbRing(intent: Intent) {
        val sourceFrom = intent.getBooleanExtra(SOURCE_FROM_DB, false)
        LogUtils.d(TAG, "jumpDBRing()----sourceFrom=$sourceFrom")
        if (sourceFrom) {
            val ringTime = intent.getIntExtra(DB_RING_TIME, 0)
            val sn = intent.getStringExtra("DB_RING_SN")
            val isReject = intent.getBooleanExtra("EXTRA_NOTIFICATION_DB_REJECT", false)
            LogUtils.d(TAG, "jumpDBRing()----sn=$sn isReject=$isReject")
            if (!sn.isNullOrEmpty()) {
                startActivity(
                    DoorbellHelper.getJumpDoorbellIntent(
                        context,
                        sn,
                        true,
                        true,
                        isReject,
                        true,
                        ringTime
                    )
                )
            }
        }
    }

    /**
     * On each resume it handles a pending share request, re-arms the exit toast, resets the QR
     * retry counter, refreshes the red point and starts any pending auto live view.
     */
    override fun onResume() {
        super.onResume()
        ShareDialog.dealShareRequestWithUI(this)
        isResumed = true
        RxBus.getDefault().post(Any(), "SET_PUSH_RETRY_TIME")
        AddDeviceQRCodeActivity.tryCount = 0
        setMineRedViible(
            if (PreferenceStore.getInstance(MyApp.getInstance().applicationContext)
                .getBoolean("KEY_ZEN_DESK_RED_POINT_VISIABLE")
            ) View.VISIBLE else View.GONE
        )
        if (hasAutoLivingSn) {
            // The flag is cleared before use, so one intent starts live view at most once, and
            // only when the camera fragment exists.
            hasAutoLivingSn = false
            val currentFragment =
                getTabManager().getFragment(11111001)
            if (currentFragment is CameraFragment) {
                currentFragment.startAutoLiving(autoLivingSn, autoLivingAlarm)
            }
        }
        Log.i(
            TAG,
            AppPrefs.getInstance(activity).appAlexaNotification.toString() + "alexa"
        )
        appConfigViewModel?.checkShowAlexa()
        // Bind results held from an earlier flow are dropped each time this screen comes back.
        BindCodeStore.bindDeviceList.clear()
        if (netStateListener == null) {
            netStateListener = object : NetStateChangeHelper.NetStateListener {
                override fun onNetDisconnected() {}
                override fun onNetConnected(internetType: Int) {
                    if (internetType == 1) {
                        LogUtils.d(
                            TAG,
                            "checkCurrentNetShowOrNotApDeivceDialog----onNetConnected"
                        )
                        showCurrentNetApDeviceDialog()
                    }
                }
            }
            NetStateChangeHelper.getInstance().addListener(netStateListener)
        }
    }

    /** The network's loss and return go on to the tabs: the home's no-network bar, the library's reload. */
    override fun onNetworkUnavailable() = supportFragmentManager.fragments.forEach { (it as? BaseFragment)?.onNetworkUnavailable() }
    override fun onNetworkAvailable() = supportFragmentManager.fragments.forEach { (it as? BaseFragment)?.onNetworkAvailable() }

    override fun onBackPressed() {
        val currentTopFragment =
            FragmentUtils.getCurrentTopFragment(supportFragmentManager)
        if (currentTopFragment is BaseFragment && currentTopFragment.onBackPressed()) return
        if (!BaseSdk.getInstance().getmIsThrid()) {
            // The first press, or any press after a resume or more than 2000 ms later, shows a
            // toast. For example, presses at 10000 and 11500 ms send the task back, while presses
            // at 10000 and 12500 ms show the toast twice. Third-party mode uses the default back
            // behaviour.
            if (isResumed || System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort(
                    getString(
                        R.string.double_click_exit,
                        "HOMECAM"
                    )
                )
                lastBackPressTime = System.currentTimeMillis()
                isResumed = false
            } else {
                // Moves the task to the background without finishing, so the activity and its tabs
                // survive.
                moveTaskToBack(true)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.e(TAG, "onSaveInstanceState pageType:" + getTabManager().currentType)
        // When no tab is current yet, nothing is saved and onCreate later finds -1.
        val currentType = getTabManager().currentType
        if (currentType != null) {
            outState.putInt(
                STATE_CHECK_INDEX,
                currentType
            )
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-measures the bottom bar on every focus change. The tab manager's layout must contain
        // bottom_container, or the lookup into a non-null View fails.
        val container: View = activity.findViewById(R.id.bottom_container)
        BottomBarHelper.getInstance().setBottomHeight(this, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the tab manager, the RxBus subscriptions, the network listeners, the app
        // state listener and the view models, which were all set up in initData, addListeners and
        // onResume.
        getTabManager().onDestroy()
        RxBus.getDefault().unregister(this)
        NetStateChangeHelper.getInstance().clear()
        AppHelper.unregisterAppStatusChangedListener(this)
        viewModelStore.clear()
    }

    /**
     * Creates or reuses the bird fragment, adds it and its bottom tab at position 1, matching
     * where initData inserts it, and with isNeedSelect moves to the camera tab.
     */
    fun addBirdFragment(isNeedSelect: Boolean) {
        mSportMap[11111005] =
            getOrCreateFragment(11111005, null)
        getTabManager().addFragmentByType(11111005)
        getTabManager().addBottomTabByType(11111005, 1)
        if (isNeedSelect) selectFragmentPage(11111001)
    }

    /**
     * Removes only the bottom tab and returns to the camera tab; the map entry, if any, stays.
     */
    fun removeBirdFragment() {
        getTabManager().removeBottomTabByType(11111005)
        getTabManager().setTabSelection(11111001)
    }

    fun getCurrentFragment(): Fragment? = getTabManager().getCurrentFragment()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d(TAG, "newConfig = " + JSON.toJSONString(newConfig))
        // Toggles across configuration changes: a change while the dialog is showing dismisses it
        // and sets the flag, and the next change shows it again and clears the flag.
        if (pushPermissionDialog != null && pushPermissionDialog!!.isShowing) {
            shouldReshowPermissionDialog = true
            pushPermissionDialog?.dismiss()
        } else if (shouldReshowPermissionDialog) {
            shouldReshowPermissionDialog = false
            pushPermissionDialog?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(TAG, "onActivityResult  requestCode : $requestCode")
        when (requestCode) {
            // Request 7 returning anything other than RESULT_OK runs the version check again.
            7 -> if (resultCode != RESULT_OK) {
                checkNewVersion()
            }

            // For request 1002 the permission dialog closes only if notifications are now enabled;
            // otherwise it stays open.
            1002 -> if (PermissionHelper
                    .isNotificationEnabled(this)
            ) {
                if (pushPermissionDialog != null && pushPermissionDialog!!.isShowing) {
                    pushPermissionDialog?.dismiss()
                }
            }

            1003 -> startActivity(
                Intent(
                    this@HomeActivity,
                    BlankFinishActivity::class.java
                )
            )
        }
    }

    /**
     * Maps a page type to its fragment class, with any unknown type, including 11111004, falling
     * back to WebViewFragment. Fragments are looked up by class name, so there is one per class,
     * and a restored WebViewFragment keeps its old arguments and ignores url.
     */
    private fun getOrCreateFragment(pageType: Int, url: String?): Fragment {
        val fClass: Class<*>
        when (pageType) {
            11111001 -> fClass = CameraFragment::class.java
            11111002 -> fClass = LibraryFragment::class.java
            11111003 -> fClass = MineFragment::class.java
            11111005 -> fClass = BirdsFragment::class.java
            else -> fClass = WebViewFragment::class.java
        }
        // reuse a fragment the fragment manager restored
        val fragmentByTag = supportFragmentManager.findFragmentByTag(fClass.name)
        LogUtils.d(TAG, "getSavedFragment saved  " + fClass.name + "  : " + fragmentByTag)
        return if (fragmentByTag == null) {
            if (fClass == WebViewFragment::class.java) {
                val fragment = fClass.newInstance() as WebViewFragment
                val bundle = Bundle()
                bundle.putString(
                    "WEBVIEW_URL", url ?: ""
                )
                bundle.putString("EXTRA_ACTIVITY_TITLE", "")
                fragment.arguments = bundle
                fragment
            } else {
                fClass.newInstance() as BaseFragment
            }
        } else {
            fragmentByTag
        }
    }

    fun checkDiscountBanner() {
        if (discountHelper == null) {
            discountHelper = PayDisacountHelper()
        }
        discountHelper?.startDiscountCheck(this)
    }

    /**
     * Queries only when no rating data is cached, unless forceQuery is set, as onRestart does.
     */
    fun checkGiveAmark(forceQuery: Boolean = false) {
        val currentGiveAMarkData = appConfigViewModel?.giveAMarkResult?.value?.second?.data
        if ((currentGiveAMarkData == null) || forceQuery) {
            LogUtils.d(TAG, "checkGiveAmark---")
            appConfigViewModel?.checkGiveAMarkQuery()
        }
    }

    /**
     * Shows at most once while the saved showNotificationSetting flag stays set, because the flag
     * is written before the dialog appears. Confirm opens the system notification settings and
     * leaves the dialog open, and each display is tracked.
     */
    private fun showNotificationPermissionDialog() {
        if (!PermissionHelper.isNotificationEnabled(this)) {
            val isNotifySettingDialogShow =
                AppPrefs.getInstance(this).showNotificationSetting
            if (!isNotifySettingDialogShow) {
                AppPrefs.getInstance(this).setShowNotificationSetting(true)
                pushPermissionDialog = PermissionDialog(context)
                pushPermissionDialog?.setTitle(R.string.push_permission)
                pushPermissionDialog?.setGuideDescGroupVisible(false)
                pushPermissionDialog?.setGuideImageBg(R.mipmap.permission_bg_push)
                pushPermissionDialog?.setMessageText(R.string.get_new_pushes)
                pushPermissionDialog?.setGuideImageBgVisible(true)
                pushPermissionDialog?.setDismissAfterConfirm(false)
                pushPermissionDialog?.setConfirmListener {
                    PermissionHelper.gotoAppNotificationSettings(this)
                }
                pushPermissionDialog?.show()
                TrackManager.getInstance<Any>().getTrackInstance(
                    NotificationTrack::class.java
                ).trace("recordNotificationPermissionNotOpen")
            }
        }
    }

    fun setEditPanel(isEdit: Boolean) {
        getTabManager().setLibraryEditOptionsAnim(isEdit)
    }

    fun setMineRedViible(visibility: Int) {
        getTabManager().setMainRedPointVisible(visibility)
    }

    /**
     * The left button also stores the root warning opt-out; both buttons continue to
     * checkNewVersion, and any other id does nothing.
     */
    fun onRootWarningClick(dialog: DialogInterface, which: Int) {
        if (which == R.id.tv_left) {
            PreferenceStore.getInstance(MyApp.getInstance().applicationContext)
                .put("KEY_NOT_SHOW_ROOT_WARNING", true)
            checkNewVersion()
            dialog.dismiss()
        } else if (which == R.id.tv_right) {
            checkNewVersion()
            dialog.dismiss()
        }
    }

    fun checkNewVersion() {
        LogUtils.d(
            TAG,
            "checkNewVersion  AppConfigViewModel.ignoreUpdate  " + AppConfigViewModel.ignoreUpdate
        )
        // Once ignoreUpdate is set, the server query is skipped and the chain goes straight to the
        // notification dialog; otherwise the result arrives through the appVersionResult observer.
        if (AppConfigViewModel.ignoreUpdate) {
            showNotificationPermissionDialog()
        } else {
            appConfigViewModel!!.checkAppNewVersion()
        }
    }

    private fun getTabManager(): ThemeMainBase {
        return viewHolder
    }

    companion object {
        val STATE_CHECK_INDEX = "STATE_CHECK_INDEX"

        val SOURCE_FROM_DB = "SOURCE_FROM_DB"
        val DB_RING_TIME = "DB_RING_TIME"

        /**
         * With FLAG_ACTIVITY_SINGLE_TOP a top instance receives onNewIntent instead of being
         * recreated. A context that is not an Activity also needs FLAG_ACTIVITY_NEW_TASK, and a
         * null context throws at the !!.
         */
        fun jumpAndSelectIndex(context: Context?, selectIndex: Int) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(STATE_CHECK_INDEX, selectIndex)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context!!.startActivity(intent)
        }

        /**
         * Opens the camera tab and carries the serial and alarm flag that onResume passes to
         * startAutoLiving.
         */
        fun startAutoLiving(context: Context?, snNo: String, autoAlarm: Boolean) {
            val startIntent =
                Intent(context, HomeActivity::class.java)
            startIntent.putExtra(STATE_CHECK_INDEX, 11111001)
            startIntent.putExtra("AUTO_LIVING_SN", snNo)
            startIntent.putExtra("EXTRA_NOTIFICATION_DO_ALARM", autoAlarm)
            if (context !is Activity) {
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context!!.startActivity(startIntent)
        }

        /**
         * Opens the camera tab and sets SOURCE_FROM_DB, so jumpToDbRing starts the doorbell
         * screen; autoAlarm is sent as the reject flag.
         */
        fun startDBRing(context: Context?, snNo: String, autoAlarm: Boolean, ringTime: Int) {
            val startIntent =
                Intent(context, HomeActivity::class.java)
            startIntent.putExtra(STATE_CHECK_INDEX, 11111001)
            startIntent.putExtra(SOURCE_FROM_DB, true)
            startIntent.putExtra(DB_RING_TIME, ringTime)
            startIntent.putExtra("DB_RING_SN", snNo)
            startIntent.putExtra("EXTRA_NOTIFICATION_DB_REJECT", autoAlarm)
            if (context !is Activity) {
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            LogUtils.d(
                "HomeActivity",
                "startDBRing----sn=$snNo isReject$autoAlarm "
            )
            context!!.startActivity(startIntent)
        }
    }

    /**
     * Opening the library tab also resets the message count; every other type just switches tabs.
     */
    fun selectFragmentPage(pageType: Int) {
        if (pageType == 11111002) {
            MsgHandler.getInstance().resetMsgCount()
        }
        getTabManager().setTabSelection(pageType)
    }
}
