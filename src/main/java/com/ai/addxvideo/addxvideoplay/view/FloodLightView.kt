/*
 * Shows a floodlight's on/off state as a card, lets the user switch the light over the network,
 * open its settings, and drag a brightness seek bar. A caller first seeds the view through
 * setBloodLightVisible(player, isLightOn, deviceBean, luminance), which stores the state, redraws
 * the icon and posts an exposure event. A click on the light icon posts a click event, starts the
 * loading animation and sends the opposite of floodLightisOn to DeviceSettingApiClient on the io
 * scheduler, with the result handed to FloodLightSwitchSubscriber on the main thread. Pending
 * requests are kept in the two subscription fields so that a new toggle or detaching from the
 * window can cancel them.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UpdateFloodlightSwitch
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.settingcore.DeviceSettingApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FloodLightView : LinearLayout {

    /**
     * Receives settings-icon clicks; while null, those clicks do nothing.
     */
    var listener: JumpSettingListener? = null

    /**
     * The toggle requests the negation of this value, so it has to be seeded by
     * setBloodLightVisible before the first click.
     */
    var floodLightisOn: Boolean = false
    /**
     * Read only to report in tracking events whether live view is playing; null reports false.
     */
    var iAddxPlayer: LivePlayer? = null
    var luminanceProcess: Int = 0
    var deviceBean: DeviceBean? = null

    /**
     * Both are unsubscribed on detach, so a late response is not delivered to a view that left the
     * window.
     */
    var updateFloodlightLuminanceSubscription: Subscription? = null
    var updateFloodlightSwitch: Subscription? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateFloodlightLuminanceSubscription?.unsubscribe()
        updateFloodlightSwitch?.unsubscribe()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The layout must be inflated before any findViewById here or later, because every control
     * lookup in this class resolves against it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.floodlight_normal_layout, this)
        findViewById<SeekBar>(R.id.seek_bar_blood_light).setOnSeekBarChangeListener(FloodLightBrightnessListener(this))

        findViewById<ImageView>(R.id.iv_blood_light).setOnClickListener { toggleFloodLightSwitch() }
        findViewById<ImageView>(R.id.iv_blood_light_setting).setOnClickListener { notifyJumpSetting() }
    }

    fun setBloodLightOptListener(listener: JumpSettingListener) {
        this.listener = listener
    }

    /**
     * Assigns deviceBean before the single-argument setBloodLightVisible runs, because that call
     * reads isAdmin to decide whether the settings icon shows.
     */
    fun setBloodLightVisible(
        player: LivePlayer?,
        isLightOn: Boolean,
        deviceInfoBean: DeviceBean?,
        luminance: Int
    ) {
        iAddxPlayer = player
        luminanceProcess = luminance
        findViewById<SeekBar>(R.id.seek_bar_blood_light).progress = luminanceProcess
        deviceBean = deviceInfoBean
        floodLightisOn = isLightOn
        setBloodLightVisible(isLightOn)
        val map = hashMapOf<String, Any>(
            "spmB" to "home_page",
            "spmC" to "device_block",
            "spmD" to "home_card_floodlight_switch",
            "floodlightStatus" to if (floodLightisOn) {
                "on"
            } else {
                "off"
            },
            "isLiveView" to (iAddxPlayer?.isPlaying() ?: false)
        )

        // The exposure event reports the current state, whereas the click event in
        // toggleFloodLightSwitch reports the state being requested.
        Tracker.postTrack(View(context),SpmEventType.EXP,map)
    }

    /**
     * Passing true replaces the icon with the loading drawable and starts it if it is Animatable.
     * Passing false only stops the animation and leaves that drawable in place until
     * setBloodLightVisible(Boolean) sets an on or off icon again.
     */
    fun setFloodLightViewLoading(loading: Boolean) {
        if (loading) {
            findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.drawable.ic_svg_anim_loading)
            val drawable = findViewById<ImageView>(R.id.iv_blood_light)?.drawable
            if (drawable is Animatable) {
                val animationDrawable = (findViewById<ImageView>(R.id.iv_blood_light)?.drawable as Animatable)
                animationDrawable.start()
            }
        } else {
            val drawable = findViewById<ImageView>(R.id.iv_blood_light)?.drawable
            if (drawable is Animatable) {
                val animationDrawable = (findViewById<ImageView>(R.id.iv_blood_light)?.drawable as Animatable)
                animationDrawable.stop()
            }
        }
    }


    interface JumpSettingListener {
        fun onJumpSetting()
    }

    /**
     * When the switch is on, group_show and the on icon are shown and the label is hidden; when it
     * is off, the reverse. The settings icon appears only for admins, and a null deviceBean hides
     * it.
     */
    fun setBloodLightVisible(isSwitchOn: Boolean) {
        if (isSwitchOn) {
            findViewById<TextView>(R.id.tv_bloodlight).visibility = View.GONE
            findViewById<Group>(R.id.group_show).visibility = View.VISIBLE
           findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_on)
        } else {
            findViewById<TextView>(R.id.tv_bloodlight).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_show).visibility = View.GONE
           findViewById<ImageView>(R.id.iv_blood_light).setImageResource(R.mipmap.bloodlight_off)
        }
        val hasPrivilege = deviceBean?.isAdmin() ?: false

       findViewById<ImageView>(R.id.iv_blood_light_setting).visibility = if (hasPrivilege) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun notifyJumpSetting() {
        listener?.onJumpSetting()
    }

    /**
     * The status sent is the negated one, so a click while the light is off is tracked as "on".
     */
    private fun toggleFloodLightSwitch() {
        val map =  hashMapOf<String, Any>(
            "spmB" to "home_page",
            "spmC" to "device_block",
            "spmD" to "home_card_floodlight_switch",
            "floodlightStatus" to if (!floodLightisOn) {
                "on"
            } else {
                "off"
            },
            "isLiveView" to  (iAddxPlayer?.isPlaying() ?: false)
        )
        Tracker.postTrack(View(this.context),SpmEventType.CLK,map)

        // Cancelling the previous request means that with two quick clicks only the later response
        // reaches the subscriber.
        updateFloodlightSwitch?.unsubscribe()
        setFloodLightViewLoading(true)
        // A null deviceBean sends an empty serial number. Observing on the main thread lets the
        // subscriber update the views directly.
        updateFloodlightSwitch = DeviceSettingApiClient.sInstance.updateFloodlightSwitch(
            UpdateFloodlightSwitch(
                deviceBean?.serialNumber ?: "",
                !floodLightisOn
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            FloodLightSwitchSubscriber(this)
        )
    }

    /**
     * Static wrappers expose the two private click actions to Java callers that hold a view
     * reference.
     */
    companion object {
        /** The flood light switch's action, for click dispatchers holding the view. */
        @JvmStatic
        fun toggleFloodLightSwitch(view: FloodLightView) = view.toggleFloodLightSwitch()

        /** The jump-to-settings action, for click dispatchers holding the view. */
        @JvmStatic
        fun notifyJumpSetting(view: FloodLightView) = view.notifyJumpSetting()
    }
}
