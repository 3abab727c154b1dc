/*
 * Asks the user to insert an official SIM card, filling the title and description with the app
 * name and reporting a page view after registering a page track node. The done button is handled
 * by ClickRouter with code 2. fetchDevice4GInfo lists devices on the IO dispatcher and, if any 4G
 * device reports simThirdParty 0, finishes with RESULT_OK; otherwise it shows a dialog saying no
 * official SIM was detected. The loading dialog is shown before the request and dismissed before
 * the result is examined.
 */
package com.payment.activity

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.download.ClickRouter
import com.payment.R
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.settingcore.DeviceSettingApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallVhSimActivity : BaseToolBarActivity() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_install_vh_sim
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initData() {
        Tracker.setTrackNode(this, PageTrackNode(this, "spmB" to "4g_install_official_card_page"))
        payPVTrack(this)
        findViewById<TextView>(R.id.tv_install_title).text =
            context.getString(R.string.insert_official_sim_title, AppConfigHolder.AppInfo.appName)

        findViewById<TextView>(R.id.tv_install_desc).text =
            context.getString(R.string.insert_official_sim_descri, AppConfigHolder.AppInfo.appName)

        findViewById<Button>(R.id.btn_done).setOnClickListener(
            ClickRouter(
                this,
                2
            )
        )
    }


    fun fetchDevice4GInfo() {
        showLoadingDialog()
        lifecycleScope.launch {
            // The request runs on IO; the coroutine resumes on the lifecycle scope's dispatcher to
            // touch views.
            val result = withContext(Dispatchers.IO) {
                GlobalSwap.await(DeviceSettingApiClient.sInstance.listDevice(BaseEntry()))
            }
            dismissLoadingDialog()
            // A null result or a non-zero result code ends here silently, after the loading dialog
            // is dismissed.
            if (result?.result == 0) {
                var sim4GInsert = false
                val list = result.data.list
                // The first matching device stops the search; non-4G devices and any other
                // simThirdParty value are skipped.
                label@ for (device in list) {
                    if (device.is4GDevice()) {
                        val simThirdParty = device.simThirdParty
                        if (simThirdParty == 0) {
                            sim4GInsert = true
                            break@label
                        }
                    }
                }

                if (sim4GInsert) {
                    this@InstallVhSimActivity.setResult(Activity.RESULT_OK)
                    this@InstallVhSimActivity.finish()
                    // Returning here keeps the dialog below from showing over a finishing
                    // activity.
                    return@launch
                }

                // Reached when no device matched, including when the list is empty.
                CommonCornerDialog(this@InstallVhSimActivity).setCancelOutside(false)
                    .setTitleText(
                        CommonHelper.resConfig(R.string.no_official_sim_detected_popup)
                            .configAppName()
                    )
                    .setMessage(R.string.no_official_sim_detected_popup_descri)
                    .setConfirmText(R.string.close_btn)
                    .show()

            }
        }

    }
}
