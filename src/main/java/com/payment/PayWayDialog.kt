/*
 * Shows a dialog anchored to the bottom of the screen where the user picks the Ali or WeChat pay
 * type for one product, with the product's price shown. The constructor inflates the layout,
 * routes every clickable row to onClick, preselects a supported type and sizes the window. onClick
 * then changes the selection or, on the pay button, shows the activity's loading dialog and calls
 * PayManager.startPay with the selected type and the given callback. The choice lives in payType
 * and is read back through payWay.
 */
package com.payment

import android.app.Dialog
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ai.addx.model.ProductBean
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.belvovia.common.utils.DensityUtils
import com.fennolor.paymentcore.PayManager
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayType
import com.fennolor.paymentcore.ResultListener

internal class PayWayDialog(
    private val activity: AppCompatActivity,
    private val product: ProductBean,
    private val callback: ResultListener<Int>
) : Dialog(activity, R.style.AppTheme_Dialog), View.OnClickListener {

    val payWay: PayType
        get() = payType

    /**
     * This defaults to Ali and is set before the init block runs, so it stays Ali when neither pay
     * type is supported.
     */
    private var payType: PayType = PayType.Ali

    private val contentView: LinearLayout

    init {
        val inflater = LayoutInflater.from(activity)
        contentView = inflater.inflate(R.layout.popwindow_payment_choose_payway, null) as LinearLayout
        contentView.findViewById<TextView>(R.id.go_to_pay).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.close_pay_way).setOnClickListener(this)
        contentView.findViewById<LinearLayout>(R.id.payway_wechat).setOnClickListener(this)
        contentView.findViewById<LinearLayout>(R.id.payway_ali).setOnClickListener(this)

        val priceText = contentView.findViewById<TextView>(R.id.price)
        // The currency argument is passed only when LanguageUtils.isZhCn is false. The price is
        // converted to Float for the format string.
        priceText.text = Html.fromHtml(
            activity.getString(
                R.string.payment_price,
                if (LanguageUtils.isZhCn(activity)) "" else product.currency,
                product.currentPrice.toFloat()
            )
        )

        setCanceledOnTouchOutside(false)

        // When both types are supported, Ali is preselected. Otherwise each unsupported row is
        // made INVISIBLE, and the supported one, if any, is selected.
        if (AppFuntionHelper.supportAliPay() && AppFuntionHelper.supportWeChatPay()) {
            updatePayWay(PayType.Ali)
        } else {
            if (!AppFuntionHelper.supportAliPay()) {
                contentView.findViewById<LinearLayout>(R.id.payway_ali).visibility = View.INVISIBLE
            } else {
                updatePayWay(PayType.Ali)
            }

            if (!AppFuntionHelper.supportWeChatPay()) {
                contentView.findViewById<LinearLayout>(R.id.payway_wechat).visibility = View.INVISIBLE
            } else {
                updatePayWay(PayType.WeChat)
            }
        }

        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_menu_animation)    // 添加动画

        setContentView(contentView)

        // These lines must follow setContentView. The view was inflated without a parent, so its
        // layoutParams exist only after the window adds it. Width becomes the full screen width
        // and height becomes 450 dp converted to pixels.
        contentView.layoutParams.width = DensityUtils.getScreenWidth(getContext())
        contentView.layoutParams.height = DensityUtils.dp2px(450F)
        // Assigning the same params object back applies the changed size.
        contentView.layoutParams = contentView.layoutParams

    }

    private fun updatePayWay(payType: PayType) {
        contentView.findViewById<ImageView>(R.id.payway_ali_icon).isSelected = (payType == PayType.Ali)
        contentView.findViewById<ImageView>(R.id.payway_wechat_icon).isSelected = (payType == PayType.WeChat)
        this.payType = payType
    }

    override fun onClick(v: View) {
        // Each clicked view is disabled and then re-enabled 300 ms later by DelayedViewAction with
        // action 0, so repeated quick taps are ignored.
        v.isEnabled = false
        val anim = DelayedViewAction(v, 0)
        v.postDelayed(anim, 300)

        when (v.id) {
            R.id.close_pay_way -> dismiss()
            R.id.payway_ali -> updatePayWay(PayType.Ali)
            R.id.payway_wechat -> updatePayWay(PayType.WeChat)
            R.id.go_to_pay -> {
                // Paying requires the activity to be a BaseActivity, because this cast throws
                // otherwise.
                val act = activity as BaseActivity
                act.showLoadingDialog()
                when (payType) {
                    PayType.Ali -> PayManager.get().startPay(
                        activity, 0,
                        PayParams.create(PayType.Ali, product.productId.toString(), false), callback
                    )
                    PayType.WeChat -> PayManager.get().startPay(
                        activity, 0,
                        PayParams.create(PayType.WeChat, product.productId.toString(), false), callback
                    )
                    else -> {}
                }
            }
        }
    }
}
