/*
 * Runs one fixed action per click, chosen by the opcode given at construction. Opcodes 0, 1, 3 and
 * 4 do nothing. The others track a back click, report a cancelled SD card format, hide the view,
 * move the cursor to the end of the text, or post a guide event on RxBus. Any opcode above 7 takes
 * the else branch and posts the completion event.
 */
package app.ui

import android.view.View
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxsettings.ui.SdcardManageActivity
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.ai.guard.vicohome.weiget.view.HelperEditText
import com.ai.guard.vicohome.weiget.view.VerifyEditText
import com.ai.theme.ThemeGuideHolder
import com.blankj.rxbus.RxBus
import com.a4x.paymentcore.track.payClickTrack
import com.payment.activity.VHSimCardActivity
import analytics.tracking2.TrackManager
import app.settings.telemetry.SettingsReporterRegistry

/**
 * Click listener whose action is chosen by [opcode]: tracking a back click,
 * tracking a cancelled SD card format, hiding the view, moving the cursor to
 * the end of the text or posting guide page events.
 */
class ClickActionListener(val opcode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (opcode) {
            0,1 ->{
            return

        }
            2 -> {
            val defaultOpcode = VHSimCardActivity.DEFAULT_VALUE
            // The view must not be null here; the node tags it "back_button" so that payClickTrack
            // can read it.
            Tracker.setTrackNode(v!!,
                TrackNode("spmD" to "back_button"))
            payClickTrack(v)
            return
        }
            3->{

            }
            4->{

            }
            5->{

                val defaultOpcode = SdcardManageActivity.DEFAULT_INDEX

                // The cancel trace is only sent when there is no AP connection.
                if (!APDeviceManager.INSTANCE.apConn){
                    TrackManager.getInstance<Any>().getTrackInstance(SettingsReporterRegistry::class.java)!!
                        .trace("sdcardFormatClickCancel")
                }

            }
            6->{
                var  defaultOpcode = LiveAddxVideoView.DEFAULT_VALUE

                v?.visibility = View.GONE
            }
            7 ->{
                var  defaultOpcode = VerifyEditText.DEFAULT_VALUE

                // The clicked view must be a HelperEditText with non-null text; otherwise the cast
                // or !! throws.
                val editText = v as HelperEditText
                editText.setSelection(editText.getText()!!.length)

            }
            8->{
                var  defaultOpcode = ThemeGuideHolder.GuideFragment.defaultPosition

                // 8 posts the first-jump event; every other unmatched opcode posts
                // "guide_page_first_complete".
                RxBus.getDefault().post("guide_page_first_jump")

            }else ->{
                var  defaultOpcode = ThemeGuideHolder.GuideFragment.defaultPosition

                RxBus.getDefault().post("guide_page_first_complete")
                }

        }

    }


}
