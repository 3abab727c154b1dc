/*
 * Static helpers for the device settings screens: the set of setting item ids to show, a display
 * string for device state, the remove-device confirmation dialog and entry into SD card playback.
 * buildSettingItemVisibleOrNot picks numeric ids from admin rights, offline and sleep state, SIM
 * type, VIP status and device support flags. showUnbindDialogAndExcDeleteIfNeed re-registers the
 * delete observer on each call so observers do not pile up across dialogs. toPlaybackIfCan traces
 * the click, then checks update and forced-OTA state before leaving the screen.
 */
package com.ai.addxsettings.ui

import app.settings.telemetry.SettingsReporterRegistry
import analytics.tracking2.TrackManager
import actions.DeviceTypes
import app.prefs.AppPrefs
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.devicebind.ui.DialogClickListener
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.playback.PlaybackActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.blankj.rxbus.RxBus

class DeviceSettingUtils {

    companion object {

        /**
         * 获取当前界面应该隐藏还是显示哪些布局，只需要在相应的界面添加一个标记即可
         * (returns the ids of the setting items to show)
         **/
        @JvmStatic
        fun buildSettingItemVisibleOrNot(device: DeviceBean, isShared: Boolean): HashSet<Int> {
            var ids = HashSet<Int>()
            ids.clear()

            // Admins can get the full item set; non-admins get at most 2004, 2015 and 2012.
            if (device.isAdmin()) {
                // An offline admin device adds nothing here, so it returns at most {2012} from the
                // final delete check.
                if (!device.isDeviceOffline()) {
                    val sim_third_party_type = device.simThirdParty

                    // A 4G device whose SIM third-party type is exactly 0 and whose 4G data VIP
                    // flag is not true (null counts as not true) gets only 2011 here, skipping
                    // every other admin item.
                    if (device.is4GDevice() && sim_third_party_type != null && 0 == sim_third_party_type
                        && true != device.device4GDataVip) {
                        ids.add(2011)
                    } else if (device.isSupportSleep() && device.isDeviceSleep()) {
                        //支持休眠并且设备休眠中
                        if (AppPrefs.getInstance(MyApp.getInstance()).shouldHideDeleteDeviceFuntion()) {
                            LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.GONE")
                        } else {
                            LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.VISIBLE")
                            ids.add(2012)
                        }
                        // A sleeping device adds the sleep connection types and returns early,
                        // which skips the shared delete check at the end; that is why the same
                        // check is repeated just above.
                        ids.addAll(DeviceTypes.types.getTYPE_SLEEP_CONN().toMutableList())
                        return ids
                    } else {
                        // Shared devices show 2004 whenever the SD card is normal; owned devices
                        // also need SD card slot support, and a null support chain counts as
                        // unsupported.
                        if (isShared) {
                            if (device.isSdCardNormal) {
                                ids.add(2004)
                            }
                        } else {
                            if (device.isSdCardNormal) {
                                if (device.deviceSupport?.supportJson?.supportSDCardslot() == true) {
                                    ids.add(2004)
                                }
                            }
                        }

                        // 2002 shows for a VIP user or device, and always when not running inside
                        // the SDK.
                        if (AppPrefs.getInstance(MyApp.getInstance()).isVipUserOrDevice(device) || !AppFuntionHelper.isUseingInSDK()) {
                            ids.add(2002)
                        }
                        ids.add(2021)

                        ids.add(2001)

                        // 2007 follows the same shared versus slot-support rule as 2004 but
                        // ignores the SD card state.
                        if (isShared) {
                            ids.add(2007)
                        } else {
                            if (device.deviceSupport?.supportJson?.supportSDCardslot() == true) {
                                ids.add(2007)
                            }
                        }

                        if (device.isSupportRecLamp()) {
                            ids.add(2008)
                        }

                        if (device.deviceSupport?.supportManualFloodlightSwitch == true) {
                            ids.add(20081)
                        }

                        ids.add(2009)
                        ids.add(2011)
                        // 2022 is withheld from shared devices.
                        if (!isShared) {
                            ids.add(2022)
                        }
                        ids.add(2017)
                        if (device.supportRotateCalibration()) {
                            ids.add(2023)
                        }
                        if (device.isSupportDeviceCall()) {
                            ids.add(2018)
                        }

                        if (device.deviceSupport?.supportIndoor == true || device.isSupportMechanicalDingDong()) {
                            ids.add(2019)
                        }
                        if (device.isSupportChargeAutoPowerOn()) {
                            ids.add(2020)
                        }
                    }
                }
            } else {
                // Non-admins see 2004 only when online, awake and the SD card is normal; 2015 is
                // added regardless of state.
                if (!device.isDeviceOffline() && !device.isDeviceSleep()) {
                    if(device.isSdCardNormal) {
                        ids.add(2004)
                    }
                }

                ids.add(2015)
            }

            // Reached by every path except the sleeping-admin early return. Example: an online,
            // awake non-admin with a normal SD card and delete not hidden gets {2004, 2015, 2012}.
            if (AppPrefs.getInstance(MyApp.getInstance()).shouldHideDeleteDeviceFuntion()) {
                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.GONE")
            } else {
                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.VISIBLE")
                ids.add(2012)
            }

            return ids
        }

        /**
         * Offline is checked before sleep mode, and sleep mode before standby; shared devices use
         * their own status strings for offline and online.
         */
        @JvmStatic
        @JvmOverloads
        fun getStateString(c: Context, device: DeviceBean, isShared: Boolean = false): String {
            if (device.isDeviceOffline()) {
                return if (isShared) c.getString(R.string.set_info_status1) else c.getString(R.string.offline)
            }

            if (device.isDeviceSleep()) {
                return c.getString(R.string.sleep_mode)
            }

            // A null deviceModel or canStandby counts as able to stand by, so awake must equal 1
            // to show online. For example, awake 0 on a non-shared device yields the sleep string.
            if (device.deviceModel?.canStandby != false) {
                val awake = device.awake
                if (awake == 1) {
                    return if (isShared) c.getString(R.string.set_info_status2) else c.getString(R.string.online)
                } else {
                    return c.getString(R.string.sleep)
                }
            } else {
                return if (isShared) c.getString(R.string.set_info_status2) else c.getString(R.string.online)
            }
        }

        /**
         * 设备删除/设备解绑
         */
        @JvmStatic
        fun showUnbindDialogAndExcDeleteIfNeed(deviceBean: DeviceBean, model: DeviceConfigViewModel, lifeOwner: BaseActivity, isShared: Boolean): Dialog {
            // Drops earlier observers of the delete LiveData for this owner before a fresh
            // DeviceDeleteObserver is added below, so one delete result is not handled twice.
            model.deleteDeviceLiveData.removeObservers(lifeOwner)

            val dialog = CommonCornerDialog(lifeOwner).apply {
                setTitleText(GlobalSwap.resConfig(R.string.sure_to_remove_device).configDevice())
                // Keeps the dialog open after the confirm click; the DialogClickListener is handed
                // the dialog itself along with the model and device.
                dismissAfterRightClick = false
                setMessage(GlobalSwap.resConfig(R.string.remove_device_des).configDevice())
                setRightClickListener(DialogClickListener(model, deviceBean, isShared,this, 1))
                show()
            }
            model.deleteDeviceLiveData.observe(lifeOwner, DeviceDeleteObserver(lifeOwner, deviceBean))

            return dialog
        }

        @JvmStatic
        fun toPlaybackIfCan(context: BaseActivity, device: DeviceBean, helper: DeviceSettingHelper) {
            // The click is traced before any check, so blocked attempts are counted too; the !!
            // throws if no SettingsReporterRegistry tracker is returned.
            TrackManager.getInstance<Any>().getTrackInstance(SettingsReporterRegistry::class.java)!!.trace("sdcardPlaybackEnterClick")
            if (helper.isUpdating()) {
                return
            }
            // A forced OTA shows the OTA dialog instead of opening playback.
            if (device.needForceOta()) {
                helper.showNeedOtaDialog()
                return
            }
            // Devices with SD card cooldown support post the device on the RxBus tag
            // EVENT_OLD_SD_REVIEW and finish this screen; others open PlaybackActivity with the
            // device under DEVICE_BEAN.
            if (device.isSupportSdCardCooldown()) {
                RxBus.getDefault().post(device, "EVENT_OLD_SD_REVIEW")
                context.finish()
            } else {
                val intent = Intent(context, PlaybackActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                context.startActivity(intent)
            }
        }
    }
}
