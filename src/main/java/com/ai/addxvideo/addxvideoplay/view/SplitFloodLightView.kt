/*
 * A compact flood light control: an icon which, when tapped, asks the device settings API to set
 * the opposite of the stored on/off state. A loading animation shows until
 * SplitFloodLightSwitchCallback redraws the icon. The state lives in floodLightisOn and
 * deviceBean, which are set by the two-argument setBloodLightVisible. Only one switch request
 * stays subscribed at a time, because a new toggle, detaching from the window or new state each
 * cancel the pending one.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UpdateFloodlightSwitch
import com.ai.addxvideo.R
import com.ai.settingcore.DeviceSettingApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SplitFloodLightView : LinearLayout {
    /**
     * The confirmed state. It changes only through callback success or setBloodLightVisible(isOn,
     * deviceBean), never when the request is sent.
     */
    var floodLightisOn: Boolean = false

    /**
     * When this is null, the request is sent with an empty serial number.
     */
    var deviceBean: DeviceBean? = null

    /**
     * The in-flight switch request, kept so it can be cancelled.
     */
    var updateFloodlightSwitch: Subscription? = null

    /**
     * The shorter constructors chain to the three-argument one, so every path inflates the layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates into this view, so the findViewById calls below find the icon.
        LayoutInflater.from(context).inflate(R.layout.floodlight_split_layout, this)

        findViewById<ImageView>(R.id.iv_blood_light)
            .setOnClickListener { toggleFloodLightSwitch() }

    }

    /**
     * A second tap cancels the first request and asks for the same target again, because the state
     * has not changed yet.
     */
    private fun toggleFloodLightSwitch() {
        updateFloodlightSwitch?.unsubscribe()

        setFloodLightViewLoading(true)
        updateFloodlightSwitch =
            DeviceSettingApiClient.sInstance.updateFloodlightSwitch(
                UpdateFloodlightSwitch(
                    deviceBean?.serialNumber ?: "",
                    !floodLightisOn
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SplitFloodLightSwitchCallback(
                        this
                    )
                )
    }

    /**
     * Cancelling here keeps the callback from touching a view that has been detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateFloodlightSwitch?.unsubscribe()

    }

    /**
     * Stores the device and confirmed state, then redraws the icon. Any pending request is
     * cancelled, so its response cannot flip the new state.
     */
    fun setBloodLightVisible(isOn: Boolean, deviceBean: DeviceBean?) {
        updateFloodlightSwitch?.unsubscribe()
        // Stops any running spinner before the icon is replaced.
        setFloodLightViewLoading(false)
        this.deviceBean = deviceBean
        this.floodLightisOn = isOn
        setBloodLightVisible(this.floodLightisOn)
    }

    /**
     * When true, the icon is swapped to the animated drawable and started. When false, the
     * animation only stops and the image stays, so the caller must redraw it.
     */
    fun setFloodLightViewLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(
                R.drawable.ic_svg_anim_loading
            )
            if ((findViewById<ImageView>(R.id.iv_blood_light)?.drawable) is Animatable) {
                val animatable =
                    findViewById<ImageView>(R.id.iv_blood_light)?.drawable as Animatable
                animatable.start()
            }
        } else {
            if ((findViewById<ImageView>(R.id.iv_blood_light)?.drawable) is Animatable) {
                val animatable =
                    findViewById<ImageView>(R.id.iv_blood_light)?.drawable as Animatable
                animatable.stop()
            }
        }
    }

    /**
     * Only draws the icon and does not change floodLightisOn.
     */
    fun setBloodLightVisible(isOn: Boolean) {
        if (isOn) {
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_on)
        } else {
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_off)
        }
    }

    /**
     * Gives outside code access to the private toggle.
     */
    companion object {
        /** The flood light switch's action, for click dispatchers holding the view. */
        @JvmStatic
        fun toggleFloodLightSwitch(view: SplitFloodLightView) = view.toggleFloodLightSwitch()
    }
}
