/*
 * Shows the user's paid service: the plan title and expiry, plan feature tiles, the devices
 * covered by the main plan and by one extra plan, and the video history setting. initData checks
 * the error page, attaches tracking nodes, sets up the toolbar and button listeners, then loads
 * the data in a coroutine. setSupportDeviceList fetches the service info, fills the views and
 * stores the response data in dataBean, which openVipManager later passes to VipManagerFragment.
 * Closing that fragment reloads the page, so every view is reset on each load. The companion's
 * onVideoHistoryClick lets the user pick a new rolling-day value and saves it through the API.
 */
package com.payment.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payment.PaymentCloseListener
import com.payment.R
import com.a4x.payment.fragment.VipManagerFragment
import com.a4x.payment.utils.PaymentUIHelper
import com.fennolor.paymentcore.PayApiClient
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.model.request.RollingDayEntry
import com.a4x.paymentcore.model.response.VipServiceResponse
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.LogUtils
import com.alibaba.fastjson.JSON
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.ABTest
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.ToolBarActivity
import com.ai.addxbase.parseVipName
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.vipTierId2String
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.base.resmodule.view.MyToolBar
import com.blankj.rxbus.RxBus
import kotlinx.coroutines.launch
import com.payment.activity.AppConfigHolder
import app.util.DateLogUtils
import util.ToastUtils

class VipServiceActivity : ToolBarActivity(), PaymentCloseListener {
    /**
     * Response data kept from the last load for openVipManager; it stays null until a load
     * succeeds and is cleared again when the load fails or no device can be managed.
     */
    var dataBean: VipServiceResponse.DataBean? = null

    /**
     * Lazy, so the A/B flag is read once, on first use in initData, and kept for the activity's
     * lifetime.
     */
    private val isPaymentManagerOn by lazy {
        ABTest.instance.isOn(
            "cancel_subscription"
        )
    }

    override fun initData() {
        super.initData()

        val errorPage = findViewById<View>(R.id.error_page)
        // If this check reports true, initData stops here, before any tracking, listeners or data
        // load are set up.
        if (isErrorLayout(errorPage, false)) {
            return
        }

        // The page node is attached first, and the page-view event is sent before the child nodes
        // are attached to views.
        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "my_service_page"))
        payPVTrack("vip_type" to "awareness")

        Tracker.setTrackNode(
            findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history),
            TrackNode("spmC" to "video_history")
        )
        Tracker.setTrackNode(findViewById<FrameLayout>(R.id.content), TrackNode("spmC" to "bottom_area"))
        Tracker.setTrackNode(findViewById<TextView>(R.id.tv_change_plan), TrackNode("spmD" to "change_plan_button"))

        findViewById<MyToolBar>(R.id.vip_toolbar).run {
            setTitle(R.string.my_service_title)
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setOnLeftClickListener(VipServiceClickListener(this@VipServiceActivity, 0))
                .setTitleColor(Color.WHITE)
            leftImageView
                .setColorFilter(
                    ContextCompat.getColor(
                        this@VipServiceActivity,
                        R.color.white
                    )
                )
        }
        // lifecycleScope cancels the load if the activity is destroyed; until it finishes,
        // dataBean is null and openVipManager does nothing.
        lifecycleScope.launch {
            setSupportDeviceList()
        }

        Tracker.setTrackNode(findViewById<LinearLayout>(R.id.card_root_view), TrackNode("spmC" to "top_card"))
        findViewById<LinearLayout>(R.id.card_root_view).payTrack()

        Tracker.setTrackNode(findViewById<TextView>(R.id.vip_detail), PageTrackNode(this, "spmD" to "manage_btn"))
        // INVISIBLE rather than GONE keeps the button's space in the layout when the flag is off.
        findViewById<TextView>(R.id.vip_detail).visibility =
            if (!isPaymentManagerOn) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.vip_detail).setOnClickListener(
            VipServiceClickListener(this, 1)
        )

        findViewById<TextView>(R.id.tv_change_plan).setOnClickListener(
            VipServiceClickListener(this, 2)
        )


        findViewById<TextView>(R.id.device_manager).setOnClickListener(
            VipServiceClickListener(
                this,
                3
            )
        )

    }

    /**
     * Runs on every load, from initData and again from onFragmentClosed. It shows a loading dialog
     * while the service info is awaited, then sets each section's visibility and content.
     */
    private suspend fun setSupportDeviceList() {

        showLoadingDialog()
        val dataResp =
            GlobalSwap.await(PayApiClient.sInstance.getVipUserServiceInfo(BaseEntry()))

        // The dialog is dismissed before the result is checked, so it closes on both the error
        // path and the success path.
        dismissLoadingDialog()

        // On a null or non-zero result, the error page is shown and the method returns; views
        // filled by an earlier load keep their old content.
        if (dataResp == null || dataResp.result != 0) {
            isErrorLayout(findViewById<View>(R.id.error_page), true)
            dataBean = null
            findViewById<TextView>(R.id.device_manager).visibility = View.INVISIBLE
            return
        }

        val data = dataResp.data
        val device = data?.serviceActiveDevice
        val maxLimit = device?.maxDeviceNum
        val devices = device?.activeDeviceList

        val inTierDevices = data?.notInTierDeviceList

        // The manage button is shown only if the limit is not 0 and at least one list has entries.
        // For example, maxLimit 2 with no active devices and one device not in the tier still
        // shows it.
        if (maxLimit == 0 || (devices.isNullOrEmpty() && inTierDevices.isNullOrEmpty())) {
            dataBean = null
            findViewById<TextView>(R.id.device_manager).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.device_manager).visibility = View.VISIBLE
            dataBean = dataResp.data
        }

        val list = data?.tierDescribeList

        if (!list.isNullOrEmpty()) {

            // Caps the tiles at three to fill the single row of the 3-column grid; five entries
            // show only the first three.
            val localList = if (list.size > 3) list.subList(0, 3) else list


            val descRv = findViewById<RecyclerView>(R.id.rv_tier_desc)
            descRv.layoutManager = GridLayoutManager(getContext(), 3)
            val adapter = TierDescAdapter(R.layout.item_tier_desc, localList)
            descRv.adapter = adapter
        }


        device?.let {
            LogUtils.d(
                TAG,
                "setNameAndFunctionCard data : ${JSON.toJSONString(it)}"
            )

            // On V4 pay with a tier key, the title is the app name, a space and the localized
            // string for that key; otherwise parseVipName builds it from the key.
            if (PayManager.get().isV4Pay()) {
                val keyName = it.tierNameKey
                if (!keyName.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.vip_title).text =
                        AppConfigHolder.appName + " " + getString(
                            PaymentUIHelper.getTextByStringKey(
                                this,
                                keyName
                            )
                        )
                } else {
                    findViewById<TextView>(R.id.vip_title).text =
                        parseVipName(this, null, it.tierNameKey)
                }

            } else {
                findViewById<TextView>(R.id.vip_title).text =
                    parseVipName(this, null, it.tierNameKey)
            }

            // A missing endTime is formatted as 0L instead of being skipped.
            findViewById<TextView>(R.id.vip_content).text = GlobalSwap.resConfig(R.string.expiry_date)
                .configWith(
                    DateLogUtils.formatYearDaySecond(
                        it.endTime
                            ?: 0L
                    )
                )
        }

        val beanSelect = data?.rollingDay
        if (beanSelect != 0) {
            findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).visibility =
                View.VISIBLE

            val historyText = GlobalSwap.resConfig(R.string.video_history_day_count)
                .configWith(data?.rollingDay.toString())

            findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).descText =
                historyText

            findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).tag =
                historyText
            findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).payTrack(
                "current_state" to data?.rollingDay.toString()
            )
            findViewById<CommonSettingItemView>(
                R.id.cs_vip_service_video_history
            ).setOnClickListener {
                // The listener captures this load's response; a later reload replaces it with a
                // listener holding fresh data.
                onVideoHistoryClick(this, dataResp, it)
            }

        }


        // Rows are cleared first because the method runs again after the manager fragment closes;
        // without this, each reload would add duplicate device rows.
        findViewById<LinearLayout>(R.id.support_device_list).removeAllViews()
        if (devices.isNullOrEmpty()) {
            findViewById<TextView>(R.id.vip_empty_root).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.support_device_list).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.vip_empty_root).visibility = View.GONE
            findViewById<LinearLayout>(R.id.support_device_list).visibility = View.VISIBLE
            devices.forEach { deviceInfo ->
                findViewById<LinearLayout>(R.id.support_device_list).addView(
                    buildDeviceItem(
                        this,
                        deviceInfo
                    )
                )
            }
        }

        //新卡
        val newCardData = data?.serviceAdditionList
        if (newCardData.isNullOrEmpty()) {
            //不可见
            findViewById<LinearLayout>(R.id.addtion_card_root).visibility = View.GONE
        } else {
            //可见
            //单个卡
            val newCard = newCardData[0]
            findViewById<TextView>(R.id.addtion_vip_titla).text =
                vipTierId2String(null, newCard.tierUId)

            // With no endTime, the expiry text is left unchanged.
            newCard.endTime?.let {
                findViewById<TextView>(R.id.addtion_vip_content).text =
                    GlobalSwap.resConfig(R.string.expiry_date).configWith(DateLogUtils.formatYearDaySecond(it))
            }
            // Cleared for the same reason as the main device list, so a reload does not duplicate
            // rows.
            findViewById<LinearLayout>(R.id.addtion_support_device_list).removeAllViews()
            findViewById<LinearLayout>(R.id.addtion_card_root).visibility = View.VISIBLE


            val newCardDevice = newCard.activeDeviceList

            if (newCardDevice.isNullOrEmpty()) {
                findViewById<TextView>(R.id.vip_empty_addtion_root).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.vip_empty_addtion_root).visibility = View.GONE
                newCardDevice.forEach { deviceInfo ->
                    findViewById<LinearLayout>(R.id.addtion_support_device_list).addView(
                        buildDeviceItem(
                            this,
                            deviceInfo
                        )
                    )
                }
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The event is posted after the default back handling runs.
        RxBus.getDefault().post("EVENT_BACK_MINE")
    }

    /**
     * Only the close of VipManagerFragment triggers a reload, so changes made there show on this
     * page.
     */
    override fun onFragmentClosed(name: String) {
        if (name == VipManagerFragment::class.java.name) {
            lifecycleScope.launch {
                setSupportDeviceList()
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_vip_service
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Does nothing while dataBean is null, that is, before a successful load or when the
         * manage button was hidden.
         */
        @JvmStatic
        fun openVipManager(activity: VipServiceActivity) {

            activity.dataBean?.let {
                VipManagerFragment.start(
                    activity,
                    1,
                    it
                )
            }
        }

        /**
         * Builds one label per supported rolling-day value and shows them in a bottom dialog. A
         * selection is sent to updateUserRollingDay, and the row's text and tag change only if the
         * call returns result 0. The tracking at the end runs on every click, right after the
         * dialog opens, whatever the user then picks.
         */
        internal fun onVideoHistoryClick(
            activity: VipServiceActivity,
            serviceInfo: VipServiceResponse,
            targetView: View?
        ) {

            val list = serviceInfo.data?.supportRollingDay
            val id = serviceInfo.data?.userVipId
            // Labels are added in the same order as the supported list, so a dialog position
            // indexes straight back into that list.
            val dialogItem = arrayListOf<String>()
            list?.let {
                for (item in it) {
                    dialogItem.add(
                        GlobalSwap.resConfig(com.payment.R.string.video_history_day_count)
                            .configWith(item.toString())
                    )
                }
            }

            CommonBottomDialog.Builder(activity)
                .displayedValues(dialogItem.toTypedArray())
                .itemClick(object : CommonBottomDialog.ItemClickListener {
                    override fun onItemClick(position: Int, value: String) {

                        // The tag holds the label now shown, so picking the current value returns
                        // without a request.
                        if (value == activity.findViewById<CommonSettingItemView>(com.payment.R.id.cs_vip_service_video_history).tag) {
                            return
                        }

                        //接口

                        activity.lifecycleScope.launch {
                            val entry = RollingDayEntry()
                            // Uses the dialog position to get the raw day value; for example,
                            // position 1 of [3, 7, 30] sends 7.
                            entry.rollingDay = list?.get(position)
                            entry.userVipId = id
                            val updateResp =
                                GlobalSwap.await(PayApiClient.sInstance.updateUserRollingDay(entry))
                            // Both the tag and the visible text are updated together, so the next
                            // duplicate check compares against the saved value.
                            if (updateResp != null && updateResp.result == 0) {
                                activity.findViewById<CommonSettingItemView>(com.payment.R.id.cs_vip_service_video_history).tag =
                                    value
                                activity.findViewById<CommonSettingItemView>(com.payment.R.id.cs_vip_service_video_history).descText =
                                    value
                            } else {
                                // On failure the row keeps its previous text and tag.
                                ToastUtils.showShort(R.string.open_fail_retry)
                            }
                        }
                    }
                }).show()

            Tracker.setTrackNode(
                activity.findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).getChildAt(
                    0
                ),
                TrackNode("spmD" to "change_video_history")
            )

            activity.findViewById<CommonSettingItemView>(R.id.cs_vip_service_video_history).getChildAt(
                0
            ).payClickTrack()

        }
    }
}
