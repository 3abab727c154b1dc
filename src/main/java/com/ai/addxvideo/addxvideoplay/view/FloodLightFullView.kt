/*
 * Controls a flood light from a full-screen overlay: a button toggles the light through a settings
 * API call, and a seek bar reports brightness changes to a listener built around this view.
 * setBloodLightVisible(isOn, deviceBean, luminanceProcess) should run first, because the toggle
 * request is built from the stored serial number and on-state. While a request is in flight the
 * button shows a loading animation. Results reach FullFloodLightSwitchCallback on the main thread,
 * and both subscriptions are cancelled on detach.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UpdateFloodlightSwitch
import com.ai.addxvideo.R
import com.ai.settingcore.DeviceSettingApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FloodLightFullView : LinearLayout {

    /**
     * Supplies the serial number for the switch request; when it is null an empty string is sent.
     */
    var deviceBean: DeviceBean? = null
    var updateFloodlightSwitch: Subscription? = null

    var updateFloodlightLuminanceSubscription: Subscription? = null
    var luminanceProcess = 0
    /**
     * The toggle asks for the opposite of this value; toggleFloodLight itself never flips it.
     */
    var floodLightisOn = false


    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(
            R.layout.floodlight_full_layout,
            this
        )
        findViewById<SeekBar>(R.id.seek_bar_blood_light).setOnSeekBarChangeListener(
            FullFloodLightBrightnessListener(
                this
            )
        )
        findViewById<ImageView>(R.id.iv_blood_light).setOnClickListener {
            toggleFloodLight()
        }
    }

    private fun toggleFloodLight() {
        // Cancels any earlier request so only the latest result reaches its callback.
        updateFloodlightSwitch?.unsubscribe()
        setFloodLightViewLoading(true)
        // The call runs on the io scheduler and is observed on the main thread, so the callback
        // can touch views.
        updateFloodlightSwitch =
            DeviceSettingApiClient.sInstance.updateFloodlightSwitch(
                UpdateFloodlightSwitch(
                    deviceBean?.serialNumber ?: "",
                    !floodLightisOn
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FullFloodLightSwitchCallback(this)
                )
    }


    /**
     * Unsubscribing stops late results from updating a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateFloodlightLuminanceSubscription?.unsubscribe()
        updateFloodlightSwitch?.unsubscribe()
    }

    fun setBloodLightVisible(
        isOn: Boolean,
        deviceBean: DeviceBean?,
        luminanceProcess: Int
    ) {
        // Stores the values before rendering, so a later toggle uses this device and state.
        this.luminanceProcess = luminanceProcess
        findViewById<SeekBar>(R.id.seek_bar_blood_light).setProgress(luminanceProcess)
        this.deviceBean = deviceBean
        floodLightisOn = isOn
        setBloodLightVisible(isOn)
    }

    /**
     * Passing false only stops the spinner and leaves its drawable in place until
     * setBloodLightVisible sets an on or off icon.
     */
    fun setFloodLightViewLoading(loading: Boolean) {
        if (loading) {
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.drawable.ic_svg_anim_loading)
            if (findViewById<ImageView>(R.id.iv_blood_light)?.getDrawable() is Animatable)
                (findViewById<ImageView>(R.id.iv_blood_light)?.getDrawable() as Animatable).start()
        } else {
            if (findViewById<ImageView>(R.id.iv_blood_light)?.getDrawable() is Animatable)
                (findViewById<ImageView>(R.id.iv_blood_light)?.getDrawable() as Animatable).stop()
        }
    }

    /**
     * The brightness group is shown only while the light is on.
     */
    fun setBloodLightVisible(isOn: Boolean) {
        if (isOn) {
            findViewById<Group>(R.id.group_show).setVisibility(VISIBLE)
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_on)
        } else {
            findViewById<Group>(R.id.group_show).setVisibility(GONE)
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_off)
        }
    }

    companion object {
        /** The flood light button's action, for click dispatchers holding the view. */
        @JvmStatic
        fun toggleFloodLight(view: FloodLightFullView) = view.toggleFloodLight()
    }
}
