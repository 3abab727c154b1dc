/*
 * Shows the Alexa or Google Home linking screen for the platform named in the launching intent, as
 * either an empty or unbound state or a list of supported cameras. setupStatusBar reads the intent
 * extras first. initView then picks the platform texts and requests the supported-device data. The
 * observers in addListeners refill the shared devices list and pass control to initData, which
 * chooses between show and the sized list card. The article field tracks the help article that
 * matches the current state, and the companion functions bind and unbind through
 * AuthorizationHelper with the activity's AccountViewModel.
 */
package com.ai.addxavlinkage.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxavlinkage.utils.RvSupportAlexaDevicesAdapter
import com.ai.addxavlinkage.viewmodel.AccountViewModel
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.webpage.WebViewManager
import com.ai.webpage.WebViewManager.Article
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import com.example.addxavlinkage.R
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.activity_alexa_settings.*
import app.authorization.AuthorizationHelper
import utils.ToastUtils
import network.AppUtils

class PlatformActivity : BaseToolBarActivity(), OnItemChildClickListener,
    AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var mMineViewModel: MineViewModel
    /**
     * Holds the list passed in through the SUPPORT_PLATFORM extra. Each successful load clears and
     * refills it in place, and the same object goes to the adapter, so positions in
     * onItemChildClick index into it.
     */
    private lateinit var devices: ArrayList<DeviceBean>
    private lateinit var adapter: RvSupportAlexaDevicesAdapter
    private lateinit var mViewModel: DeviceConfigViewModel
    private lateinit var mAccountViewModel: AccountViewModel
    /**
     * String resource for the toolbar title, 0 until setupStatusBar picks one.
     */
    private var titleid: Int = 0;
    /**
     * Help article for the current state, set by initView and show; showArticles2 opens whatever
     * value it holds at click time.
     */
    private var article: WebViewManager.Article? = null


    /**
     * Codec argument sent with every upgrade request from onItemChildClick.
     */
    private val codec = "h264"


    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        // Status, devices, platform and titleid all come from the launching intent, and later
        // methods read them from here.
        status = intent.getIntExtra("STATUS", DEFAULT_STATUS)
        devices = (intent.getSerializableExtra("SUPPORT_PLATFORM") as ArrayList<DeviceBean>)
        platform = intent.getStringExtra("PLATFORM")
        LogUtils.i(logTag, platform.toString())
        // Any platform other than "googlehome" gets the Alexa title, including a missing extra,
        // because a null platform compares unequal.
        titleid = if (platform.equals("googlehome")) R.string.google_assistant
        else R.string.amazon_alexa

    }

    /**
     * A value of -1 makes initData show the device list card; any other value goes to show to pick
     * an empty state.
     */
    private var status: Int = 0
    private var platform: String? = null
    override fun initView() {
        mMineViewModel = ViewModelUtils.get(MineViewModel::class.java, this)
        mViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        mAccountViewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        // Pull to refresh is off, so the list reloads only through getSupportAlexaDevices calls
        // from this activity.
        crv_support_devices.mode = PullToRefreshBase.Mode.DISABLED
        crv_support_devices.refreshableView.layoutManager = LinearLayoutManager(context)
        adapter = RvSupportAlexaDevicesAdapter(R.layout.item_device_supportalexa)
        adapter.setContext(this)
        adapter.setOnItemChildClickListener(this)
        crv_support_devices.refreshableView.adapter = adapter
        if (platform.equals("googlehome")) {
            tv_empty.setText(R.string.not_account_google_tips1)
            tv_empty1.setText(R.string.not_account_google_tips2)
            tv_bind_alexa.setText(R.string.account_google_button)

            article = Article.GOOGLE_NO_BIND
            // Google Home never gets the unbind button, and initData only shows it for Alexa.
            tv_unbind.visibility = View.GONE

        } else {
            tv_empty.setText(R.string.not_account_alexa_tips1)
            tv_empty1.setText(R.string.account_alexa_succeed_tips2)
            tv_bind_alexa.setText(R.string.account_alexa_button)
            article = Article.ALEXA_NO_BIND

        }

        // The result arrives in the observedLiveData observer registered in addListeners.
        mMineViewModel.getSupportAlexaDevices()

    }

    override fun addListeners() {
        tv_bind_alexa.setOnClickListener(ActionClickListener(this, 2))
        tv_unbind.setOnClickListener(ActionClickListener(this, 3))

        // A successful switch reloads the device list so the row reflects the new firmware state.
        // Any failure closes the loading dialog and shows a toast.
        mViewModel.mCodeSwitchData.observe(this) {
            if (it.second == RxViewModel.State.SUCCESS) {
                mMineViewModel.getSupportAlexaDevices()
            } else {
                dismissLoadingDialog()
                ToastUtils.showShort(R.string.open_fail_retry)
            }
        }
        // Handles the answer to getDevices: closes its loading dialog and, only when the flag is
        // true and a device came back, opens the device info screen with need_ota set.
        mMineViewModel.mSingleDeviceData.observe(this) {
            dismissLoadingDialog()
            if (it.first) {
                it.second?.let { devicebean ->
                    val intent =
                        Intent(context, DeviceBaseInfoActivity::class.java)
                    intent.putExtra("DEVICE_BEAN", devicebean)
                    intent.putExtra("need_ota", true)
                    context.startActivity(intent)
                }
            }
        }
        // Any state other than SUCCESS, ERROR or NET_ERROR still dismisses the loading dialog but
        // leaves the screen unchanged.
        mMineViewModel.observedLiveData.observe(this) { value ->
            val it = value as android.util.Pair<RxViewModel.State, com.ai.addx.model.response.SupportAlexaDevicesResponse.DataBean>
            dismissLoadingDialog()
            when (it.first) {
                RxViewModel.State.SUCCESS -> {
                    // Clearing first means that if either list for the platform is null, the
                    // screen gets no rows rather than stale ones. Linked devices come before
                    // firmware-unsupported ones: 2 linked and 1 unsupported give rows 0–1 linked
                    // and row 2 unsupported.
                    devices.clear()
                    if (platform.equals("googlehome")) {
                        if (it.second.platformLinkedDevicesMap?.googlehome != null
                            && it.second.firmwareNotSupportDeviceInfoMap?.googlehome != null
                        ) {
                            it.second.platformLinkedDevicesMap?.googlehome?.let { list ->
                                devices.addAll(
                                    list
                                )
                            }
                            it.second.firmwareNotSupportDeviceInfoMap?.googlehome?.let { list ->
                                devices.addAll(
                                    list
                                )
                            }
                        }
                    } else {
                        if (it.second.platformLinkedDevicesMap?.alexa != null
                            && it.second.firmwareNotSupportDeviceInfoMap?.alexa != null
                        ) {
                            it.second.platformLinkedDevicesMap?.alexa?.let { list ->
                                devices.addAll(
                                    list
                                )
                            }
                            it.second.firmwareNotSupportDeviceInfoMap?.alexa?.let { list ->
                                devices.addAll(
                                    list
                                )
                            }
                        }
                    }

                    // Applies the launch status again, so the device card appears only when status
                    // was -1.
                    initData()
                }
                RxViewModel.State.ERROR -> {
                    // Load failures fall back to the unbound layout.
                    show(1)
                }
                RxViewModel.State.NET_ERROR -> {
                    show(1)
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // Any status but -1 goes to show; for example DEFAULT_STATUS 0 gives the generic empty
        // state with the bind button.
        if (status != -1) {
            show(status)
        } else {
            val params: ViewGroup.LayoutParams = cd_platform.getLayoutParams()
            cd_platform.visibility = View.VISIBLE;
            tv_title.visibility = View.VISIBLE;
            if (!platform.equals("googlehome")) {
                tv_unbind.visibility = View.VISIBLE;
            }


            // Number of 50dp rows that fit into the screen below the fixed content
            val len =
                (DensityUtils.px2dp(DensityUtils.getScreenHeight(context)) - 185) / 50.0
            // Example: an 800dp tall screen gives (800 - 185) / 50 = 12.3. Fifteen devices cap the
            // card at 12 rows of 50dp, while 3 devices give a card exactly 3 rows high.
            if (devices.size > len) {
                params.height =
                    (Math.floor(len) * DensityUtils.dp2px(50f)).toInt()
            } else {
                params.height = DensityUtils.dp2px(50f) * devices.size
            }
            cd_platform.setLayoutParams(params)
            adapter.setNewData(devices)
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_alexa_settings

    override fun initToolBar() {
        super.initToolBar()
        myToolBar.setTitle(toolBarTitle)
            .setRightText(R.string.help_center)
            .setOnRightClickListener(ActionClickListener(this, 0))
            .setOnLeftClickListener(ActionClickListener(this, 1))
    }

    /**
     * Shows a loading dialog while fetching one device; the mSingleDeviceData observer closes it
     * and opens the device info screen.
     */
    fun getDevices(sn: String) {
        showLoadingDialog()
        mMineViewModel.getSingleDevice(sn)

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (view.id) {
            R.id.tv_alexa_upgrade -> {
                showLoadingDialog()
                // A missing serial number is sent as an empty string. The result comes back
                // through mCodeSwitchData, which reloads the list on success.
                mViewModel.undistracted(devices[position].serialNumber ?: "", codec)
            }
        }
    }

    override fun getToolBarTitle(): String {
        // titleid is chosen in setupStatusBar from the PLATFORM extra.
        return getString(titleid)
    }

    /**
     * Type 1 is the unbound state and type 2 the no-supported-devices state. Every type except 2
     * shows the bind button and second tip line, and every type shows the empty text and image.
     * Type 2 leaves the bind button's visibility as it was.
     */
    fun show(type: Int) {
        if (type == 1) {
            if (platform.equals("googlehome")) {
                article = Article.GOOGLE_NO_BIND
                tv_empty.text = getString(R.string.not_account_google_tips1)
                cd_platform.visibility = View.GONE
                tv_title.visibility = View.GONE
                tv_unbind.visibility = View.GONE
            } else {
                article = Article.ALEXA_NO_BIND
                tv_empty.text = getString(R.string.not_account_alexa_tips1)
                cd_platform.visibility = View.GONE
                tv_title.visibility = View.GONE
                tv_unbind.visibility = View.GONE
            }

        }

        if (type == 2) {
            if (platform.equals("googlehome")) {
                article = Article.GOOGLE_NO_DEVICES
                tv_empty.text = getString(R.string.nocamera_spt_google)
            } else {
                article = Article.ALEXA_NO_DEVICES
                tv_empty.text = getString(R.string.nocamera_spt_alexa)
            }
        } else {
            tv_bind_alexa.visibility = View.VISIBLE
            tv_empty1.visibility = View.VISIBLE
        }
        tv_empty.visibility = View.VISIBLE
        iv_empty.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_STATUS = 0

        /**
         * Starts platform binding and, on success with a non-empty reply, parses it as JSON whose
         * loginParams value is itself JSON. Alexa linking needs both lwaLoginUrl and
         * alexaAppSkillLinkUrl, and googleDeepLinkUrl opens Google Home linking; if all three keys
         * are present, both calls run. A success with an empty reply only closes the dialog, and
         * any other state shows the no-network toast.
         */
        @JvmStatic
        fun bindPlatform(activity: PlatformActivity) {
            activity.showLoadingDialog()
            AuthorizationHelper.get().bindPlatform(
                BaseSdk.getInstance().getmTenantId(),
                AppUtils.getPlatForm(activity.platform),
                null,
                activity.mAccountViewModel
            )?.observe(activity) {
                activity.dismissLoadingDialog()
                if (it.first == AccountViewModel.State.SUCCESS) {
                    if (it.second.isNullOrEmpty()) return@observe
                    val jsonObject = JSON.parseObject(JSON.parseObject(it.second)["loginParams"].toString())
                    val lwaLoginUrl = jsonObject["lwaLoginUrl"]
                    val alexaAppSkillLinkUrl = jsonObject["alexaAppSkillLinkUrl"]
                    val googleDeepLinkUrl = jsonObject["googleDeepLinkUrl"]
                    if (lwaLoginUrl != null && alexaAppSkillLinkUrl != null) {
                        AuthorizationHelper.get().openAlexaAppToAppUrl(
                            activity,
                            alexaAppSkillLinkUrl.toString(),
                            lwaLoginUrl.toString()
                        )
                    }
                    if (googleDeepLinkUrl != null) {
                        AuthorizationHelper.get().openGoogleHomeAppToAppUrl(
                            activity,
                            googleDeepLinkUrl.toString()
                        )
                    }
                } else ToastUtils.showShort(R.string.error_no_net)
            }
        }

        /**
         * Opens the help article last chosen by initView or show.
         */
        @JvmStatic
        fun showArticles2(activity: PlatformActivity) {
            LogUtils.i(activity.logTag, activity.article.toString())
            WebViewManager.getInstance().showArticles(activity, activity.article)
        }

        /**
         * Closes the confirmation dialog right after sending the unbind request, without waiting
         * for the result. On success the screen switches to the unbound layout via show(1) and
         * EVENT_AVLINKAGE_UNBIND is posted on the default RxBus for other subscribers; a failure
         * only shows a toast.
         */
        @JvmStatic
        fun unBindPlatform(activity: PlatformActivity, dialog: CommonCornerDialog) {
            activity.showLoadingDialog()
            AuthorizationHelper.get().unBind(
                BaseSdk.getInstance().getmTenantId(),
                AppUtils.getPlatForm(activity.platform),
                null,
                activity.mAccountViewModel
            )?.observe(activity) {
                activity.dismissLoadingDialog()
                if (it.first == AccountViewModel.State.SUCCESS) {
                    ToastUtils.showShort(R.string.alexa_auth_cancel_succeed_toast)
                    activity.show(1)
                    RxBus.getDefault().post("EVENT_AVLINKAGE_UNBIND")
                } else ToastUtils.showShort(R.string.alexa_auth_cancel_failed_toast)
            }
            dialog.dismiss()
        }

    }
}
