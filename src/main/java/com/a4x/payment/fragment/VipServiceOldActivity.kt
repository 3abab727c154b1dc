/*
 * Shows the current VIP service details. The activity can be opened with an optional tier carried
 * as a serializable extra. initData fills the header from the cached VIP info and the tier's
 * description grid, then calls setSupportDeviceList. That method launches a coroutine in
 * lifecycleScope and fetches the current VIP detail on a worker dispatcher. The result comes back
 * to the main-thread coroutine, where addDeviceList rebuilds the main device list and the first
 * addition card, with a loading dialog shown around the request.
 */
package com.a4x.payment.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payment.R
import com.payment.activity.PaymentFreeActivity
import com.payment.activity.VipServiceActivity
import com.a4x.payment.fragment.adapter.TierDescAdapter
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.PaymentServiceResponse
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.TierListResponseV2.DataBean.TierBean
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.parseVipName
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.vipTierId2String
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import app.util.DateLogUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.download.ClickRouter

class VipServiceOldActivity : BaseToolBarActivity() {


    companion object {
        /**
         * Stores the tier under the "data" key, which tierBeanLazy reads back; a null bean leaves
         * the tier description grid unset.
         */
        fun start(context: Context, bean: TierBean?) {
            val intent = Intent(context, VipServiceOldActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Evaluated once, on first access; a missing extra or one of another type becomes null through
     * the safe cast.
     */
    private val tierBeanLazy by lazy {
        intent.getSerializableExtra("data") as? TierBean
    }

    override fun getLayoutId2() = R.layout.fragment_vip_service

    /**
     * Posts EVENT_BACK_MINE on the RxBus each time it is called, before the type check, so every
     * query also fires the event.
     */
    override fun isPaymentFreeScreen(): Boolean {
        RxBus.getDefault().post("EVENT_BACK_MINE")
        return (this as Any) is PaymentFreeActivity
    }

    override fun initData() {
        myToolBar.setTitle(R.string.service_detail).setTitleColor(
            resources.getColor(
                R.color.white
            )
        ).setLeftDrawable(R.mipmap.tnav_arrow_left)
        // When no VIP info is cached, the title, expiry and tier grid are all skipped, but the
        // device list below is still loaded.
        AccountVipManager.get().cacheVipInfo?.run {
            LogUtils.d(logTag, "setNameAndFunctionCard data : ${JSON.toJSONString(this)}")
            findViewById<TextView>(R.id.vip_title).text = parseVipName(this@VipServiceOldActivity,tierName,tierNameKey)
            findViewById<TextView>(R.id.vip_content).text =
                GlobalSwap.resConfig(R.string.expiry_date)
                    .configWith(DateLogUtils.formatYearDaySecond(endTime));
            tierBeanLazy?.run {
                // Keeps at most three descriptions to fill one row of the three-column grid; with
                // five entries only the first three show. subList returns a view backed by the
                // original list, not a copy.
                val list = if (this.tierDescribeList.size > 3) {
                    this.tierDescribeList.subList(0, 3)
                } else {
                    this.tierDescribeList
                }
                findViewById<RecyclerView>(R.id.rv_tier_desc).layoutManager = GridLayoutManager(getContext(), 3)
                val adapter = TierDescAdapter(R.layout.item_tier_desc, list)
                findViewById<RecyclerView>(R.id.rv_tier_desc).adapter = adapter
            }
        }
        setSupportDeviceList()

        // INVISIBLE hides the entry but keeps its space in the layout, unlike GONE.
        findViewById<TextView>(R.id.device_manager).setVisibility(if (AppFuntionHelper.userVipInfosMode1()) {
            View.VISIBLE
        } else View.INVISIBLE)
        findViewById<TextView>(R.id.device_manager).setOnClickListener(ClickRouter(this, 7))
    }

    override fun getToolBarTitle(): String? {
        return GlobalSwap.string(R.string.service_detail, this)
    }

    /**
     * Clears the container before adding rows, so repeated calls do not duplicate items. A null
     * response, null data or a null or empty activeDeviceList shows the empty placeholder and
     * hides the list.
     */
    private fun addDeviceList(supportDeviceListResponse: PaymentServiceResponse?) {
        val supportDeviceLinearLayout = findViewById<LinearLayout>(R.id.support_device_list)
        supportDeviceLinearLayout.removeAllViews()
        val dataBean = supportDeviceListResponse?.data
        val deviceList = dataBean?.activeDeviceList
        if (deviceList == null || deviceList.isEmpty()) {
            findViewById<TextView>(R.id.vip_empty_root).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.support_device_list).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.vip_empty_root).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.support_device_list).setVisibility(View.VISIBLE)
            deviceList.forEach {
                findViewById<LinearLayout>(R.id.support_device_list).addView(
                    DeviceItemViews.buildDeviceItem(this, it)
                )
            }
        }
        // Only the first addition entry is shown; any later entries are not displayed.
        val dataBeanAddtion = dataBean?.additionList
        if (dataBeanAddtion == null || dataBeanAddtion.isEmpty()) {
            findViewById<LinearLayout>(R.id.addtion_card_root).setVisibility(View.GONE)
        } else {
            val firstAddition = dataBeanAddtion.get(0)
            findViewById<TextView>(R.id.addtion_vip_titla).text =
                vipTierId2String(null, firstAddition.tierUId)

            // The expiry text is set only when endTime is non-null; otherwise the TextView keeps
            // its previous text.
            firstAddition.endTime?.toLong()?.let {
                findViewById<TextView>(R.id.addtion_vip_content).text =
                    GlobalSwap.resConfig(R.string.expiry_date)
                        .configWith(DateLogUtils.formatYearDaySecond(it));
            }

            // This list is also cleared before it is refilled, for the same reason as the main
            // list.
            findViewById<LinearLayout>(R.id.addtion_support_device_list).removeAllViews()
            findViewById<LinearLayout>(R.id.addtion_card_root).setVisibility(View.VISIBLE)
            val deviceList = firstAddition.activeDeviceList
            if (deviceList == null || deviceList.isEmpty()) {
                findViewById<TextView>(R.id.vip_empty_addtion_root).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.vip_empty_addtion_root).setVisibility(View.GONE)
                deviceList.forEach {
                    findViewById<LinearLayout>(R.id.addtion_support_device_list).addView(
                        DeviceItemViews.buildDeviceItem(this, it)
                    )
                }
            }
        }
    }

    /**
     * The coroutine is tied to the activity's lifecycle, so it is cancelled when the activity is
     * destroyed and no views are touched afterwards.
     */
    fun setSupportDeviceList() {
        lifecycleScope.launch {
            showLoadingDialog()
            // The async call is awaited at once, so the request runs off the main thread while
            // this coroutine suspends until it returns.
            val supportDeviceListResponse = async(CoroutineDispatchers.worker()) {
                GlobalSwap.await(
                    ApiClient.getInstance()
                        .getCurrentVipDetail(BaseEntry())
                )
            }.await()
            // This runs after the coroutine resumes on lifecycleScope's main dispatcher, so view
            // updates happen on the UI thread, before the dialog is dismissed.
            addDeviceList(supportDeviceListResponse)
            dismissLoadingDialog()
        }
    }


}
