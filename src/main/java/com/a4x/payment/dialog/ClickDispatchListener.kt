/*
 * One click listener type serves three unrelated targets. The constructor used fixes kind and
 * fills only the fields its branch reads, leaving the rest null. onClick switches on kind and
 * either starts a payment with the selected devices, toggles an image's selection in the car mark
 * editor, or applies a broke-voice choice. The !! reads in onClick hold only because each branch
 * reads just the fields its own constructor set.
 */
package com.a4x.payment.dialog

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.payment.R
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxsettings.ui.aiassistant.CarMarkDetailActivity
import com.ai.addxvideo.addxvideoplay.LiveFullScreenBrokeVoicePopupWindow
import com.ai.addxvideo.addxvideoplay.PlayerEventListener
import kotlin.jvm.internal.Ref

/**
 * 根据 kind 调用对应的方法，dispatch
 */
class ClickDispatchListener : View.OnClickListener {
    /**
     * when it is 0 , [ChoosePayDeviceHelper.payWithSelectedDevices]
     * when it is 1 , [CarMarkDetailActivity.CarMarkDescAdapter.onItemToggle]
     * when it is 2 , [LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter.onBrokeVoiceItem]
     */
    private val kind: Int

    //=== payWithSelectedDevices=========================
    private val position: Int
    /**
     * These three fields are set only by the kind 0 constructor and stay null for the other kinds.
     */
    private var list: List<PurchaseDevice.Device>? = null
    private var productList: List<ProductList>? = null
    private var activity: BaseActivity? = null
    //=== onItemToggle=========================
    private var adapter: CarMarkDetailActivity.CarMarkDescAdapter? = null
    private var carMarkDetailActivity: CarMarkDetailActivity? = null
    /**
     * This is a mutable box. Its element is read when the click happens, not at construction, so
     * it yields whatever view was stored in it last.
     */
    private var currentMotionEvent: Ref.ObjectRef<*>? = null

    /**
     * Builds a kind 0 listener for starting a payment with the chosen devices and products.
     */
    constructor(
        position: Int,
        list: List<PurchaseDevice.Device>,
        productList: List<ProductList>,
        activity: BaseActivity,
    ) {
        kind = 0
        this.list = list
        this.productList = productList
        this.activity = activity
        this.position = position
    }


    /**
     * Builds a kind 1 listener that toggles the image at position in the car mark editor.
     */
    constructor(
        carMarkDetailActivity: CarMarkDetailActivity,
        adapter: CarMarkDetailActivity.CarMarkDescAdapter,
        position: Int,
        currentMotionEvent: Ref.ObjectRef<*>,
    ) {
        kind = 1
        this.carMarkDetailActivity = carMarkDetailActivity
        this.adapter = adapter
        this.position = position
        this.currentMotionEvent = currentMotionEvent
    }

    //=== onBrokeVoiceItem=========================
    private var brokeVoiceListener: LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter? =
        null
    /**
     * These two views are set only by the kind 2 constructor and are the ones tinted after a
     * choice.
     */
    private var ivCheckBox: ImageView? = null
    private var tvBrokeVoice: TextView? = null

    /**
     * Builds a kind 2 listener for the broke-voice row at position.
     */
    constructor(
        position: Int,
        ivCheckBox: ImageView,
        tvBrokeVoice: TextView,
        brokeVoiceListener: LiveFullScreenBrokeVoicePopupWindow.LiveBrokeVoiceAdapter,
    ) {
        kind = 2
        this.position = position
        this.brokeVoiceListener = brokeVoiceListener
        this.ivCheckBox = ivCheckBox
        this.tvBrokeVoice = tvBrokeVoice
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ChoosePayDeviceHelper.payWithSelectedDevices(list!!, productList!!, activity!!, position)
            }

            1 -> {
                // In edit mode the image at position is toggled in the selection and its focus
                // mark redrawn; the box holds the row's focus view.
                val adapter = adapter!!
                // Outside edit mode a click here does nothing.
                if (carMarkDetailActivity!!.mIsEditing) {
                    val image = adapter.mImageBeanList!![position]
                    if (adapter.mSelectedMap.containsKey(image)) {
                        adapter.mSelectedMap.remove(image)
                    } else {
                        // A new entry gets the current size plus one; for example, with two images
                        // selected the third gets 3. Removals don't renumber the others, so after
                        // removing a 1 of two, the next entry also gets 2.
                        adapter.mSelectedMap.put(image, adapter.mSelectedMap.size + 1)
                    }
                    // The focus mark is redrawn on the view held in the box, which may be null.
                    adapter.setFocus(currentMotionEvent!!.element as AppCompatImageView?, position)
                }
            }

            else -> {
                // The row's voice goes to the adapter's listener, which then marks the row's icon
                // and text with the theme color.
                val adapter = brokeVoiceListener!!
                val iconView = ivCheckBox!!
                val textView = tvBrokeVoice!!
                // The adapter's item at position must be an Int. The same value is passed as both
                // voice arguments.
                val voice = (adapter as BaseQuickAdapter<*, *>).getItem(position) as Int
                (adapter.listener as PlayerEventListener).brokeVoice({
                    // Runs as the callback given to brokeVoice and tints both views with the theme
                    // color.
                    iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, R.color.theme_color))
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.theme_color))
                }, voice, voice)
            }
        }
    }
}
