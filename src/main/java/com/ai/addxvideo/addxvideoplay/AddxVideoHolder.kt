/*
 * Collects the stateless helpers used around live video playback, all in a companion object so
 * Java callers reach them through INSTANCE or instance. getNewLiveReportData fills a live-result
 * report from the player's connection statistics, the device bean and app, account and network
 * facts. The two guide methods each read a one-time flag from AppPrefs, clear it, and then build a
 * dialog styled by the activity's requested orientation, with DialogDismissListener closing it
 * from its buttons. changeVideoScreen maps an orientation change onto the video view's full-screen
 * or normal mode, and the remaining methods show fixed notification dialogs.
 */
package com.ai.addxvideo.addxvideoplay

import app.prefs.AppPrefs
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.AppInfoUtils
import com.belvovia.common.utils.DeviceInfoUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.OrientationUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CommandRunnable
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxsettings.manager.DismissDialogClickListener
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Locale

class AddxVideoHolder {

    companion object {
        /** The holder's functions for Java callers, reached as AddxVideoHolder.INSTANCE or .instance. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this


        /**
         * Writes each field into entry and returns that same object, so a caller can pass a partly
         * built entry or take the default new one. With a null player or device, the fields read
         * from them come out null rather than failing. For example, firmwareId "1.2" with
         * displayGitSha "abc" gives connect_device_version "1.2(abc)", and an empty sha leaves
         * "1.2".
         */
        fun getNewLiveReportData(liveVideoPlayer: LivePlayer?, deviceBeanValue: DeviceBean?, success: Boolean, entry: ReporLiveCommonEntry = ReporLiveCommonEntry()): ReporLiveCommonEntry {
            entry.serialNumber = deviceBeanValue?.serialNumber
            entry.liveId = ""
            entry.connectLog = liveVideoPlayer?.playerStatInfo?.playInfo
            var firmVer = deviceBeanValue?.firmwareId
            if (!TextUtils.isEmpty(deviceBeanValue?.displayGitSha)) {
                firmVer = String.format(Locale.CHINA, "%s(%s)", firmVer, deviceBeanValue?.displayGitSha)
            }
            entry.connect_device_version = firmVer
            // The display model number wins whenever it is non-empty, and modelNo is only the
            // fallback.
            val model = if (TextUtils.isEmpty(deviceBeanValue?.displayModelNo)) deviceBeanValue?.modelNo else deviceBeanValue?.displayModelNo
            entry.connect_device_model = model
            entry.connect_device = deviceBeanValue?.serialNumber
            entry.user_id = AccountManager.getInstance().userId.toString()
            entry.country = BaseSdk.getInstance().countryNo
            entry.version_name = AppInfoUtils.getAppVersionName(BaseSdk.getInstance().getmContext())
            entry.version_code = AppInfoUtils.getAppVersionCode(BaseSdk.getInstance().getmContext()).toString()

            // Any state other than a connected Wi-Fi network, including no connection at all, is
            // reported as "4g".
            entry.network = if (NetworkUtils.isWifiConnected(BaseSdk.getInstance().getmContext())) "wifi" else "4g"
            entry.device_name = DeviceInfoUtils.getSystemModel()
            entry.error_msg = ""
            entry.stream_protocol = deviceBeanValue?.deviceModel?.streamProtocol
            entry.p2p_connection_type = liveVideoPlayer?.playerStatInfo?.p2ptype
            // The success flag becomes 1 or 0, and error_msg above is always left empty here.
            entry.live_result = if (success) 1 else 0
            return entry
        }

        /**
         * The dialog cannot be cancelled, so its button is the only way out; runnable runs before
         * the dialog is dismissed.
         */
        fun showNoAccessDialog(context: Activity, runnable: Runnable) {
            val dialog = NotificationDialog(context)
            dialog.setCancelable(false)
            dialog.setBtnText(R.string.got_it)
            dialog.setMessage(context.resources.getString(R.string.no_access))
            dialog.setOnButtonClickedListener {
                runnable.run()
                dialog.dismiss()
            }
            dialog.show()
        }

        fun isSupportDoorbellBrokeVoice(deviceBean: DeviceBean): Boolean {
            return deviceBean.doorbellDevice() && AppFuntionHelper.isChinaPush()
        }


        /**
         * The flag is read through the passed context but cleared through MyApp.instance. It is
         * cleared before the dialog is built, so a later call finds it false and shows nothing.
         */
        fun checkShowPreLocationGuideDialog(context: Context) {
            if (AppPrefs.getInstance(context).shouldShowPrelocationGuide()) {
                AppPrefs.getInstance(MyApp.instance).setShowPreLocationGuide(false)
                val act = ActivityUtils.scanForActivity(context)
                // Only the exact SCREEN_ORIENTATION_LANDSCAPE value counts as horizontal; reverse
                // or sensor landscape values take the portrait styling.
                val isHorizontal = act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val dialog = CustomLayoutDialog.Builder(context).layout(R.layout.dialog_pre_location_guide).fullScrren(isHorizontal).show()
                dialog.findViewById<View>(R.id.ok).setOnClickListener(DialogDismissListener(dialog, 0))
                val mFrescoImage = dialog.findViewById<SimpleDraweeView>(R.id.iv_guide_image)
                // Loads the mipmap through Fresco's local-resource URI scheme, with the resource
                // id as the path, and auto-plays it in case the image is animated.
                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.Builder()
                                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                                .path(R.mipmap.pre_location_guide.toString())
                                .build())
                        .setAutoPlayAnimations(true
                        )
                        .build()
                mFrescoImage.controller = controller
                dialog.setCanceledOnTouchOutside(false)
                // Portrait styling: dark text, a transparent root that wraps its content height,
                // and the icon tinted with the theme colour. Landscape instead narrows the button
                // and tints the icon white.
                if (!isHorizontal) {
                    val title = dialog.findViewById<TextView>(R.id.title)
                    title.setTextColor(context.resources.getColor(R.color.black_333))
                    (dialog.findViewById<View>(R.id.content_1) as TextView).setTextColor(
                            context.resources.getColor(R.color.black_333))
                    dialog.findViewById<View>(R.id.root).setBackgroundColor(Color.TRANSPARENT)
                    dialog.findViewById<View>(R.id.root).layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT)
                    val imageView = dialog.findViewById<ImageView>(R.id.image)
                    imageView.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.theme_color))

                } else {
                    val button = dialog.findViewById<View>(R.id.ok)
                    val layoutParams = button.layoutParams
                    // The button gets two fifths of the screen width in integer pixels, for
                    // example 1080 * 2 / 5 = 432.
                    layoutParams.width = OrientationUtils.getScreenWidth(BaseSdk.getInstance().getmContext()) * 2 / 5
                    button.layoutParams = layoutParams
                    val imageView = dialog.findViewById<ImageView>(R.id.image)
                    imageView.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.white))
                }
            }
        }

        /**
         * Runs only when checkPreLocation is true and the sport-track flag is still set, and the
         * flag is cleared first. If the resource provider yields a sport move dialog, that dialog
         * is shown. Otherwise the built-in layout is used, and its guide_setting and ok buttons
         * both close it through DialogDismissListener.
         */
        fun checkShouldShowGuide(context: Context, bean: DeviceBean, refreshFrontCamera: Boolean, checkPreLocation: Boolean) {
            if (checkPreLocation && AppPrefs.getInstance(MyApp.instance).shouldShowSportTrackGuide()) {
                AppPrefs.getInstance(MyApp.instance).setShouldShowSportTrackGuide(false)
                val act = ActivityUtils.scanForActivity(context)
                val isHorizontal = act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // A provided sport move dialog is shown; otherwise the built-in guide layout is used.
                actions.GlobalResProvider.create()?.getSportMoveDialog(act, CommandRunnable(11))?.show()
                        ?: CustomLayoutDialog.Builder(context).layout(R.layout.dialog_sport_track).fullScrren(isHorizontal).show().apply {
                            findViewById<View>(R.id.guide_setting).setOnClickListener(DialogDismissListener(this, 1))
                            findViewById<View>(R.id.ok).setOnClickListener(DialogDismissListener(this, 2))
                            setCanceledOnTouchOutside(false)

                            val title = findViewById<View>(R.id.title) as TextView
                            title.setText(R.string.motion_tracking)
                            (findViewById<View>(R.id.content_1) as TextView).text = GlobalSwap.resConfig(R.string.action_tracing_open).configDevice()
                            if (!isHorizontal) {
                                title.setTextColor(context.resources.getColor(R.color.black_333))
                                (findViewById<View>(R.id.content_1) as TextView).setTextColor(context.resources.getColor(R.color.black_333))
                                findViewById<View>(R.id.content_2)?.visibility = View.GONE
                                findViewById<View>(R.id.guide_setting)?.visibility = View.GONE
                                findViewById<View>(R.id.root).setBackgroundColor(Color.TRANSPARENT)
                                findViewById<View>(R.id.root).layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT)
                            } else {
                                val button = findViewById<View>(R.id.ok)
                                val layoutParams = button.layoutParams
                                // Same 2/5 screen-width rule as the pre-location guide, but
                                // measured through the passed context.
                                layoutParams.width = OrientationUtils.getScreenWidth(context) * 2 / 5
                                button.layoutParams = layoutParams
                            }
                            // Repeated after the orientation branch, so content_2 and
                            // guide_setting end up hidden in both orientations.
                            findViewById<View>(R.id.content_2)?.visibility = View.GONE
                            findViewById<View>(R.id.guide_setting)?.visibility = View.GONE
                        }
            }
        }

        /**
         * Returns true when the view is already full screen, whether or not it goes back to
         * normal, and also when a landscape turn starts full screen. Example: a normal view with
         * isLandscape true that is neither playing nor preparing stays unchanged and returns
         * false, as does a null view. A full-screen view given isLandscape false goes back to
         * normal and returns true.
         */
        fun changeVideoScreen(view: AddxBaseVideoView?, isLandscape: Boolean, isEnableAutorotation: Boolean): Boolean {
            if (null != view) {
                if (view.mIsFullScreen) {
                    if (!isLandscape) {
                        LogUtils.d("d", "mOrientationSensorListener----changeVideoScreen------full to normal")
                        view.backToNormal()
                    }
                    return true
                } else {
                    // Going to full screen needs both landscape and active playback, so rotating
                    // an idle player leaves it in normal mode.
                    if (isLandscape && (view.isPlaying || view.isPrepareing)) {
                        LogUtils.d("d", "mOrientationSensorListener----changeVideoScreen------normal to full")
                        view.startFullScreen(isEnableAutorotation)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * text is a string resource id; without one, the message fills other_payment_not_detected
         * with the WeChat pay-way name. The button is handled by DismissDialogClickListener with
         * type 1.
         */
        fun showUnSupportPayDialog(context: Activity, text: Int? = null) {
            val dialog = NotificationDialog(context)
            dialog.setCancelable(false)
            if (text != null) {
                dialog.setMessage(context.resources.getString(text))
            } else {
                dialog.setMessage(context.resources.getString(R.string.other_payment_not_detected, context.resources.getString(R.string.android_payment_payway_wechat)))
            }
            dialog.setOnButtonClickedListener(DismissDialogClickListener(dialog, 1))
            dialog.show()
        }


    }

}
