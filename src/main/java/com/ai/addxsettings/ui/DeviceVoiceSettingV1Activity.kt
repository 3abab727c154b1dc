/*
 * Audio settings screen for one device. initData sorts the device's modifiable attributes by name
 * into four command groups, attaches them to an AudioCommandGroup and executes it against this
 * activity. addListeners watches the view model's attribute-update pairs of name and state. For
 * each pair, updateItemState finds the matching command at a fixed index in its group and updates
 * its loading, reset or checked-ring state. Every lookup uses a safe cast, so a slot holding
 * another command type gives null and that update changes nothing.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.AudioCommandGroup
import com.ai.addxsettings.manager.AudioRecordingSwitchCommand
import com.ai.addxsettings.manager.CommandGroup
import com.ai.addxsettings.manager.DeviceSettingsGroup
import com.ai.addxsettings.manager.DoorBellRingCommand
import com.ai.addxsettings.manager.LanguageSettingCommand
import com.ai.addxsettings.manager.SeekbarCommand
import com.ai.addxsettings.manager.VoiceCommandGroup
import com.ai.addxsettings.manager.VoiceRecordSettingItem
import com.ai.addxsettings.manager.VoiceVolumeCommand
import com.ai.addxsettings.manager.VolumeCommandGroup
import com.ai.addxsettings.manager.VolumeSeekbarCommand
import com.ai.addxsettings.ui.fragment.DoorbellRingKeyFragment
import com.ai.addxsettings.utils.DeviceAttributes
import com.blankj.rxbus.RxBus

class DeviceVoiceSettingV1Activity : BaseDeviceConfigActivity() {
    override fun getLayoutId2() = R.layout.activity_device_base_info
    /**
     * Like the other lateinit groups, this is assigned only in initData; an attribute update that
     * reaches updateItemState before then throws UninitializedPropertyAccessException.
     */
    lateinit var mVoiceCommand: AudioCommandGroup
    lateinit var mVoiceInfoCommands: DeviceSettingsGroup
    lateinit var mAlarmCommands: VolumeCommandGroup
    lateinit var mReceiverCommands: VoiceCommandGroup
    lateinit var mIntercomVolumeCommands: CommandGroup

    /**
     * Stays null until jumpDoorbellRing runs, so "doorBellRing" updates only reach a ring list
     * that has been opened.
     */
    private var doorbellRingKeyFragment: DoorbellRingKeyFragment? = null

    override fun getToolBarTitle(): String {
        return getString(R.string.audio_setting)
    }

    override fun updateUI() {
    }

    override fun addListeners() {
        deviceConfigViewModel.updateAttributesData.observe(this) {
            val key = it.first
            val status = it.second
            // A null state counts as ERROR, so it shows the failure toast and resets the item like
            // a real failure.
            when (status ?: RxViewModel.State.ERROR) {
                RxViewModel.State.LOADING -> updateItemState(key, true, false)
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    updateItemState(key, false, true)
                }

                RxViewModel.State.SUCCESS -> updateItemState(key, false, false)

                else -> {}
            }
        }
    }

    /**
     * isError is nullable and only an explicit true triggers a reset; while isLoading is true the
     * items just show a spinner (state 1), and any finished state clears it (state 0).
     */
    private fun updateItemState(attributeName: String?, isLoading: Boolean, isError: Boolean?) {
        when (attributeName) {
            "recordingAudioSwitch" -> {
                // The recording switch is expected at index 1 of the receiver group and the live
                // switch at index 0.
                val commandItem =
                    mReceiverCommands.commands.elementAtOrNull(1) as? VoiceRecordSettingItem
                commandItem?.item?.setLoadingState(if (isLoading) 1 else 0)
                // Reverts the switch only after a failed request, not while it is still loading.
                if (!isLoading && isError == true) {
                    commandItem?.item?.reset()
                }

            }

            "doorBellRing" -> {
                // Ring changes have no loading indicator; once finished, the ring list's checked
                // key is synced to the command item's tag.
                if (!isLoading) {
                    val commandItem =
                        mVoiceInfoCommands.commands
                            .elementAtOrNull(1) as? DoorBellRingCommand
                    doorbellRingKeyFragment?.adapter?.setCheckKey(commandItem?.item?.tag.toString())
                }
            }

            "voiceVolume" -> {
                // Any finished state closes the loading dialog, and only a failure resets the
                // slider.
                if (!isLoading) {
                    dismissLoadingDialog()
                    val commandItem =
                        mVoiceInfoCommands.commands.elementAtOrNull(2) as? VoiceVolumeCommand
                    if (isError == true && commandItem != null) {
                        commandItem.item?.reset()
                    }
                }
            }

            "liveAudioSwitch" -> {
                val commandItem =
                    mReceiverCommands.commands.elementAtOrNull(0) as?
                            AudioRecordingSwitchCommand
                commandItem?.item?.setLoadingState(if (isLoading) 1 else 0)
                if (!isLoading && isError == true) {
                    commandItem?.item?.reset()
                }
                // Broadcast the current live audio switch state for this device
                RxBus.getDefault().post(
                    "${device.serialNumber}#addx#${commandItem?.item?.isChecked}",
                    "LIVE_RECEIVER_VOICE_SWITCH"
                )
            }

            "alarmVolume" -> {
                // Same finish handling as voiceVolume, using the first command of the alarm group.
                if (!isLoading) {
                    dismissLoadingDialog()
                    val commandItem =
                        mAlarmCommands.commands.elementAtOrNull(0) as? VolumeSeekbarCommand
                    if (isError == true && commandItem != null) {
                        commandItem.item?.reset()
                    }
                }
            }

            "liveSpeakerVolume" -> {
                // Same finish handling, using the first command of the intercom group.
                if (!isLoading) {
                    dismissLoadingDialog()
                    val commandItem =
                        mIntercomVolumeCommands.getCommands().elementAtOrNull(0) as? SeekbarCommand
                    if (isError == true && commandItem != null) {
                        commandItem.item?.reset()
                    }
                }
            }
        }
    }

    override fun initData() {
        mVoiceCommand = AudioCommandGroup()
        mAlarmCommands = VolumeCommandGroup()
        mVoiceInfoCommands = DeviceSettingsGroup()
        mReceiverCommands = VoiceCommandGroup()
        mIntercomVolumeCommands = CommandGroup()

        // If attributes or their list is null, no commands are added and the empty groups are
        // still executed; names not matched here are ignored.
        DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.forEach {
            when (it.name) {
                "liveAudioSwitch" -> {
                    mReceiverCommands.setLiveReceiverVoiceCommand(it)
                }

                "recordingAudioSwitch" -> {
                    mReceiverCommands.setRecordReceiverVoiceCommand(it)
                }

                "doorBellRing" -> {
                    // Adds a ring command only when the value's string form is not empty.
                    if (it.value != null && it.value.toString().isNotEmpty()) {
                        mVoiceInfoCommands.setDeviceRing(it)
                    }
                }

                "voiceVolume" -> {
                    mVoiceInfoCommands.setDeviceVolumeCommand(it)
                }

                "voiceLanguage" -> {
                    mVoiceInfoCommands.setDeviceLanguage(it)
                }

                "alarmVolume" -> {
                    mAlarmCommands.setAlarmVolume(it)
                }

                "liveSpeakerVolume" -> {
                    mIntercomVolumeCommands.setIntercomVolume(it)
                }
            }
        }
        // The groups are attached only after they are filled, and execute runs last so it sees
        // every command.
        mVoiceCommand.setAlarmVolumeCommands(mAlarmCommands)
        mVoiceCommand.setVoiceInfoCommands(mVoiceInfoCommands)
        mVoiceCommand.setReceiverCommands(mReceiverCommands)
        mVoiceCommand.setIntercomVolumeCommands(mIntercomVolumeCommands)
        mVoiceCommand.execute(this)
    }

    /**
     * Divides the slider range at 50: values up to 50 use the low icon, values above 50 use the
     * high icon.
     */
    private val maxVolume = 100

    /**
     * Example: 0 shows voice_no, 30 shows voice_min, 80 shows voice_max; any nonzero value up to
     * 50 also falls into the middle branch.
     */
    fun setVoiceIcon(mDeviceVoiceSeekbar: AddxSeekbar?, position: Int) {
        if (mDeviceVoiceSeekbar != null) {
            if (position == 0) {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.voice_no)
            } else if (position <= maxVolume / 2) {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.voice_min)
            } else {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.voice_max)
            }
        }
    }

    /**
     * Unlike setVoiceIcon, zero and low values share ring_min; only values above 50, such as 75,
     * switch to ring_max.
     */
    fun setRingIcon(mDeviceVoiceSeekbar: AddxSeekbar?, position: Int) {
        if (mDeviceVoiceSeekbar != null) {
            if (position == 0) {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.ring_min)
            } else if (position <= maxVolume / 2) {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.ring_min)
            } else {
                mDeviceVoiceSeekbar.setLeftIcon(R.mipmap.ring_max)
            }
        }
    }

    /**
     * Stores the fragment before navigating so that later ring updates can reach its adapter.
     */
    fun jumpDoorbellRing() {
        val fragment = DoorbellRingKeyFragment()
        doorbellRingKeyFragment = fragment
        jumpToPage(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check uses only resultCode, whatever the requestCode.
        if (resultCode == 1006) {
            LogUtils.d(
                logTag,
                "REQUEST_CODE_DEVICE_LANGUAGE====$requestCode===$resultCode===${data == null}"
            )
            // Reloads the cached config first so that deviceLanguage reflects the new choice
            // before the label is rebuilt.
            config = getCacheConfig()
            Toaster.showShort(R.string.toast_change_language)
            // The language label is the entry of the device_language array at the index
            // LanguageUtils gives for the language, using an empty string when it is null.
            val commandItem =
                mVoiceInfoCommands.commands.elementAtOrNull(0) as? LanguageSettingCommand
            commandItem?.item?.descText = resources
                .getStringArray(R.array.device_language)[LanguageUtils.getPosition(config?.deviceLanguage.orEmpty())]
        }

    }

}
