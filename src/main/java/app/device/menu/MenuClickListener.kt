/*
 * Handles taps on the add-device menu entries. Opcode 0 starts the bind flow tagged with the
 * source "top_menu_add". Any other opcode opens the shared-camera QR scan screen. Both branches
 * report their click event through BindDiscoverListener and then dismiss the popup that owns the
 * listener.
 */
package app.device.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ai.addxbase.ADDXBind
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity
import app.live.report.BindDiscoverListener

class MenuClickListener(
    @JvmField val context: Activity,
    @JvmField val popupWindow: AddDevicePopupWindow,
    @JvmField val opcode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The opcode is fixed for each instance. Every value other than 0, not only 1, falls to
        // the shared-camera branch.
        when (opcode) {
            0 -> {
                ADDXBind.lanchBind(
                    context,
                    ADDXBind.BindBuilder().withEnterSource("top_menu_add")
                )
                val reporter = BindDiscoverListener.get()
                reporter.reportEvent(reporter.getSegmentation(BindDiscoverListener.Events.HOME_ADDCAMERA_CLICK))
                // The popup is dismissed after the flow is launched, so it is not left open behind
                // the new screen.
                popupWindow.dismiss()
            }

            else -> {
                val intent  = Intent()
                // The only extra set is EXTRA_IS_FLOW_REGISTER = false.
                intent.putExtra("EXTRA_IS_FLOW_REGISTER",false)
                ScanQrCodeOtherActivity.startShareQr(context,intent)
                val reporter = BindDiscoverListener.get()
                reporter.reportEvent(reporter.getSegmentation(BindDiscoverListener.Events.HOME_ADDSHAREDCAMERA_CLICK))
                popupWindow.dismiss()
            }
        }
    }
}
