/*
 * Runs the account tab: it builds its views through a themed view holder, sends item clicks by
 * integer code to other screens, and keeps a plan section current from vip data. Vip data arrives
 * through a listener registered in onCreate and removed in onDestroy. Queries for it start from
 * onViewCreated, onResume, onVisible and onForeground, and a 200 ms window collapses calls that
 * come close together. A change that arrives while the fragment is resumed can raise one vip alert
 * per foreground session, and otherwise hands over to the home banners. Reminder data from the
 * account view model drives the free-license, free-trial and SIM prompts, queued through
 * DialogManager.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.cache.CacheStore2
import app.prefs.AppPrefs
import util.AppInfoUtils
import app.util.DateLogUtils
import util.ToastUtils
import zendesk.request.RequestHistoryManager
import zendesk.request.ZendeskManager
import actions.ThemeMineBase
import com.a4x.abtest_growthbook.ABTestInfoActivity
import com.payment.PayOprationHelper
import com.payment.activity.AwarenessActivity
import com.payment.activity.BaseSimCardActivity
import com.payment.activity.CreativePreViewActivity
import com.payment.activity.Sim4GPlanActivity
import com.payment.activity.ThirdPartSimCardActivity
import com.payment.activity.TierContrastActivity
import com.payment.activity.VHSimCardActivity
import com.payment.activity.Vip4GServiceActivity
import com.payment.activity.VipServiceActivity
import com.a4x.payment.fragment.CloudSaveFragment
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_snowplow.SnowplowScanQrCodeActivity
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.PreferenceStore
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.response.GetLastAppResponse
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxavlinkage.ui.LinkageActivity
import com.ai.addxbase.AccountManager
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CommonHelper as ResConfig
import com.ai.addxbase.ResultListener
import com.ai.addxbase.parseVipName
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity
import com.ai.addxsettings.ui.aiassistant.AiAssistantActivity
import com.ai.feedbackui.ZenDeskViewModel
import com.ai.feedbackui.ui.FeedbackHistoryActivity
import com.ai.feedbackui.ui.SelectionQuestionActivity
import com.ai.guard.vicohome.DialogManager
import com.ai.guard.vicohome.GiveAMarkHelper
import com.ai.guard.vicohome.MyApp
import com.ai.guard.vicohome.modules.HomeActivity
import com.ai.guard.vicohome.modules.home.addDevice.LocationManagerActivity
import com.ai.guard.vicohome.modules.mine.about.AboutActivity
import com.ai.guard.vicohome.modules.mine.appSetting.LanguageSettingActivity
import com.ai.guard.vicohome.modules.mine.device.list.DeviceManagerActivity
import com.ai.guard.vicohome.utils.AppRegionUtils
import com.ai.guard.vicohome.utils.JumpUtils
import com.ai.guard.vicohome.utils.Utils
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.blankj.rxbus.RxBus
import com.mb.app.R

/**
 * Open for subclasses. Utils.AppStateListener supplies onBackground and onForeground, and
 * ThemeMineBase.ItemClickListener supplies onClickListener, which gets the item codes from
 * viewHolder.
 */
open class MineFragment : BaseFragment(), Utils.AppStateListener,
    ThemeMineBase.ItemClickListener {

    /**
     * Created lazily on first use. onViewCreated observes vipTierReminder on it, and onResume
     * calls checkVipTierReminder, whose result arrives through that observer.
     */
    private val mAccountViewModel by lazy { ViewModelUtils.get(AccountViewModel::class.java, this) }

    /**
     * Holds the alert for notifyType 1 or 2, so chechNotification can tell whether one is still on
     * screen before it builds another.
     */
    private var vipDialog: CommonCornerDialog? = null
    /**
     * Set true when an alert is shown and reset only in onBackground. Later vip changes in the
     * same foreground session therefore go to banners instead of a second alert.
     */
    private var dialogShowing = false
    private var zenDeskViewModel: ZenDeskViewModel? = null
    /**
     * elapsedRealtime of the last query that queryVipInfo let through. 0 means the first call
     * always passes.
     */
    var mLastUpdateTime = 0L
    /**
     * Latest data from vipChangeListener, null until the first change. navigateToVipPage does
     * nothing while it is null, except on its class-name branch.
     */
    private var vipData: UserVipResponse.UserVipData? = null

    /**
     * On every change this stores the tier ids, keeps the data and refreshes the plan row.
     * Purchase handling and alerts run only when the fragment is resumed.
     */
    private val vipChangeListener = object : AccountVipManager.VipChangeListener {
        override fun onChange(data: UserVipResponse.UserVipData) {
            // Map keys "0" and "1" supply the two stored tier ids. A missing map, entry or tier id
            // stores DEFAULT_VALUE (0) instead.
            PreferenceStore.getInstance(context)
                .put("KEY_CURRENT_VIP_STATE", data.tierDeviceInfoMap?.get("0")?.currentTierId ?: DEFAULT_VALUE)
            PreferenceStore.getInstance(context)
                .put("KEY_CURRENT_VIP_4G_STATE", data.tierDeviceInfoMap?.get("1")?.currentTierId ?: DEFAULT_VALUE)

            this@MineFragment.vipData = data

            // With v4 pay the name comes from a configured string resource. Otherwise parseVipName
            // builds it from tierName and tierNameKey.
            val vipName: String
            if (PayManager.get().isV4Pay()) {
                vipName = ResConfig.resConfig(R.string.vip_awareness_title).configAppName()
            } else {
                // v3
                vipName = parseVipName(requireContext(), data.tierName, data.tierNameKey)
            }

            // The plan row and AI assistant item update even when the fragment is not resumed, so
            // the view is current on return. The colour passed is always common_desc_normal_color.
            this@MineFragment.setPlanInfo(data, vipName, data.desc, R.color.common_desc_normal_color)
            // vipData was assigned just above. The item is shown only when vip is true.
            viewHolder.setAiAssistentVisable((vipData?.vip ?: false))
            // Everything after this line either starts purchase processing or shows dialogs, so it
            // waits for RESUMED.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }

            LogUtils.d(logTag, "vip onChange : $data")
            dealLocalGooglePurchase()
            chechNotification()
        }
    }

    /**
     * Needs vipData to be non-null. Its only caller sets it first. Cases: notifyType 0 goes
     * straight to banners. When an alert was already shown this session, banners follow unless
     * that alert is still open. Otherwise type 1 or 2 builds an alert, and any other type does
     * nothing. Example: type 1 while shouldShownOverDay is false goes to banners with no alert.
     */
    private fun chechNotification() {
        if (vipData!!.notifyType == 0) {
            showHomeBanners()
        } else if (dialogShowing) {
            // An alert still on screen will call showHomeBanners through its dismiss listener, so
            // nothing is done here.
            if (!(vipDialog != null && vipDialog!!.isShowing)) {
                showHomeBanners()
            }
        } else {
            // Keeps a second alert from stacking on one that is still showing.
            if (vipDialog != null && vipDialog!!.isShowing) {
                return
            }
            LogUtils.df(logTag, "chechNotification show dialog is Vip: %s", vipData!!.vip)

            // Null or empty popupMessage becomes "", and the text is then parsed as HTML for the
            // title.
            val popMsg = if (TextUtils.isEmpty(vipData!!.popupMessage)) "" else vipData!!.popupMessage

            when (vipData!!.notifyType) {
                1 -> {
                    // Both buttons of this alert call setShownOverDay(true). This check reads
                    // shouldShownOverDay on later changes.
                    if (!AppPrefs.getInstance(getContext()).shouldShownOverDay()) {
                        showHomeBanners()
                        return
                    }
                    vipDialog = CommonCornerDialog(requireContext())
                        .setTitleText(
                            Html.fromHtml(
                                popMsg,
                            ),
                        )
                        .enableClose()
                        .setCancelOutside(false)
                        .setLeftText(R.string.no_tip)
                        .setRightText(R.string.payment_to_buy)
                        .setLeftClickListener {
                            AppPrefs.getInstance(getContext()).setShownOverDay(true)
                        }
                        .setRightClickListener { view ->
                            AppPrefs.getInstance(getContext()).setShownOverDay(true)
                            (requireActivity() as? BaseActivity)?.let {
                                // Navigation happens only when the host is a BaseActivity. The
                                // flag and click tracking happen either way.
                                navigateToVipPage(it, view)
                            }
                            // Same steps, in the same order, as MineFragment.onPayButtonClick.
                            Tracker.setTrackNode(view, TrackNode("spmD" to "pay_button"))
                            view.payClickTrack()
                        }
                    // Dismissing the alert by any route leads on to the home banners.
                    vipDialog?.setOnDismissListener { showHomeBanners() }
                    vipDialog?.show()
                    vipDialog?.let {
                        // The dialog window's decor view is tagged as the vip_expire_alert window
                        // first, and payTrack is then called on that same view.
                        it.window?.decorView?.let { decorView ->
                            Tracker.setTrackNode(decorView, TrackNode("spmB" to "window", "spmC" to "vip_expire_alert"))
                        }
                    }
                    vipDialog?.let {
                        it.window?.decorView?.payTrack()
                    }
                    // This blocks further alerts until onBackground resets the flag.
                    dialogShowing = true
                }

                // Same shape as type 1, but it checks shouldShownProtection, both buttons call
                // setShownVipChange(true), and no track nodes are set.
                2 -> {
                    if (!AppPrefs.getInstance(getContext()).shouldShownProtection()) {
                        showHomeBanners()
                        return
                    }

                    vipDialog = CommonCornerDialog(requireContext())
                        .setTitleText(
                            Html.fromHtml(
                                popMsg,
                            ),
                        )
                        .enableClose()
                        .setCancelOutside(false)
                        .setLeftText(R.string.no_tip)
                        .setRightText(R.string.payment_download_it)
                        .setLeftClickListener {
                            AppPrefs.getInstance(getContext()).setShownVipChange(true)
                        }
                        .setRightClickListener { view ->
                            AppPrefs.getInstance(getContext()).setShownVipChange(true)
                            (requireActivity() as? BaseActivity)?.let {
                                navigateToVipPage(it, view)
                            }
                        }
                    // vipDialog was assigned just above, so it is non-null here.
                    vipDialog!!.setOnDismissListener { showHomeBanners() }
                    vipDialog!!.show()
                    dialogShowing = true
                }
            }
        }
    }

    /**
     * Whatever the outcome, it asks for vip info again, bypassing queryVipInfo's 200 ms window.
     * The answer returns through vipChangeListener.
     */
    private val payResultListener = object : PayOprationHelper.PayResultListener {
        override fun onPayResult(success: Boolean) {
            AccountVipManager.get().queryVipInfoAutoCancel(requireActivity() as? BaseActivity)
        }
    }
    /**
     * Maps item codes from viewHolder to screens, and codes not listed are ignored. Codes 1001,
     * 1003, 1004, 1007, 1008, 1012, 1014 and 1015 open nothing when logged out. The other codes
     * open their screens regardless.
     */
    override fun onClickListener(
        view: View,
        which: Int,
    ) {
        when (which) {
            1001 -> startActivityIfLoggedIn(DeviceManagerActivity::class.java)
            1002 -> {
                val intent = Intent()
                intent.putExtra("EXTRA_IS_FLOW_REGISTER", false)
                ScanQrCodeOtherActivity.startShareQr(requireContext(), intent)
            }
            1003 -> startActivityIfLoggedIn(LanguageSettingActivity::class.java)
            1004 -> startActivityIfLoggedIn(LocationManagerActivity::class.java)
            1006 -> {
                // Both help (1006) and feedback (1056) need a connection. Without one they show a
                // toast and open nothing.
                if (!NetworkUtil.isConnected(MyApp.getInstance().applicationContext)) {
                    ToastUtils.showShort(R.string.network_unavailable_and_try)
                    return
                }
                // Two app variants open fixed help pages in a web view, differing in the last
                // flag. All other apps show the help center behind a loading indicator, which
                // closes on success or error.
                if (AppFuntionHelper.isItron()) {
                    JumpUtils.toWebViewActivity(
                        requireActivity(),
                        getString(R.string.help_center),
                        "https://faq.partner-a.example/nz/en/articles001",
                        false,
                    )
                } else if (AppFuntionHelper.isShenMou()) {
                    JumpUtils.toWebViewActivity(
                        requireActivity(),
                        getString(R.string.help_center),
                        "https://faq.partner-b.example/faq/public/",
                        true,
                    )
                } else {
                    showLoading()
                    ZendeskManager.getInstance().showHelpCenter(activity, object : ResultListener<String?> {
                        override fun onSuccess(i: Int, msg: String, data: String?) {
                            dismissLoading()
                        }

                        override fun onError(i: Int, msg: String?) {
                            dismissLoading()
                        }
                    })
                }
            }
            1056 -> {
                if (!NetworkUtil.isConnected(MyApp.getInstance().applicationContext)) {
                    ToastUtils.showShort(R.string.network_unavailable_and_try)
                    return
                }
                // Opens the feedback history when earlier requests exist. Otherwise it starts
                // question selection with "FIRST".
                if (RequestHistoryManager.getInstance().hasRequestHistory()) {
                    FeedbackHistoryActivity.toFeedbackHistoryActivity(context, false)
                } else {
                    SelectionQuestionActivity.toSelectionQuestionActivity(requireContext(), "FIRST")
                }
            }
            1007 -> startActivityIfLoggedIn(AboutActivity::class.java)
            1008 -> startActivityIfLoggedIn(AccountSettingActivity::class.java)
            1009 -> {
                // The profile click is reported (isShow false) before the host check, so it is
                // counted even if navigation is skipped.
                trackProfileReport(false)
                val activityBak = requireActivity() as? BaseActivity
                if (activityBak == null) {
                    return
                }

                navigateToVipPage(activityBak, view)
            }
            1011 -> {
                context?.startActivity(Intent(context, LinkageActivity::class.java))
            }
            1012 -> {
                startActivityIfLoggedIn(SnowplowScanQrCodeActivity::class.java)
            }
            // The BaseActivity check only gates the start. The intent carries the clicked view as
            // its referrer node.
            1013 -> {
                (requireActivity() as? BaseActivity)?.let {
                    startActivity(Tracker.putReferrerTrackNode(Intent(context, VipServiceActivity::class.java), view))
                }
            }
            1014 -> {
                startActivityIfLoggedIn(ABTestInfoActivity::class.java)
            }
            1015 -> {
                startActivityIfLoggedIn(CreativePreViewActivity::class.java)
            }
            1016 -> {
                // This entry and 1017 open regardless of login.
                startActivity(Tracker.putReferrerTrackNode(Intent(context, Sim4GPlanActivity::class.java), view))
            }
            1017 -> {
                startActivity(Intent(context, Vip4GServiceActivity::class.java))
            }
            // Opens the AI assistant screen with no login or network check.
            2014 -> startActivity(Intent(context, AiAssistantActivity::class.java))
        }
    }

    /**
     * The vip listener is removed in onDestroy, and the status listener and RxBus subscription in
     * onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppRegionUtils.registerAppStatusChangedListener(this, this)
        AccountVipManager.get().addVipChangeListener(vipChangeListener)

        RxBus.getDefault().subscribe(
            this, "EVENT_AVLINKAGE_SHOW",
            object : RxBus.Callback<Any>() {
                override fun onEvent(a: Any?) {
                    // Any "EVENT_AVLINKAGE_SHOW" event shows the linkage item, and its payload is
                    // ignored.
                    viewHolder.setShowAlexaItem(true)
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        AccountVipManager.get().removeVipChangeListener(vipChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppRegionUtils.unregisterAppStatusChangedListener(this)

        RxBus.getDefault().unregister(this)

    }

    /**
     * True until trackProfileReport first runs. After that, show reports are skipped, while click
     * reports (isShow false) always go out.
     */
    private var firstReport: Boolean = true;


    /**
     * Category 0 means vip. 1 means not vip, with a recommended product and tierReceive false. 2
     * covers everything else, including null vipData. Example: vip false, recommendProduct set and
     * tierReceive true gives 2.
     */
    private fun trackProfileReport(isShow: Boolean) {
        if(isShow && firstReport.not()){
            return
        }
        val vipInfo = this.vipData
        if (null != vipInfo) {
            if (vipInfo.vip) {
                PaymentTrack.get()
                    .reportProfileEvent(isShow, 0)
            } else {
                if (null != vipInfo.recommendProduct && !vipInfo.tierReceive) {
                    PaymentTrack.get()
                        .reportProfileEvent(isShow, 1)
                } else {
                    PaymentTrack.get()
                        .reportProfileEvent(isShow, 2)
                }
            }
        } else {
            PaymentTrack.get()
                .reportProfileEvent(isShow, 2)
        }
        // Cleared on click reports too, so a click before the first show also stops that show
        // report.
        this.firstReport = false
    }

    /**
     * Askari apps always open the contrast screen by class name in this app's package. Otherwise
     * nothing happens until vipData exists. China pay sends non-vip users to TierContrastActivity
     * with its buy button shown, and everyone else goes to cloud save.
     */
    private fun navigateToVipPage(activity: BaseActivity, view: View) {
        if (AppFuntionHelper.isAskariApp()) {
            val intent = Intent()
            intent.setClassName(this.context?.packageName ?: "", "com.ai.askari.TierAskariContrastActivity")
            activity.startActivity(intent)
            return
        }

        if (vipData == null) {
            return
        }

        if (AppFuntionHelper.isChinaPay()) {
            if (vipData?.vip != true) {
                val intent = Intent(context, TierContrastActivity::class.java)
                intent.putExtra("HIDE_BUY_BUTTON", false)
                activity.startActivity(intent)
            } else {
                openCloudSave(view)
            }
        } else {
            openCloudSave(view)
        }
    }

    /**
     * v4 pay opens AwarenessActivity, and other versions open the intent built by
     * CloudSaveFragment. In both cases the clicked view is attached as the referrer track node.
     */
    private fun openCloudSave(view: View) {
        if (PayManager.get().isV4Pay()) {
            val intent = AwarenessActivity.buildIntent(requireActivity())
            Tracker.putReferrerTrackNode(intent, view)
            startActivity(intent)
        } else {
            //打开云存储界面
            val intent = CloudSaveFragment.buildIntent(requireActivity())
            Tracker.putReferrerTrackNode(intent, view)
            startActivity(intent)
        }
    }

    /**
     * Refreshes on every resume. The reminder check started here is answered through the
     * vipTierReminder observer.
     */
    override fun onResume() {
        super.onResume()

        // onViewCreated, onResume and onVisible can run in quick succession, and queryVipInfo's
        // window collapses those calls into one query.
        queryVipInfo()
        refreshUserInfo()
        if (zenDeskViewModel != null) {
            zenDeskViewModel!!.hasNewReplay()
        }
        refreshAppRedPoint()
        mAccountViewModel.checkVipTierReminder()
    }

    override fun onStart() {
        super.onStart()
        // Clears the source that checkPayFreePage sets to 1 before showing the free pay page.
        PaymentTrack.get().mSource = null
    }

    /**
     * Final so the layout always comes from viewHolder. The lazy holder is created on the first
     * call here.
     */
    final override fun getLayoutId(): Int {
        return viewHolder.layoutId
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tags this fragment's page for tracking as my_profile_page.
        Tracker.setTrackNode(this, activity?.PageTrackNode("spmB" to "my_profile_page"))
        // The holder is bound to the view here, which must happen before the setters below.
        viewHolder.onCreate(
            requireContext(),
            view,
            BaseSdk.getInstance().getmTenantId(),
        )
        zenDeskViewModel = ViewModelUtils.get(ZenDeskViewModel::class.java, this)

        // Only a stored false hides the FAQ red point. Any other value shows it.
        val zenDeskAgent = PreferenceStore.getInstance(MyApp.getInstance().applicationContext)
            .getBoolean("KEY_ZEN_DESK_RED_POINT_VISIABLE")
        viewHolder.setFAQRedPoint(if (zenDeskAgent == false) View.GONE else View.VISIBLE)
        viewHolder.setOnItemClickListener(this)
        // Updates arriving while the view is not resumed, and null values, are dropped. The cast
        // expects the host to be HomeActivity, whose tab red point mirrors the FAQ point.
        zenDeskViewModel!!.newReplyLiveData.observe(
            getViewLifecycleOwner(),
            object : Observer<Boolean?> {
                override fun onChanged(hasNewReplay: Boolean?) {
                    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    if (hasNewReplay != null) {
                        val newState = if (hasNewReplay) View.VISIBLE else View.GONE
                        viewHolder.setFAQRedPoint(newState)
                        val activity = getActivity() as HomeActivity?
                        activity!!.setMineRedViible(newState)
                    }
                }
            },
        )
        // Non-null reminder data goes to checkPayFreePage. Null is ignored.
        mAccountViewModel.vipTierReminder.observe(viewLifecycleOwner) {
            if (it != null) {
                checkPayFreePage(it)
            }
        }
        // Starts the first query once the view and observers exist.
        queryVipInfo()
    }

    /** Opens the screen only for a signed-in user. */
    private fun startActivityIfLoggedIn(clazz: Class<out android.app.Activity>) {
        if (AccountManager.getInstance().isLogin) {
            jumpToActivity(clazz)
        }
    }

    /**
     * With no cached latest-app entry the red point keeps its current state. Example: apkId 120
     * against installed code 118 shows it. INVISIBLE keeps the point's space in the layout.
     */
    private fun refreshAppRedPoint() {
        val cacheStore = CacheStore2.getInstance(true).getSerializable("CACHE_APP_LAST_VERSION")
            ?: return
        val appLast = cacheStore as GetLastAppResponse.DataBean
        if (appLast.apkId > AppRegionUtils.getAppVersionCode()) {
            viewHolder.setRedPointVisible(View.VISIBLE)
        } else {
            viewHolder.setRedPointVisible(View.INVISIBLE)
        }
    }

    /**
     * Resetting this lets the next foreground session show a vip alert again.
     */
    override fun onBackground() {
        dialogShowing = false
    }

    /**
     * Returning to the foreground asks for vip info again, subject to the 200 ms window.
     */
    override fun onForeground() {
        queryVipInfo()
    }

    final override fun onVisibleFragmentResume() {
        super.onVisibleFragmentResume()
        refreshUserInfo()
    }

    /**
     * Sends page-view tracking, refreshes vip and user data and the red points, and sends the show
     * report only the first time.
     */
    final override fun onVisible() {
        super.onVisible()
        this.payPVTrack()
        viewHolder.payTrack()
        queryVipInfo()
        refreshUserInfo()
        if (AppFuntionHelper.supportAlexa()) {
            val isAlexaEnable = AppPrefs.getInstance(getContext()).getAppLinkageShow()
            // The linkage item is shown only when the feature is supported and the stored flag is
            // true. A null flag counts as false.
            viewHolder.setShowAlexaItem(true == isAlexaEnable)
        } else {
            viewHolder.setShowAlexaItem(false)
        }
        if (zenDeskViewModel != null) {
            zenDeskViewModel!!.hasNewReplay()
        }

        refreshAppRedPoint()

        trackProfileReport(true)
    }

    // Throttles vip queries to at most one per 200 ms
    @Synchronized
    private fun queryVipInfo() {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the window.
        // Example: last 1000, now 1150 skips the query, and now 1201 runs it and stores 1201.
        val now = SystemClock.elapsedRealtime()
        if (now - mLastUpdateTime > 200) {
            mLastUpdateTime = now

            AccountVipManager.get().queryVipInfoAutoCancel(requireActivity() as? BaseActivity)
        }
    }

    private fun refreshUserInfo() {
        // When logged out or the user is null, the view keeps its previous text. The second line
        // shows the account, or the phone when the account is empty.
        if (AccountManager.getInstance().isLogin) {
            val user = AccountManager.getInstance().user
            if (user != null) {
                viewHolder.setUserInfo(
                    user.name,
                    if (TextUtils.isEmpty(user.account)) user.phone else user.account,
                )
            }
        }
    }

    /**
     * Runs pending-purchase handling only when resumed, and casts the host to AppCompatActivity.
     */
    private fun dealLocalGooglePurchase() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            PayManager.get().dealUnPurchasedGooglePay(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * The free-license page is queued only when shouldReminder is false and a free license is
     * pending. In every other case FREE_LICENSE is reported as dealt with. After that, type 0
     * handles FREE_TRIAL, type 1 opens a SIM card screen, and other types do nothing more.
     */
    private fun checkPayFreePage(data: ShouldReminderResponse.ShouldReminderData) {
        if (data.shouldReminder == false && data.hasPendingFreeLicense == true) {
            DialogManager.listenerDialogOrRunIfCanShow(DialogManager.DialogType.FREE_LICENSE) {
                // Opening the page asks for vip info again when its listener fires, and closing it
                // reports FREE_LICENSE as dealt with.
                GlobalSwap.openFlutterPage(
                    "flutterFreeLicenseClaimPage",
                    "bundleDisplayName" to AppInfoUtils.getAppName(),
                    "isPresent" to true,
                    "spmB" to "home_page",
                )
                    .addListenerAutoRemove("flutterFreeLicenseClaimPage") { queryVipInfo() }
                    .addPageCloseListener {
                        DialogManager.reportDialogDealed(DialogManager.DialogType.FREE_LICENSE)
                    }
            }
        } else {
            DialogManager.reportDialogDealed(DialogManager.DialogType.FREE_LICENSE)
        }

        when (data.recommendProductType) {
            0 -> {
                if (data.recommendProductType != 0) {
                    DialogManager.reportDialogDealed(DialogManager.DialogType.FREE_TRIAL)
                } else {
                    DialogManager.listenerDialogOrRunIfCanShow(DialogManager.DialogType.FREE_TRIAL) {
                        // The free pay page opens only when shouldReminder is true. Otherwise
                        // FREE_TRIAL is reported as dealt with, so it does not stay pending.
                        if (data.shouldReminder) {
                            // Source 1 is set before the page opens, and onStart clears it again.
                            PaymentTrack.get().mSource = 1
                            PayOprationHelper.showFreePayPage(requireActivity(), payResultListener, 1, data)
                        } else {
                            DialogManager.reportDialogDealed(DialogManager.DialogType.FREE_TRIAL)
                        }
                    }
                }
            }

            1 -> {
                if (data.recommendProductType == 1) {
                    // containsOfficialSim true picks VHSimCardActivity. False or null picks
                    // ThirdPartSimCardActivity.
                    val destClazz = if (data.containsOfficialSim == true) VHSimCardActivity::class.java else ThirdPartSimCardActivity::class.java
                    startActivity(BaseSimCardActivity.buildIntent(requireActivity(), destClazz, data))
                }
            }
        }
    }

    /**
     * Non-vip users get an empty time line. For vip users a non-empty desc wins. Otherwise a
     * positive endTime, in seconds and multiplied by 1000 to get milliseconds, is formatted into
     * the terminated_day string. Anything else gives "".
     */
    private fun setPlanInfo(
        servicePlan: UserVipResponse.UserVipData,
        name: String,
        timeData: String?,
        @ColorRes color: Int,
    ) {
        var timeInfo: String? = null
        if (servicePlan.vip) {
            if (!TextUtils.isEmpty(timeData)) {
                timeInfo = timeData
            } else if (servicePlan.endTime > 0) {
                timeInfo = this.getString(
                    R.string.terminated_day,
                    DateLogUtils.formatYearDay(servicePlan.endTime * 1000),
                )
            } else {
                timeInfo = ""
            }
        } else {
            timeInfo = ""
        }

        // Every branch above assigns a non-null timeInfo, and name is non-null by type.
        viewHolder.setVipInfo(name!!, timeInfo!!, color, servicePlan.tierDeviceInfoMap)
    }

    /**
     * The themed holder is created lazily. getLayoutId, the listener and onViewCreated all reach
     * it through here.
     */
    private val viewHolder by lazy { ThemeMineBase.create() }

    /**
     * Marks the rating prompt as prepared before any other check. With a non-BaseActivity host
     * nothing more happens. The discount banner is checked only when the host is HomeActivity.
     */
    internal fun showHomeBanners() {
        GiveAMarkHelper.setPrepardShown(true)
        val actBak = requireActivity() as? BaseActivity
        if (actBak == null) {
            return
        }
        GiveAMarkHelper.checkGiveAmarkShow(actBak, null)
        (if (actBak is HomeActivity) actBak else null)?.let {
            it.checkDiscountBanner()
        }
    }

    companion object {
        /**
         * Stored as the tier id when the vip data has no tier for a key.
         */
        const val DEFAULT_VALUE = 0

        /** The vip alert's pay button: marks the alert shown, opens the vip page, tracks the click. */
        @JvmStatic
        fun onPayButtonClick(fragment: MineFragment, view: View) {
            // Same steps, in the same order, as the type 1 alert's right button. Navigation is
            // skipped when the host is not a BaseActivity, but the flag and tracking still run.
            AppPrefs.getInstance(fragment.getContext()).setShownOverDay(true)
            (fragment.requireActivity() as? BaseActivity)?.let {
                fragment.navigateToVipPage(it, view)
            }
            Tracker.setTrackNode(view, TrackNode("spmD" to "pay_button"))
            view.payClickTrack()
        }
    }
}
