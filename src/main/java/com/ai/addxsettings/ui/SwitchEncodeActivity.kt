/*
 * Lets the user switch a device's video codec between h264 and h265. initData reads the device and
 * the current mode from the intent and checks the matching item. Tapping an unchecked item opens a
 * confirmation dialog. Its confirm button marks the item, asks the view model to switch and closes
 * the dialog. The result then arrives in handleSwitchResult, which updates both items and posts
 * the new mode on RxBus. initListener reads mViewModel, which initData assigns, so it relies on
 * initData running first.
 */
package com.ai.addxsettings.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.webpage.WebViewManager
import com.blankj.rxbus.RxBus
import util.ToastUtils

class SwitchEncodeActivity : BaseToolBarActivity() {

    companion object {
        /**
         * Mode value for the device's own default codec, and the fallback when the intent has no
         * mCurrent extra.
         */
        const val DEFAULT_MODE = 0
    }

    private lateinit var mViewModel: DeviceConfigViewModel
    /**
     * Nullable in type, but the cast in initData either sets it or throws; later uses still go
     * through safe calls.
     */
    private var deviceBean: DeviceBean? = null
    /**
     * These strings are sent to the view model and compared with the result's first element and
     * with deviceBean.defaultCodec, so they must match those values exactly.
     */
    private val codecH265 = "h265"
    private val codecH264 = "h264"

    override fun getLayoutId2(): Int = R.layout.activity_switch_encode

    override fun getToolBarTitle(): String = getString(R.string.str_inter)

    override fun initData() {
        mViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        // A missing DEVICE_BEAN extra makes this non-null cast throw.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        // 0: follow the device's default codec, 1: h264, anything else: h265
        val mode = intent.getIntExtra("mCurrent", DEFAULT_MODE)
        when (mode) {
            1 -> findViewById<CommonChooseItemView>(R.id.item_h264).check(true)
            DEFAULT_MODE -> {
                // Example: mode 0 with defaultCodec "h265" checks the h265 item; a null or any
                // other defaultCodec checks h264.
                if (deviceBean?.defaultCodec == codecH265) {
                    findViewById<CommonChooseItemView>(R.id.item_h265).check(true)
                } else {
                    findViewById<CommonChooseItemView>(R.id.item_h264).check(true)
                }
            }
            else -> findViewById<CommonChooseItemView>(R.id.item_h265).check(true)
        }
        findViewById<TextView>(R.id.switch_264cod_tips).text =
            GlobalSwap.instance.resConfig(R.string.switch_264cod_tips)
                .appendDevice().appendDevice().build()
        findViewById<TextView>(R.id.switch_265cod_tips).text =
            GlobalSwap.instance.resConfig(R.string.switch_265cod_tips).configDevice()

    }

    override fun initListener() {
        findViewById<CommonChooseItemView>(R.id.item_h265).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_h264).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        // LiveData delivers results only while this activity is at least started, and stops when
        // it is destroyed.
        mViewModel.mCodeSwitchData.observe(this, Observer { pair -> handleSwitchResult(pair) })
    }

    /** The codec switch result: marks the new codec, or restores both items after a failure. */
    fun handleSwitchResult(pair: android.util.Pair<String?, RxViewModel.State>) {
        // States other than ERROR, NET_ERROR and SUCCESS are ignored.
        when (pair.second) {
            RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                ToastUtils.showShort(R.string.open_fail_retry)
                // Both items get state 2 because this branch does not look at which codec was
                // requested; check marks stay as they were.
                findViewById<CommonChooseItemView>(R.id.item_h265).setState(2)
                findViewById<CommonChooseItemView>(R.id.item_h264).setState(2)
            }
            RxViewModel.State.SUCCESS -> {
                // Any first element other than "h265", including null, is handled as h264.
                if (pair.first == codecH265) {
                    // The posted value uses the mode numbering that initData reads from mCurrent:
                    // 2 means h265 and 1 means h264.
                    RxBus.getDefault().post(2, "mCurrent")
                    findViewById<CommonChooseItemView>(R.id.item_h265).check(true)
                    findViewById<CommonChooseItemView>(R.id.item_h264).check(false)
                    findViewById<CommonChooseItemView>(R.id.item_h265).setState(2)

                } else {
                    RxBus.getDefault().post(1, "mCurrent")
                    findViewById<CommonChooseItemView>(R.id.item_h265).check(false)
                    findViewById<CommonChooseItemView>(R.id.item_h264).check(true)
                    findViewById<CommonChooseItemView>(R.id.item_h264).setState(2)
                }
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_h264 -> showCodecConfirmDialog(v as CommonChooseItemView, codecH264)
            R.id.item_h265 -> showCodecConfirmDialog(v as CommonChooseItemView, codecH265)
            R.id.tv_next -> WebViewManager.getInstance().showArticles(
                this, WebViewManager.Article.ALEXA_SWITCH_ENCODE)
        }
    }

    private fun showCodecConfirmDialog(view: CommonChooseItemView, toCodec: String) {
        // Tapping the codec that is already checked does nothing, so no dialog or request is made
        // for a no-op switch.
        if (view.isChecked) return
        val dialog = CommonCornerDialog(this)
        // Auto-dismiss on the right button is turned off; onCodecConfirmed dismisses the dialog
        // itself after sending the request.
        dialog.dismissAfterRightClick = false
        dialog.setMessage(
            if (toCodec == codecH265) {
                GlobalSwap.instance.resConfig(R.string.switch_265cod_tips2)
                    .appendDevice().configDevice()
            } else {
                GlobalSwap.instance.resConfig(R.string.swicth_264cod_tips1).configDevice()
            }
        )
        dialog.setLeftText(R.string.cancel)
        dialog.setRightText(R.string.confirm)
        dialog.setRightClickListener(View.OnClickListener { onCodecConfirmed(view, dialog, toCodec) })
        dialog.setLeftClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    internal fun onCodecConfirmed(view: CommonChooseItemView, dialog: CommonCornerDialog, toCodec: String) {
        // State 1 marks the tapped item before the request; handleSwitchResult later sets state 2
        // on success or failure.
        view.setState(1)
        // With no deviceBean or serialNumber, no request is sent, and the dialog still closes
        // below.
        deviceBean?.run {
            serialNumber?.let {
                mViewModel.undistracted(it, toCodec)
            }
        }
        dialog.dismiss()
    }
}
