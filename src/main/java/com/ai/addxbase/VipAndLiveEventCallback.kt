/*
 * Bundles unrelated callbacks into one class whose constructor argument type picks what each
 * method does. Through Action1, call logs the outcome of VIP and live-event requests and, for the
 * VIP case, writes membership flags to AppPrefs before pushing the response to
 * MineViewModel.vipLiveData. extract derives device strings from a Context, onCallback marks a
 * dialog as handled, and the other overrides return fixed or pass-through values. A type value
 * chosen for call has no link to the cases in extract or onCallback.
 */
package com.ai.addxbase

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.Editable
import android.view.View

import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.cloudsave.UserVipResponse
import app.prefs.AppPrefs
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxvideo.addxvideoplay.PlayerEventListener
import com.ai.guard.vicohome.DialogManager
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout

import rx.functions.Action1

class VipAndLiveEventCallback(
    // Selects which of the callback behaviours this instance performs
    @JvmField val type: Int,
) : Action1<Any?>,
    PlayerEventListener.LightCallback,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    ListenerHub.Handler2.Listener,
    Interceptor2.Callback2,
    StatusReporter.Listener,
    EventCenter.Event.Wrapper.Handler2,
    LiveEventBus.Sink.Callback2,
    ActivityLauncher.DialogCallback {
    /**
     * Type 1 handles a UserVipResponse, and odd types 3 to 15 log a success and ignore the
     * argument. Types 0, 2 and the even types 4 to 14 cast the argument to Throwable for an error
     * log. Any other type, such as 16 or -1, falls to else and is logged as a failed
     * reportPrepareLive; a non-Throwable argument on an error branch makes the cast throw.
     */
    override fun call(o: Any?) {
        var any = o
        var data: UserVipResponse
        when (type) {
            0 -> {
                LogUtils.e(
                    "AccountVipManager",
                    "get user vip info failed",
                    any as Throwable?
                )
            }

            1 -> {
                // Throws if the argument is null or not a UserVipResponse.
                data = any as UserVipResponse
                // A negative result skips every write, leaving the stored flags and the LiveData
                // value unchanged.
                if (data.result >= 0) {
                    if (data.data != null) {
                        // Tier key 0 feeds setIsUserVip and key 1 feeds setIs4GUserVip; an absent
                        // key leaves that stored flag as it was.
                        if (data.data!!.tierDeviceInfoMap != null && data.data!!.tierDeviceInfoMap["0"] != null) {
                            AppPrefs.getInstance(MyApp.getInstance())
                                .setIsUserVip(
                                    data.data!!.tierDeviceInfoMap["0"]!!.hasVip
                                )
                        }

                        if (data.data!!.tierDeviceInfoMap != null && data.data!!.tierDeviceInfoMap["1"] != null) {
                            AppPrefs.getInstance(MyApp.getInstance())
                                .setIs4GUserVip(
                                    data.data!!.tierDeviceInfoMap["1"]!!.hasVip
                                )
                        }

                        // Written whenever data is present, even if the tier map is null.
                        AppPrefs.getInstance(MyApp.getInstance())
                            .setIsUserVipTierReceive(data.data!!.tierReceive)
                        // Set after the preference writes, so the stored flags are already updated
                        // when this value changes.
                        MineViewModel.vipLiveData.setValue(data.data)
                    }
                }
            }

            2 -> LogUtils.e(
                "MineViewModel",
                "get user vip info failed",
                any as Throwable?
            )

            3 -> {
                LogUtils.d("LiveEventManager", "reportLiveError success")
            }

            4 -> LogUtils.e(
                "LiveEventManager",
                "reportLiveError failed",
                any as Throwable?
            )

            5 -> {
                LogUtils.d("LiveEventManager", "reportGetLiveUrlStatus success")
            }

            6 -> LogUtils.e(
                "LiveEventManager",
                "reportGetLiveUrlStatus failed",
                any as Throwable?
            )

            7 -> {
                LogUtils.d("LiveEventManager", "reportLiveSuccess success")
            }

            8 -> LogUtils.e(
                "LiveEventManager",
                "reportLiveSuccess failed",
                any as Throwable?
            )

            9 -> {
                LogUtils.d("LiveEventManager", "reportKeepLiveFailed success")
            }

            10 -> LogUtils.e(
                "LiveEventManager",
                "reportKeepLiveFailed failed",
                any as Throwable?
            )

            11 -> {
                LogUtils.d("LiveEventManager", "reportEndLive success")
            }

            12 -> LogUtils.e(
                "LiveEventManager",
                "reportEndLive failed",
                any as Throwable?
            )

            13 -> {
                LogUtils.d("LiveEventManager", "reportLiveTimeOut success")
            }

            14 -> LogUtils.e(
                "LiveEventManager",
                "reportLiveTimeOut failed",
                any as Throwable?
            )

            15 -> {
                LogUtils.d("LiveEventManager", "reportPrepareLive success")
            }

            else -> LogUtils.e(
                "LiveEventManager",
                "reportPrepareLive failed",
                any as Throwable?
            )
        }
    }

    /**
     * Types 20 and 21 give the target or minimum SDK level as a decimal string, for example 33
     * becomes "33", or an empty string when applicationInfo is null.
     */
    override fun extract(target: Any?): String {
        when (type) {
            20 -> {
                val applicationInfo: ApplicationInfo? = (target as Context).applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            21 -> {
                val applicationInfo: ApplicationInfo? = (target as Context).applicationInfo
                return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }

            // The checks run in order and the first match wins, so a device declaring both
            // television and watch yields tv. Embedded is tested only on Android O or later, and a
            // device with none of these features gets an empty string.
            22 -> {
                val context = target as Context
                return if (context.packageManager
                        .hasSystemFeature("android.hardware.type.television")
                ) {
                    "tv"
                } else if (context.packageManager
                        .hasSystemFeature("android.hardware.type.watch")
                ) {
                    "watch"
                } else if (context.packageManager
                        .hasSystemFeature("android.hardware.type.automotive")
                ) {
                    "auto"
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager
                        .hasSystemFeature("android.hardware.type.embedded")
                ) {
                    "embedded"
                } else {
                    ""
                }
            }

            // The name of the app store that installed the package, or "" when unknown.
            else -> return (target as Context).packageManager
                .getInstallerPackageName(target.packageName) ?: ""
        }
    }

    /**
     * Type 0 ignores the result; every other type reports the FREE_LICENSE dialog as handled,
     * whatever result2 holds.
     */
    override fun onCallback(result2: ActivityLauncher.Result2) {
        when (type) {
            0 -> {}
            else -> {
                DialogManager.reportDialogDealed(DialogManager.DialogType.FREE_LICENSE)
            }
        }
    }

    /**
     * Returns 403 without using chain.
     */
    override fun then(chain: Interceptor2.Chain): Any {
        return 403
    }

    /**
     * Returns the given corner size unchanged.
     */
    override fun apply(shapeCornerSize: CornerSize): CornerSize {
        return shapeCornerSize
    }

    /**
     * Serializes the target to bytes; anything other than a ProtoMessages.Message2 makes the cast
     * throw.
     */
    override fun apply(target: Any?): Any {
        return (target as ProtoMessages.Message2).toByteArray()
    }

    override fun callback(
        hasZoomAbility: Boolean,
        zoomMode: Boolean,
    ) {
    }

    /**
     * A null Editable counts as length 0.
     */
    fun countLength(s: Editable?): Int {
        return s?.length ?: 0
    }

    /**
     * Both branches are empty, so this does nothing for any type.
     */
    override fun reply(o: Any?) {
        when (type) {
            26 -> {}
            else -> {}
        }
    }

    /**
     * Reports whether the view currently holds focus, whatever the type.
     */
    override fun run(view: View): Boolean {
        return view.hasFocus()
    }
}
