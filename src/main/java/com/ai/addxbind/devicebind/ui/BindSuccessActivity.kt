/*
 * Shows the result of binding and decides where each bound device goes next. initData checks the
 * size of BindCodeStore.bindDeviceList: with more than one device it shows a tappable list, and
 * otherwise it shows the single-device success animation. The skip action, the next/home button
 * and tapping a row all end in handleBoundDevice or BindJumpUtils.onBindGuideSuccess. The device
 * handled comes either from the intent's "DEVICE_BEAN" extra or from the tapped list row. Adding
 * another device simply finishes this screen.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.devicebind.jump.BindJumpUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_bind_success.*

class BindSuccessActivity : BaseToolBarActivity(), BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * Keeps whatever extras the caller put on the intent, such as "DEVICE_BEAN", and only sets
         * the target class.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, BindSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var adapter: BindSuccessAdapter? = null

    override fun getLayoutId2() = R.layout.activity_bind_success
    override fun isPaymentFreeScreen() = true
    override fun getToolBarTitle(): String? = null

    override fun initData() {
        // The back arrow is hidden and a left click does nothing. The right "skip" text takes the
        // same route as the next button in the single-device case.
        myToolBar.setLeftShowDrawable(false)
            .setOnLeftClickListener { }
        myToolBar.setRightText(getString(R.string.skip))
        myToolBar.setOnRightClickListener { onNext() }

        tv_add_other_device.setOnClickListener { onSetupNetwork() }
        // Two or more stored devices give the list layout. One device, or an empty list, falls to
        // the else branch with the animation and the "next" label.
        if (BindCodeStore.bindDeviceList.size > 1){
            rcv_bind_device.visibility = View.VISIBLE
            tv_desc.text = getString(R.string.add_successfully_page_device_list)
            tv_let_start.text = getString(R.string.add_successfully_page_homebt)
            val manager = LinearLayoutManager(this)
            rcv_bind_device?.layoutManager = manager

            // onItemClick uses the clicked position as an index into BindCodeStore.bindDeviceList,
            // the same list given to this adapter.
            adapter = BindSuccessAdapter(R.layout.item_bind_device, BindCodeStore.bindDeviceList)
            adapter?.setOnItemClickListener(this)
            rcv_bind_device?.adapter = adapter
        }else{
            tv_desc.text = getString(R.string.add_successfully_page_single_device)
            tv_let_start.text = getString(R.string.add_successfully_page_nextbt)
            lav_bind_success.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        tv_add_other_device.setOnClickListener { onSetupNetwork() }
        tv_let_start.setOnClickListener { onNextOrHome() }
    }

    private fun onSetupNetwork() {
        finish()
    }

    private fun onNext() {
        handleBoundDevice(intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean?)
    }

    // Repeats the count test from initData, so the button does what its label announced. The list
    // case sends the whole intent on through onBindGuideSuccess. The single case uses the extra,
    // which may be null.
    internal fun onNextOrHome() {
        if (BindCodeStore.bindDeviceList.size > 1){
            BindJumpUtils.onBindGuideSuccess(this, intent)
        }else{
            handleBoundDevice(intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean?)
        }
    }

    // In a cable AP or cable QR flow, the device argument is ignored. Otherwise a non-null device
    // that reports wifi signal support opens BindNetworkActivity, and a null or non-wifi device
    // goes to onBindSuccessAfterWifiJudge.
    private fun handleBoundDevice(boundDevice: DeviceBean?) {
        if (ADDXBind.isInCableAPBindFlow() || ADDXBind.isInCableQRBindFlow()) {
            BindJumpUtils.onBindGuideSuccess(this, intent)
        } else {
            if (boundDevice != null && boundDevice.supportWifiSingnal()) {
                // Forwards a copy of this screen's intent carrying the chosen device, so its other extras carry on.
                val networkIntent = Intent(intent)
                networkIntent.setClass(context, BindNetworkActivity::class.java)
                networkIntent.putExtra("DEVICE_BEAN", boundDevice)
                networkIntent.putExtra("DEVICE_SERIAL_NO", boundDevice.serialNumber)
                startActivity(networkIntent)
            } else {
                BindJumpUtils.onBindSuccessAfterWifiJudge(this, boundDevice)
            }
        }
    }



    // Fills item_bind_device with the device name and userSn. The icon is loaded with Glide, and a
    // small camera placeholder shows until it arrives.
    private class BindSuccessAdapter(layoutResId: Int, data: MutableList<DeviceBean>) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder?, bean: DeviceBean) {
            holder?.setText(R.id.tv_bind_device_name, bean.deviceName)
            holder?.setText(R.id.tv_bind_device_sn, bean.userSn)
            Glide.with(mContext)
                .load(bean.icon)
                .placeholder(R.mipmap.ic_camera_place_holder_small)
                .into(holder?.getView(R.id.iv_bind_device_icon) as ImageView)
        }
    }

    // A tap on row 1, for example, sends the second stored DeviceBean through handleBoundDevice.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        handleBoundDevice(BindCodeStore.bindDeviceList[position])
    }
}
