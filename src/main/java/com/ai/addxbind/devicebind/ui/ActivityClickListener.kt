/*
 * Routes clicks from several bind-flow screens and one dialog through a single
 * View.OnClickListener. The constructor stores an untyped target and a case number. onClick
 * switches on that number, casts the target to the type that case expects and calls into it.
 * Because the cast is unchecked, pairing a case number with a target of the wrong type only fails,
 * with a ClassCastException, when the view is clicked. Case 1 copies shared state from
 * BleWifiManager.INSTANCE into an intent, then posts an RxBus string event. Any number other than
 * 0 to 9 goes to WifiAPConnectFragment.onGotItClick.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.app.Application
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.blankj.rxbus.RxBus
import com.google.android.material.textfield.TextInputEditText
import com.belvovia.common.utils.ActivityTracker

/**
 * Click handler shared by several screens; [caseId] selects the action and the type of [target].
 */
class ActivityClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener{

    /**
     * T is erased, so this cast checks nothing itself; the ClassCastException surfaces where the
     * result is used as the concrete type inferred at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getT(): T = target as T

    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                getT<BindCameraAPSearchingActivity>().onNetDialogClick(v)
            }
            1 -> {
                // Nothing is written unless both mBindItem and its wirelessDevice are non-null,
                // but the RxBus post below runs in every case.
                getT<APSetDeviceNameActivity>().run {
                    BleWifiManager.INSTANCE.mBindItem?.wirelessDevice?.apply {
                        deviceInfo?.let { info ->
                            val deviceName = (findViewByIdCached(this@run, R.id.et_device_name) as TextInputEditText).text.toString()
                            info.deviceName = deviceName
                            APDeviceManager
                                .INSTANCE
                                .updateLocalApDeviceName(userSn, info.deviceName ?: "")
                        }

                        // These extras are written even when deviceInfo is null, in which case
                        // DEVICE_SERIAL_NO is put as null.
                        intent.putExtra("USERSN", userSn)
                        intent.putExtra("DEVICE_SERIAL_NO", deviceInfo?.serialNumber)
                        intent.putExtra("WIFI_SSID", apSSID)
                        intent.putExtra("WIFI_PASSWORD", apPassword)
                        intent.putExtra("WIFI_SAVE_PASSWORD", safePassword)
                    }
                    // Subscribers registered on the default RxBus for this string tag receive it.
                    RxBus.getDefault().post("CLOSE_AP_BIND_ACTIVITYS")
                }
            }

            2 -> {
                getT<APSetPasswordActivity>().run {
                    ActivityJumper.jumpToApDeviceList(this)
                }
            }

            3 -> {
                getT<AddAPDevice2Activity>().onApConnectClick()
            }
            4 -> {
                getT<BindDeviceCourseActivity>().run {
                    // Whether a ChooseWifiActivity is still alive decides between the rebind page
                    // and the guide-success route.
                    val activity = ActivityTracker.getActivitieByApplication(
                        MyApp.getInstance().applicationContext as Application?, "ChooseWifiActivity"
                    )
                    val intent = Intent()
                    // The found activity's extras are copied so the rebind page receives the same
                    // arguments, with PAGE_ACTION_FROM added on top.
                    if (activity != null && activity.intent != null) {
                        intent.putExtras(activity.intent)
                    }
                    intent.putExtra("PAGE_ACTION_FROM", "zendeskUrl")
                    if (activity != null) {
                        ChooseWifiActivity.startReBindPage(
                            this,
                            intent,
                            6
                        )
                    } else {
                        // On this path the prepared intent is not used.
                        BindJumpUtils.jumpOnGuideSuccess(this)
                    }
                }
            }
            5 -> {
                getT<BindNetworkActivity>().notifyBindSuccess()
            }
            6 -> {
                getT<BindedLiveActivity>().openSetDeviceName()
            }
            7 -> {
                getT<DeviceUpdateActivity>().onUserClick()
            }
            8 -> {
                // This is the only case whose target is a dialog rather than a screen.
                getT<AlertDialog>().run {
                    dismiss()
                }
            }
            9 -> {
                getT<ToConnectDeviceApGuideActivity>().run {
                    // Request code 1000 identifies the Wi-Fi settings result when it comes back to
                    // onActivityResult.
                    startActivityForResult(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 1000)
                }
            }
            else -> {
                // Here T is inferred from onGotItClick's parameter type.
                WifiAPConnectFragment.onGotItClick(getT())
            }
        }
    }
}
