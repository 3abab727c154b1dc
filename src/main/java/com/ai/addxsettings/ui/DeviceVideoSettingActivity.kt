/*
 * Builds and drives a device's video settings screen. initData turns each entry of
 * DeviceAttributes.INSTANCE.modifiableAttributes into a row inside command groups, hands the
 * groups to VideoSettingCommandSet.execute, and then calls updateUI to show or hide the dependent
 * rows. The dialog methods store the picked label in the row's tag and call
 * deviceConfigViewModel.updateAttributes. The observer set up in initListener routes each LOADING,
 * ERROR or SUCCESS result to updateItemState, which commits the pending tag, resets the row or
 * re-runs updateUI. The lateinit groups must be assigned by initData before updateUI or any
 * observer callback reads them.
 */
package com.ai.addxsettings.ui

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.AmbientLightCommand
import com.ai.addxsettings.manager.AntiFlickerSetting
import com.ai.addxsettings.manager.AntiFlickerSettingItem
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.FlickerGroup
import com.ai.addxsettings.manager.Mode12HoursGroup
import com.ai.addxsettings.manager.NightVersionSwitchItem
import com.ai.addxsettings.manager.NightVisionColorCommand
import com.ai.addxsettings.manager.NightVisionGroup
import com.ai.addxsettings.manager.RadioChoiceCommand
import com.ai.addxsettings.manager.RotateCommandGroup
import com.ai.addxsettings.manager.SwitchEncodeGroup
import com.ai.addxsettings.manager.TimeFormat12hSwitchItem
import com.ai.addxsettings.manager.VideoResolutionItem
import com.ai.addxsettings.manager.VideoSettingCommandSet
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.SleepPlanValues
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.blankj.rxbus.RxBus
import com.ai.addxbase.mvvm.RxViewModel

class DeviceVideoSettingActivity : BaseDeviceConfigActivity() {
    companion object {
        /**
         * Starting value of mCurrent, which is kept until an RxBus "mCurrent" event arrives.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Resolves a string resource through GlobalSwap.resConfig, specialised by the category
         * that DeviceUtil.getDeviceCategray derives from the model category stored in
         * DeviceAttributes.INSTANCE.
         */
        private fun resolveConfigString(res: Int) = GlobalSwap.resConfig(res).configWith(
            DeviceUtil.getDeviceCategray(
                DeviceAttributes.INSTANCE.modelCategory))
    }

    /**
     * Position 0 is read as the AntiFlickerSetting switch and position 1 as the
     * AntiFlickerSettingItem frequency row. Every lookup uses elementAtOrNull with as?, so a
     * missing or differently typed entry yields null and that row is silently skipped.
     */
    private lateinit var antiFlickerCommands: FlickerGroup
    private lateinit var recordingCommands: RotateCommandGroup;
    private lateinit var nightVisionCommands: NightVisionGroup
    private lateinit var avLinkageCommands: SwitchEncodeGroup
    /**
     * Created only when modifiableAttributes contains "video12HourSwitch". While it is null,
     * updates for that attribute do nothing.
     */
    private var hoursChangeCommands: Mode12HoursGroup? = null
    override fun getLayoutId2(): Int {
        return R.layout.activity_video_setting
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.video_settings)
    }

    /**
     * Set by the RxBus subscription in initListener and forwarded to SwitchEncodeActivity by
     * toSwitchEncodeActivity.
     */
    var mCurrent: Int = DEFAULT_VALUE
    /**
     * Maps one attribute update to its row. loadState true means the request is in flight.
     * throwable true means it failed and false means it succeeded. The calls pass (true, null)
     * for loading, (false, true) for errors and (false, false) for success.
     */
    private fun updateItemState(attrName: String?, loadState: Boolean, throwable: Boolean?) {
        // Only the nightVisionMode branch reads state. For example, (false, true) gives 2, so the
        // radio pair is settled and its pending tag cleared.
        val state = when (loadState) {
            true -> 1
            else -> 2
        }
        when (attrName) {
            "videoAntiFlickerSwitch" -> {
                // The switch shows loading state 1 while the request runs and 0 afterwards. A
                // failure calls reset() to revert the toggle, and a success calls updateUI so the
                // frequency row follows the new switch value.
                val item = antiFlickerCommands.commands.elementAtOrNull(0) as? AntiFlickerSetting
                item?.item?.setLoadingState(if (loadState) 1 else 0)
                if (!loadState) {
                    if (throwable == true) item?.item?.reset()
                    else updateUI()
                }
            }
            "videoAntiFlickerFrequency" -> {
                // Only success matters here. The tag holds the label picked in
                // showChooseAntiFlickerDialog, and it becomes descText only once the device
                // accepts it, so loading and errors leave the old text shown.
                if (throwable == false) {
                    val item = antiFlickerCommands.commands.elementAtOrNull(1) as? AntiFlickerSettingItem
                    item?.item?.let {
                        it.descText = it.tag as String?
                    }
                }
            }
            "videoResolution" -> {
                // Same commit-on-success pattern, using the tag set by showChooseResolutionDialog.
                if (throwable == false) {
                    val item = recordingCommands.commands.elementAtOrNull(0) as? VideoResolutionItem
                    item?.item?.let {
                        it.descText = it.tag as String?
                    }
                }
            }
            "nightVisionSwitch" -> {
                // A success calls updateUI, which shows or hides the color-mode radios, the
                // sensitivity row and the title text to match the switch.
                val item = nightVisionCommands.getItem(attrName) as? NightVersionSwitchItem
                item?.getItem()?.setLoadingState(if (loadState) 1 else 0)
                if (!loadState) {
                    if (throwable == true) {
                        item?.getItem()?.reset()
                    } else {
                        updateUI()
                    }
                }
            }
            "video12HourSwitch" -> {
                // Unlike the other switches, a success here does not call updateUI, because no
                // other row depends on this one. Only a failure resets the toggle.
                val item = hoursChangeCommands?.commands?.elementAtOrNull(0) as? TimeFormat12hSwitchItem
                item?.item?.setLoadingState(if (loadState) 1 else 0)
                if (!loadState && throwable == true) {
                    item?.item?.reset()
                }
            }
            "nightVisionMode" -> {
                // A radio whose tag is true is treated as the pending choice. Once the request
                // finishes (state 2), an error restores the check to the other radio and a success
                // confirms it; the tag is then cleared so later updates ignore that radio.
                val blackbtn = nightVisionCommands.getItem(SleepPlanValues.WHITE) as? NightVisionColorCommand
                val redbtn = nightVisionCommands.getItem(SleepPlanValues.INFRARED) as? RadioChoiceCommand
                if (blackbtn?.item?.tag == true) {
                    blackbtn?.item?.setState(state)
                    // Example: the blackbtn radio is pending and the request fails, so redbtn is
                    // checked again and blackbtn is unchecked.
                    if (state == 2) {
                        if (throwable == true) {
                            redbtn?.item?.check(true)
                            blackbtn?.item?.check(false)
                        } else {
                            blackbtn?.item?.check(true)
                            redbtn?.item?.check(false)
                        }
                        blackbtn?.item?.setTag(false)
                    }
                }
                // Mirrors the block above for redbtn. If both tags were true, both blocks run and
                // this one decides the final checks.
                if (redbtn?.item?.tag == true) {
                    redbtn?.item?.setState(state)
                    if (state == 2) {
                        if (throwable == true) {
                            blackbtn?.item?.check(true)
                            redbtn?.item?.check(false)
                        } else {
                            redbtn?.item?.check(true)
                            blackbtn?.item?.check(false)
                        }
                        redbtn?.item?.setTag(false)
                    }
                }
            }
            "nightVisionSensitivity" -> {
                // Commits the label stored by showAmbientLightSensitivityDialog, but only on
                // success.
                val item = nightVisionCommands.getItem(attrName) as? AmbientLightCommand
                if (throwable == false) {
                    item?.item?.let {
                        it.descText = it.tag as String?
                    }

                }
            }
        }
    }

    override fun initListener() {
        // Subscribes this activity under the RxBus tag "mCurrent". The !! throws if an event
        // carries null.
        RxBus.getDefault().subscribe(this, "mCurrent", object : RxBus.Callback<Int?>() {
            override fun onEvent(p0: Int?) {
                mCurrent = p0!!;
            }

        })
        // Each emitted pair carries an attribute name and a request state, and the observer is
        // bound to this activity's lifecycle.
        val updateAttributesData: LiveData<Pair<String?, RxViewModel.State>> = deviceConfigViewModel.updateAttributesData
        updateAttributesData.observe(this, androidx.lifecycle.Observer { stringStatePair ->
            val first = stringStatePair.first
            // A null state is handled as ERROR, so it shows the toast and reverts the row. States
            // not listed below are ignored.
            when (stringStatePair.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.LOADING -> updateItemState(first, true, null)
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    app.util.ToastUtils.showShort(R.string.open_fail_retry)
                    updateItemState(first, false, true)
                }
                RxViewModel.State.SUCCESS -> updateItemState(first, false, false)
                else -> {
                }
            }
        })
    }

    override fun initData() {
        // Every group is created fresh here, so the rows reflect only the current contents of
        // modifiableAttributes.
        val videoSetting = VideoSettingCommandSet()
        recordingCommands = RotateCommandGroup()
        antiFlickerCommands = FlickerGroup()
        nightVisionCommands = NightVisionGroup()
        avLinkageCommands = SwitchEncodeGroup()
        // The starlight row is added before the attribute loop, independent of
        // modifiableAttributes.
        if (DeviceAttributes.INSTANCE.supportStarlightSensor == true) {
            nightVisionCommands.setStarlightSensor("starLightSensor")
        }
        // Names not matched below are ignored. If modifiableAttributes is null, the groups stay
        // empty and every later lookup returns null.
        DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
            when (it.name) {
                "nightVisionSensitivity" -> nightVisionCommands.setAmbientLightSensitivity(it, "nightVisionSensitivity")
                "nightVisionSwitch" -> nightVisionCommands.setNightVisionSwitch(it)
                "videoAntiFlickerFrequency" -> antiFlickerCommands.setFlickerHZ(it)
                "nightVisionMode" -> if (DeviceAttributes.INSTANCE.supportWhiteLight == true) {
                    LogUtils.d(logTag, "nightVisionMode----->"+it.value)
                    nightVisionCommands.setWhiteMode(it,  SleepPlanValues.INFRARED)
                    nightVisionCommands.setColorMode(it, SleepPlanValues.WHITE)
                }
                "videoAntiFlickerSwitch" -> antiFlickerCommands.setAntiFlicker(it)
                "videoResolution" -> recordingCommands.setRotateResolution(it)
                "liveStreamCodec" -> avLinkageCommands.setSwitchEncodeCommand()
                "video12HourSwitch" -> hoursChangeCommands = Mode12HoursGroup().also { e -> e.set12Hours(it) }
                "videoFlipSwitch" -> recordingCommands.setRotateVideo()
            }
        }
        videoSetting.setRecordingCommands(recordingCommands)
        videoSetting.setAntiFlickerCommands(antiFlickerCommands)
        hoursChangeCommands?.let {
            videoSetting.setHoursChangeCommands(it)
        }
        videoSetting.setNightVisionCommands(nightVisionCommands)
        videoSetting.setAVLinkageCommands(avLinkageCommands)
        // updateUI runs after execute so that the initial visibility matches the switch states the
        // rows were built with.
        videoSetting.execute(this)
        updateUI()
    }

    /**
     * Shows the frequency row only while anti-flicker is checked, and the color radios and
     * sensitivity row only while night vision is checked. A switch that is absent counts as
     * unchecked.
     */
    override fun updateUI() {
        val antiFlicker = antiFlickerCommands.commands.elementAtOrNull(0) as? AntiFlickerSetting
        val isCheck = (antiFlicker?.item?.isChecked ?: false)
        val antiFlickerHz = antiFlickerCommands.commands.elementAtOrNull(1) as? AntiFlickerSettingItem
        antiFlickerHz?.item?.visibility = if (isCheck) View.VISIBLE else View.GONE
        val nightVisionSwitch = nightVisionCommands.getItem("nightVisionSwitch") as? NightVersionSwitchItem
        val isChecked = nightVisionSwitch?.getItem()?.isChecked ?: false
        val blackbtn = nightVisionCommands.getItem(SleepPlanValues.WHITE) as? NightVisionColorCommand
        blackbtn?.itemLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        val redbtn = nightVisionCommands.getItem(SleepPlanValues.INFRARED) as? RadioChoiceCommand
        redbtn?.itemLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        val item = nightVisionCommands.getItem("nightVisionSensitivity") as? AmbientLightCommand
        item?.item?.visibility = if (isChecked) View.VISIBLE else View.GONE
        // The night-vision description is the TextView tagged "true" inside the base group layout.
        // If that view is not found, the text step is skipped.
        val viewParent = DeviceSettingViewFactory.getBaseGroupUI(this)
        viewParent?.let {
            val titleView: TextView? = it.findViewWithTag<TextView>("true")
            titleView?.visibility = View.VISIBLE
            // With white light, the description is hidden when night vision is on and shows the
            // off text when it is off. Without white light, it always shows, with the on or off
            // text.
            if (DeviceAttributes.INSTANCE.supportWhiteLight == true) {
                if (isChecked) {
                    titleView?.visibility = View.GONE
                }else{
                    titleView?.text = resolveConfigString(R.string.night_vision_off_descr)
                }
            }else{
                if (isChecked) {
                    titleView?.text = resolveConfigString(R.string.night_vision_on_descr)
                }else{
                    titleView?.text = resolveConfigString(R.string.night_vision_off_descr)
                }
            }
        }
    }

    /**
     * Labels come from DeviceSettingHelper.getTextByOption, one per option in the same order. The
     * chosen position therefore indexes modifiable.options directly, and the two lists must stay
     * aligned.
     */
    fun showAmbientLightSensitivityDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        val displayedValues: MutableList<String> = arrayListOf()
        modifiable.options?.forEach {
            displayedValues.add(DeviceSettingHelper.getTextByOption(activity, modifiable.name, it.toString()))
        }
        CommonBottomDialog.Builder(this).displayedValues(displayedValues.toTypedArray()).itemClick(object : CommonBottomDialog.ItemClickListener {
            override fun onItemClick(position: Int, text: String) {
                val item = nightVisionCommands.getItem(modifiable.name) as? AmbientLightCommand
                // Picking the text already shown in descText sends nothing. descText changes only
                // after a confirmed success.
                if (text == item?.item?.descText) return
                val item1 = nightVisionCommands.getItem(modifiable.name) as? AmbientLightCommand
                // Holds the label as pending. updateItemState copies it into descText when the
                // update succeeds.
                item1?.item?.tag = text
                deviceConfigViewModel.updateAttributes(modifiable.name, modifiable.options?.get(position))
            }
        }).show()
    }

    /**
     * Works like the ambient-light dialog, but for the anti-flicker frequency row at position 1,
     * and only a success commits the label.
     */
    fun showChooseAntiFlickerDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        val displayedValues: MutableList<String> = arrayListOf()
        modifiable.options?.forEach {
            displayedValues.add(DeviceSettingHelper.getTextByOption(activity, modifiable.name, it.toString()))
        }
        CommonBottomDialog.Builder(this).displayedValues(displayedValues.toTypedArray()).itemClick(object : CommonBottomDialog.ItemClickListener {
            override fun onItemClick(position: Int, text: String) {
                val item = antiFlickerCommands.commands.elementAtOrNull(1) as? AntiFlickerSettingItem
                if (text == item?.item?.descText) return
                val item1 = antiFlickerCommands.commands.elementAtOrNull(1) as? AntiFlickerSettingItem
                item1?.item?.setTag(text)
                deviceConfigViewModel.updateAttributes(modifiable.name, modifiable.options?.get(position))
            }
        }).show()
    }

    /**
     * Works like the other choice dialogs, for the resolution row at position 0 of
     * recordingCommands.
     */
    fun showChooseResolutionDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        val displayedValues: MutableList<String> = arrayListOf()
        modifiable.options?.forEach {
            displayedValues.add(DeviceSettingHelper.getTextByOption(this, modifiable.name, it.toString()))
        }
        CommonBottomDialog.Builder(this).displayedValues(displayedValues.toTypedArray()).itemClick(object : CommonBottomDialog.ItemClickListener {
            override fun onItemClick(position: Int, text: String) {
                val item = recordingCommands.commands.elementAtOrNull(0) as? VideoResolutionItem
                if (text == item?.item?.descText) return
                val resolution = recordingCommands.commands.elementAtOrNull(0) as? VideoResolutionItem
                resolution?.item?.tag = text
                deviceConfigViewModel.updateAttributes(modifiable.name, modifiable.options?.get(position))
            }
        }).show()
    }

    /**
     * An informational dialog about the starlight sensor. Its button listener is attached after
     * show().
     */
    fun showStarLightSensorDialog() {
        NotificationDialog(context).apply {
            setTitleText(R.string.starlight_sensor_title)
            setMessage(R.string.starlight_sensor_descr)
            setBtnText(R.string.close_btn)
            show()
            setOnButtonClickedListener(SettingClickListener(this, 3))
        }
    }
    /**
     * Passes the device bean and mCurrent under the extra keys "DEVICE_BEAN" and "mCurrent", so
     * the target activity must read those same keys.
     */
    fun toSwitchEncodeActivity(context: Context, deviceBean: DeviceBean?) {
        val intent = Intent(context, SwitchEncodeActivity::class.java)
        intent.putExtra("DEVICE_BEAN", deviceBean)
        intent.putExtra("mCurrent", mCurrent)
        context.startActivity(intent)
    }
}
