/*
 * Settings screen for a device's mechanical ding-dong chime, with an on/off switch, a seek bar for
 * the chime duration, an audition button and an entry that opens a pairing guide. onViewCreated
 * shows rows based on the attributes in DeviceAttributes, draws their state through updateUi, and
 * wires listeners. Those listeners fill a DeviceConfigBean and pass it to
 * DeviceConfigViewModel.setDeviceConfig, keyed by the view's tag. The key comes back in
 * setConfigLiveData, so one observer can tell the switch request (inline loading, revert on
 * failure) from the seek bar request (full-screen loading). After each success updateUi re-reads
 * the cached config, and that is the only place cacheConfig is assigned.
 */
package com.ai.addxsettings.ui.fragment

import android.widget.CompoundButton
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util.AppUrlManager
import util.ToastUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import kotlin.math.roundToInt

class RingtoneSettingFragment : SwipeDismissFragment() {
    /**
     * Assigned in onViewCreated only after the device check passes, and before any listener that
     * uses it is attached.
     */
    private lateinit var mMineViewModel: DeviceConfigViewModel
    /**
     * Taken from the host activity; past the null check in onViewCreated, the other methods treat
     * it as non-null and use !!.
     */
    private var device:DeviceBean?=null
    /**
     * Config cached for this device's serial number, refreshed by each updateUi call; read by the
     * failure dialog check and by the seek bar conversion.
     */
    private var cacheConfig: DeviceConfigBean?=null
    companion object{
        const val INITIAL_FLAG=0;

        /**
         * Opens the indoor unit guide page for the fragment's device.
         */
        fun openIndoorUnitGuide(fragment: RingtoneSettingFragment) {
            WebViewActivity.start(fragment.activity, AppUrlManager.getInstance().indoorUnitGuide, "", true, fragment.device)
        }

        /**
         * Lets callers outside the fragment run the private doorbell guide launch on a given
         * instance.
         */
        fun launchDoorbellGuide(fragment: RingtoneSettingFragment) {
            fragment.launchDoorbellGuide()
        }

        /**
         * Lets callers outside the fragment start a ringtone audition on a given instance.
         */
        fun auditionRingtone(fragment: RingtoneSettingFragment) {
            fragment.auditionRingtone()
        }
    }
    /**
     * Offset between seek bar progress and the level sent to the device: progress 0 is sent as
     * level 20, stored as duration 200.
     */
    private var minVoiceLevel=20
    override fun getLayoutId(): Int {
        return R.layout.fragment_ringtone_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(getString(R.string.chime_setting_title))
            .setOnLeftClickListener {
                 onDismiss()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setBackgroundColor(Color.WHITE)

        // Assumes the host is always a DeviceSettingActivity. With no device the screen closes and
        // returns before the ViewModel is set up, so nothing else here runs.
        device= (activity as DeviceSettingActivity).device
        if(device==null){
            onDismiss()
            return
        }
        mMineViewModel=ViewModelUtils.get(DeviceConfigViewModel::class.java,this)

        // If there are no attributes, the switch, first tip and ring group keep the visibility
        // from the layout; a name only ever makes a row visible here.
        val resp=DeviceAttributes.INSTANCE.attributes
        resp?.modifiableAttributes?.forEach {
            when(it.name)
            {
                "mechanicalDingDongSwitch"->{
                    view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).visibility= View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_tip1).visibility= View.VISIBLE
                }
                "mechanicalDingDongDuration"->{
                    view.findViewById<LinearLayout>(R.id.ll_ring_group).visibility=View.VISIBLE
                }
            }

        }

        // The "== true" check makes a null supportIndoor hide the pairing row and its tip.
        if(DeviceAttributes.INSTANCE.supportIndoor==true)
        {
            view.findViewById<CommonSettingItemView>(R.id.cs_pair).visibility= View.VISIBLE
            view.findViewById<TextView>(R.id.tv_tip2).visibility= View.VISIBLE
        }else{
            view.findViewById<CommonSettingItemView>(R.id.cs_pair).visibility= View.GONE
            view.findViewById<TextView>(R.id.tv_tip2).visibility= View.GONE
        }
        // These tags are the keys passed to setDeviceConfig and echoed back in setConfigLiveData.
        // Only "KEY_RING_TONE" takes the switch branches of the observer, and any other key takes
        // the full-screen loading branches.
        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).tag="KEY_RING_TONE"
        view.findViewById<SeekBar>(R.id.ring_seekbar).tag="KEY_RING_RONE_VOICE_SIZE"
        // Runs before the listeners below are attached, so setting the initial switch and progress
        // cannot send a request.
        updateUi()

        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).setOnCheckedChangeListener { buttonView, isChecked -> onSwitchToggled(buttonView, isChecked) }
        view.findViewById<SeekBar>(R.id.ring_seekbar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by code, as in updateVoiceSizeViews, is skipped. While the user
                // drags, each progress step sends its own request.
                if(seekBar?.isPressed==false)
                {
                    return
                }
                // Progress 30 is sent as level 50, which setDeviceVoiceSize stores as duration
                // 500.
                setDeviceVoiceSize(progress+minVoiceLevel)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        view.findViewById<CommonSettingItemView>(R.id.cs_pair).setOnClickListener {
            launchDoorbellGuide()
        }

        // Each emission pairs the request key with its state.
        mMineViewModel.setConfigLiveData.observe(viewLifecycleOwner, Observer { stringStatePair ->
            when (stringStatePair.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    if(stringStatePair.first=="KEY_RING_TONE")
                    {
                        // The toggle puts the switch back to where it was before the failed
                        // request. It is not a press, so onSwitchToggled ignores it.
                        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).toggle()
                        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).setLoadingState(0)
                        // The dialog only appears when the cached config says the switch is off.
                        showCannotOpenRingtoneDialog()
                    }else{
                        dismissLoading()
                    }
                }
                RxViewModel.State.LOADING -> {
                    if(stringStatePair.first=="KEY_RING_TONE")
                        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).setLoadingState(1)
                    else
                        showLoading()
                }
                RxViewModel.State.SUCCESS -> {
                    if(stringStatePair.first=="KEY_RING_TONE") {
                        view.findViewById<CommonSettingItemView>(R.id.switch_ringtone).setLoadingState(0)
                        updateUi()
                    }
                    else
                    {
                        dismissLoading()
                        updateUi()
                    }
                }
            }
        })
        // The audition icon spins while the request is loading and returns to the play icon on
        // success or any error.
        mMineViewModel.mAuditionData.observe(viewLifecycleOwner, Observer {
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    stopAudition()
                }
                RxViewModel.State.LOADING -> {
                    playAudition()
                }
                RxViewModel.State.SUCCESS -> {
                    stopAudition()
                }
            }
        })
    }

    /** The mechanical ding-dong switch: only a press saves it. */
    internal fun onSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Skipping changes that are not a press keeps setSwitchCheck in updateUi and the revert
        // toggle in the observer from sending requests.
        if(!buttonView.isPressed)
        {
            return
        }

        val deviceConfigReq=DeviceConfigBean()
        deviceConfigReq.serialNumber=device!!.serialNumber
        // Only the switch field is set on the request, as 1 for on and 0 for off.
        deviceConfigReq.mechanicalDingDongSwitch= (if (isChecked) 1 else 0)
        // 存储参数
        mMineViewModel.setDeviceConfig(requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).tag as String,deviceConfigReq)
    }

    private fun showCannotOpenRingtoneDialog() {
        // If the cache already has the switch on, failure shows only the toast.
        if(!DeviceConfigHelper.isMechanicalDingDongSwitch(cacheConfig)) {
            var dialog = activity?.let { it1 -> CommonCornerDialog(it1) }
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setTitleText(R.string.mechanical_chime_switch_pop_title)
                ?.setMessage(
                    GlobalSwap.resConfig(R.string.mechanical_chime_switch_pop_content)
                        .configWith(DeviceUtil.getDeviceCategray(device))
                )
                ?.setLeftText(R.string.cancel)?.setRightText(R.string.mechanical_chime_switch_pop_helpbt)
                ?.setLeftClickListener { _ ->
                    dialog?.dismiss()
                }
                ?.setRightClickListener { _ ->
                    dialog?.dismiss()
                    // The help button closes the dialog, then navigates to the basic help screen.
                    findNavController().navigate(R.id.BasicHelpFragment)
                }
            dialog?.show()
        }
    }
    internal fun setDeviceVoiceSize(voiceSize: Int) {
        val deviceConfigReq=DeviceConfigBean()
        deviceConfigReq.serialNumber=device!!.serialNumber
        // Stores ten times the level, so level 50 becomes 500; toVolumeFraction divides by 10 to
        // reverse this.
        deviceConfigReq.mechanicalDingDongDuration= voiceSize*10

        // 存储参数
        mMineViewModel.setDeviceConfig(requireView().findViewById<SeekBar>(R.id.ring_seekbar).tag as String,deviceConfigReq)
    }
    private fun playAudition() {
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).setImageResource(R.mipmap.rotate_juhua)
        // 对齐中心旋转，相对于自身
        val rotateAnimation: RotateAnimation = RotateAnimation(.0f,360.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f)
        rotateAnimation.setInterpolator(LinearInterpolator())
        // One full turn every 2000 ms, repeated until stopAudition clears the animation.
        rotateAnimation.setDuration(2000)
        rotateAnimation.setRepeatCount(Animation.INFINITE)
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).startAnimation(rotateAnimation)

    }
    private fun stopAudition() {
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).setImageResource(R.mipmap.ic_device_play)
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).clearAnimation()
    }
    private fun launchDoorbellGuide() {
        val activity=this.activity
        if(activity==null)
            return
        // The extras are put on the host activity's own intent, so they stay there after the guide
        // opens. That intent is passed on as the load parameters.
        val intent = activity.intent
        intent.putExtra("DEVICE_SERIAL_NO", device?.serialNumber);
        val url: String = AppUrlManager.getInstance().getDoorbellGuide(false)
        intent.putExtra("DEVICE_BEAN", device);
        // Request code 1000, so the result goes back to the host activity.
        WebViewActivity.startResultWithLoadParams(
            activity,
            url,
            "",
            1000,
            intent
        );
    }
    /**
     * Asks the host activity to refresh before the default back handling closes this screen.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }
    fun updateUi() {
        // A null device or serial leaves cacheConfig null, which the switch check and the seek bar
        // conversion both have to handle.
        cacheConfig = device?.serialNumber?.let { DeviceConfigHelper.getCacheConfigOrNull(it) };
        if (device?.isSupportMechanicalDingDong()==true) {

            val itemVisibility: Int
            // The switch and seek bar only work when chargingMode is 1; any other mode shows the
            // error text and link instead.
            if (device?.chargingMode==1) {
                itemVisibility = View.VISIBLE
            } else {
                itemVisibility = View.GONE
            }
            if (itemVisibility == View.VISIBLE) {
                if (DeviceConfigHelper.isMechanicalDingDongSwitch(cacheConfig)) {
                    requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).setSwitchCheck(true)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_ring_seekbar).visibility = View.VISIBLE
                    // Update the seek bar once it has been laid out
                    requireView().findViewById<SeekBar>(R.id.ring_seekbar).post { updateVoiceSizeViews() }
                } else {
                    requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).setSwitchCheck(false)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_ring_seekbar).visibility = View.GONE
                }

                requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                // The click listeners are replaced on every updateUi call, so there is always just
                // one per view.
                requireView().findViewById<ImageView>(R.id.iv_ring_audition).setOnClickListener {
                    auditionRingtone()
                }
                requireView().findViewById<TextView>(R.id.tv_ring_audition).setOnClickListener {
                    auditionRingtone()
                }
            } else {
                // In this mode the switch and seek bar are hidden, and the audition row turns into
                // an error message with a missing-item icon.
                requireView().findViewById<LinearLayout>(R.id.ll_ring_seekbar).visibility = View.GONE
                requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.tv_ring_tips).text=getString(R.string.mechanical_chime_switch)
                    requireView().findViewById<TextView>(R.id.tv_ring_audition).text=getString(R.string.mechanical_chime_switch_error)
                    requireView().findViewById<ImageView>(R.id.iv_ring_audition).setImageResource(R.mipmap.library_missing)
                    requireView().findViewById<TextView>(R.id.tv_ring_audition).setTextColor(resources.getColor(R.color.primary_dark_material_light))

                requireView().findViewById<TextView>(R.id.tv_tip).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_tip).highlightColor = 0
                requireView().findViewById<TextView>(R.id.tv_tip).movementMethod = LinkMovementMethod.getInstance()
                // Makes the link part of the tip clickable so it opens the indoor unit guide for
                // this device. The zero highlight colour above stops the tapped text being
                // highlighted.
                val single=StringUtils.getSingleSpanClick(getString(R.string.mechanical_chime_switch_error_text).dropLast(2),getString(R.string.mechanical_chime_switch_error_text_link),0xFF1484E4.toInt(),
                    View.OnClickListener {
                        WebViewActivity.start(activity,AppUrlManager.getInstance().indoorUnitGuide,"",true,device)
                    })
                requireView().findViewById<TextView>(R.id.tv_tip).text =single


            }
        }else
        {
            // Devices without mechanical ding-dong support hide the whole ring group and both
            // related tips.
            requireView().findViewById<LinearLayout>(R.id.ll_ring_group).visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_tip1).visibility= View.GONE
            requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
        }
    }
    private fun updateVoiceSizeViews() {
        val seekbar = requireView().findViewById<SeekBar>(R.id.ring_seekbar)
        // The fraction is scaled back by 100, rounded and offset by minVoiceLevel to get the bar
        // position. For example, a stored 500 gives 0.5 and sets progress to 50 - 20 = 30.
        seekbar.progress = (toVolumeFraction(cacheConfig?.mechanicalDingDongDuration) * 100).roundToInt() - minVoiceLevel

        // Shows the duration in seconds from the same fraction: a stored 500 gives 50 / 100.0 and
        // shows "0.5s".
        requireView().findViewById<TextView>(R.id.ring_size).text = "${(toVolumeFraction(cacheConfig?.mechanicalDingDongDuration) * 100).roundToInt() / 100.0}s"
    }
    private fun auditionRingtone() {
        // With no device or serial, the audition request is sent with an empty serial number.
        mMineViewModel.audition(device?.serialNumber?:"")
    }
    private fun toVolumeFraction(deviceVoice: Int?):Double {
        if (deviceVoice ==null) return 0.0
        // Integer division drops the last digit, so 505 and 500 both give 50. The result is then
        // clamped to between minVoiceLevel and the seek bar's max.
        var progress = deviceVoice/10
        if(progress<minVoiceLevel)
            progress=minVoiceLevel
        else if(progress>requireView().findViewById<SeekBar>(R.id.ring_seekbar).max)
            progress=requireView().findViewById<SeekBar>(R.id.ring_seekbar).max
        // Returns a value in hundredths, so 50 becomes 0.5; callers multiply by 100 to get the
        // level back.
        return progress*0.01;
    }

}
