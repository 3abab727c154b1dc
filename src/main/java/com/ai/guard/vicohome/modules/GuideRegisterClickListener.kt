/*
 * Routes a click on the guided-registration screen by the integer fixed at construction. 0 opens
 * the home screen, closes the registration screen and broadcasts completion on RxBus. 1 reports an
 * add-camera event and starts the device-bind flow marked as the registration flow. Any other
 * value opens the QR share scanner with the registration-flow extra set.
 */
package com.ai.guard.vicohome.modules

import android.content.Intent
import android.view.View
import com.blankj.rxbus.RxBus
import report.ReporterHolder
import com.ai.addxbase.ADDXBind
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity

class GuideRegisterClickListener(private val activity: GuideRegisterActivity, private val clickId: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                activity.launchActivity(HomeActivity::class.java)
                activity.finish()
                // Posted after finish(), so subscribers get the event once this screen has already
                // been asked to close.
                RxBus.getDefault().post("REGISTER_COMPLETED")
            }
            1 -> run{
                ReporterHolder.get().run { getSegmentation(ReporterHolder.events.HOME_ADDCAMERA_CLICK).let { reportEvent(it) } }
                ADDXBind.lanchBind(activity, ADDXBind.BindBuilder().withEnterSource("first_register").setIsRegisterFlow(true).withBindCallback(GuideRegisterActivity.RegisterBindCallback(activity)))
            }
            else -> {
                val intent = Intent()
                intent.putExtra("EXTRA_IS_FLOW_REGISTER", true)
                ScanQrCodeOtherActivity.startShareQr(activity.context, intent)
            }
        }
    }
}
