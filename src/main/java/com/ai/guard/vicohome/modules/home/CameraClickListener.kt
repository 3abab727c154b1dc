/*
 * Dispatches clicks on the home camera screen by an integer kind fixed at construction. Each kind
 * forwards to the fragment, app preferences, event reporting, the bind flow or support chat, and
 * any unlisted kind refreshes the list with animation.
 */
package com.ai.guard.vicohome.modules.home

import android.view.View
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.ActivityJumper
import app.prefs.AppPrefs
import report.ReportHolder
import zendesk.request.ZendeskManager

class CameraClickListener(private val fragment: CameraFragment,
                               private val kind: Int):  View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ActivityJumper.jumpToApDeviceList(fragment.context)
            }
            1 -> {
                // Only stores the flag that suppresses the network dialog; nothing on screen is
                // dismissed here.
                AppPrefs.getInstance(fragment.context).setShowNetworkDialog(false)
            }
            2 -> fragment.showEndNotDisturbDialog()
            3 -> {
                val reporter = ReportHolder.get()
                // The add-camera click is reported before the bind flow starts, and the bind flow
                // is tagged with the enter source no_device_add.
                reporter.reportEvent(reporter.getSegmentation(ReportHolder.Events.HOME_ADDCAMERA_CLICK))

                ADDXBind.lanchBind(fragment.requireActivity(), ADDXBind.BindBuilder().withEnterSource("no_device_add"))
            }
            4 -> {
                ZendeskManager.getInstance().startChatPage(fragment.requireActivity(),null)
            }
            5 -> fragment.closeNotDisturbMode()
            else -> {
                fragment.refreshDataWithAnim()
            }
        }
    }
}
