/*
 * Shows the user's 4G data-plan service screen. On every resume it shows a loading dialog and
 * fetches the service info on a worker dispatcher. Back in the lifecycle coroutine, it decides
 * whether the device-manager entry is visible and rebuilds the active-device list. serviceData
 * keeps the last usable response data and is the only thing openManager hands to
 * VipManagerFragment. Closing that fragment reports back through onFragmentClosed, which reloads
 * the same data.
 */
package com.payment.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.payment.PaymentCloseListener
import com.payment.R
import com.a4x.payment.fragment.VipManagerFragment
import com.fennolor.paymentcore.PayApiClient
import com.a4x.paymentcore.model.request.Vip4GRequest
import com.a4x.paymentcore.model.response.VipServiceResponse
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import app.util.DateLogUtils
import kotlinx.android.synthetic.main.activity_vip_4g_service.*
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class Vip4GServiceActivity : BaseToolBarActivity(), PaymentCloseListener,
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {

    /**
     * Set only when a response has result 0 and at least one of its three device lists has
     * entries. In every other case it is reset to null.
     */
    var serviceData: VipServiceResponse.DataBean? = null

    companion object {
        const val DEFAULT_TYPE = 0

        fun start(context: Context) {
            context.startActivity(
                Intent(context, Vip4GServiceActivity::class.java)
            )
        }

        // 用户设备管理
        fun openManager(activity: Vip4GServiceActivity) {
            // Does nothing while serviceData is null, so before a usable load, or after a failed
            // one, nothing opens.
            activity.serviceData?.let { VipManagerFragment.start(activity, 2, it) }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_vip_4g_service
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initData() {
        Tracker.setTrackNode(
            this, PageTrackNode(this, "spmB" to "my_service_page")
        )
        payPVTrack(this, "vip_type" to "4g")
        Tracker.setTrackNode(
            content, TrackNode("spmC" to "bottom_area")
        )
        payTrack(content)
        Tracker.setTrackNode(tv_change_plan, TrackNode("spmD" to "change_plan_button"))

        // The white title and tint over a transparent background sit on the blue status bar colour
        // set just below.
        myToolBar.setTitle(GlobalSwap.string(R.string.data_plan_4g_title, this@Vip4GServiceActivity))
            .setTitleColor(Color.WHITE).apply {
                leftImageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
                setBackgroundColor(Color.TRANSPARENT)
            }

        StatusBarUtils.setStatusBarColor(this@Vip4GServiceActivity, 0xFF5A78C4.toInt())

        tv_change_plan.setOnClickListener(Vip4GServiceClickListener(this, DEFAULT_TYPE))
        device_manager.setOnClickListener(Vip4GServiceClickListener(this, 1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-sends the page-view and bottom-area tracking when an existing instance receives a new
        // intent.
        payPVTrack(this, "vip_type" to "4g")
        payTrack(content)
    }

    override fun onResume() {
        super.onResume()
        setSupportDeviceList()
    }

    private fun addDeviceList(response: VipServiceResponse?) {
        // Cleared first because every onResume rebuilds the list; without this, items would pile
        // up on each return to the screen.
        support_device_list.removeAllViews()
        // 套餐文案设置
        if (response?.data?.serviceActiveDevice != null) {
            // A missing tierNameKey gives an empty title. A missing endTime is formatted as 0L
            // rather than skipped.
            response.data?.serviceActiveDevice?.let { activeDevice ->
                vip_title.text = activeDevice.tierNameKey?.let {
                    GlobalSwap.stringValue(it, activity)
                } ?: ""
                vip_content.text = GlobalSwap
                    .resConfig(R.string.expiry_date)
                    .configWith(
                        DateLogUtils.formatYearDaySecond(
                            activeDevice.endTime ?: 0L
                        )
                    )
            }
        }

        val activeDeviceList = response?.data?.serviceActiveDevice?.activeDeviceList

        // 设备列表
        if (activeDeviceList.isNullOrEmpty()) {
            vip_empty_root.visibility = View.VISIBLE
            support_device_list.visibility = View.GONE
        } else {
            vip_empty_root.visibility = View.GONE
            support_device_list.visibility = View.VISIBLE
            response?.data?.serviceActiveDevice?.activeDeviceList?.forEach { device ->
                support_device_list.addView(
                    build4GDeviceItem(this, device)
                )
            }
        }
    }

    private fun setSupportDeviceList() {
        lifecycleScope.launch {
            showLoadingDialog()

            // async followed at once by await runs the request off the main thread. The UI code
            // after it then resumes in lifecycleScope. The response may be null, which is why its
            // fields are read with safe calls.
            val response = async(CoroutineDispatchers.worker()) {
                GlobalSwap.await(
                    PayApiClient.sInstance.getVipUserServiceInfo(
                        Vip4GRequest(1)
                    )
                )
            }.await()

            if (response?.result == 0) {
                // 可管理的最小条件
                if (!response.data?.serviceActiveDevice?.activeDeviceList.isNullOrEmpty() ||
                    !response.data?.notInTierDeviceList.isNullOrEmpty() ||
                    !response.data?.notInTierDeviceThirdPartyList.isNullOrEmpty()
                ) {
                    device_manager.visibility = View.VISIBLE
                    serviceData = response.data
                } else {
                    serviceData = null
                    // INVISIBLE rather than GONE keeps the entry's space in the layout.
                    device_manager.visibility = View.INVISIBLE
                }
            } else {
                serviceData = null
                device_manager.visibility = View.INVISIBLE
            }

            // Runs for both success and failure, so the device area always reflects the latest
            // attempt.
            addDeviceList(response)

            dismissLoadingDialog()
        }
    }

    override fun onFragmentClosed(name: String) {
        if (name == VipManagerFragment::class.java.name) {
            // Reloads only when the closed fragment's class name matches VipManagerFragment. Other
            // fragments closing leave the screen unchanged.
            setSupportDeviceList()
        }
    }
}
