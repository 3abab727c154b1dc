/*
 * Shows a SIM card APN setting screen where the user enters APN, MCC and MNC values. The companion
 * launchers put optional values into intent extras, and lazy properties read them back on first
 * use, defaulting to 0 or an empty string when absent. initData attaches a text watcher to each
 * field before any prefill, so prefilled text passes through the same watchers as typed text. The
 * guide link and the next button share one click listener class, told apart by an index.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import kotlinx.android.synthetic.main.activity_apn_setting.*

class ApnSettingActivity : BaseToolBarActivity() {
    var isMccInputOk = false
    var isApnInputOk = false
    var isMncInputOk = false
    // Defaults to 0 when the extra is missing, as it is after start or startByTrackView, so
    // prefill is skipped; only 1 enables it.
    private val _apnValid: Int by lazy {
        intent.getIntExtra("BIND_SIM4G_APN_V", 0)
    }
    // A missing extra becomes an empty string rather than null, so setText in initData never
    // receives null.
    private val _apnName: String by lazy {
        intent.getStringExtra("BIND_SIM4G_APN_NAME") ?: ""
    }
    private val _mccName: String by lazy {
        intent.getStringExtra("BIND_SIM4G_MCC_NAME") ?: ""
    }
    private val _mncName: String by lazy {
        intent.getStringExtra("BIND_SIM4G_MNC_NAME") ?: ""
    }

    override fun getToolBarTitle() = getString(R.string.SIM_card_APN_setting_title)

    override fun initData() {
        val msg2 = StringUtils.getSingleSpanUnderline(
                getString(R.string.SIM_card_APN_setting_guide_msg2),
                getString(R.string.SIM_card_APN_setting_guide_learn_more),
                resources.getColor(R.color.color_35A2EA)
        )
        sim_card_apn_setting_guide_msg2.text = msg2
        sim_card_apn_setting_guide_msg2.setOnClickListener(ApnClickListener(this, 0))
        et_mcc.addTextChangedListener(ApnTextWatcher("MCC", this))
        et_mnc.addTextChangedListener(ApnTextWatcher("MNC", this))
        et_apn.addTextChangedListener(ApnTextWatcher("APN", this))
        // Prefill the inputs when an APN was passed in
        if (_apnValid == 1) {
            // The watchers are already attached, so each setText here fires its watcher just as
            // typing would.
            et_apn.setText(_apnName)
            et_mcc.setText(_mccName)
            et_mnc.setText(_mncName)
        }
        tv_apn_next.setOnClickListener(ApnClickListener(this, 1))
    }

    override fun getLayoutId2() = R.layout.activity_apn_setting

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "ApnSettingActivity", ChatInfoCallback(0))
    }

    companion object ApnSettingLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApnSettingActivity::class.java))
        }

        fun startByTrackView(context: Context, view: View) {
            val intent = Intent(context, ApnSettingActivity::class.java)
            // Attaches the tapped view to the intent as the referrer node before launch.
            Tracker.putReferrerTrackNode(intent, view)
            context.startActivity(intent)
        }

        /**
         * An apnValid of 1 makes the screen prefill apn, mcc and mnc; any other value leaves the
         * fields empty.
         */
        fun startWithApn(context: Context, apnValid: Int, apn: String, mcc: String, mnc: String) {
            val intent = Intent()
            intent.putExtra("BIND_SIM4G_APN_V", apnValid)
            intent.putExtra("BIND_SIM4G_APN_NAME", apn)
            intent.putExtra("BIND_SIM4G_MCC_NAME", mcc)
            intent.putExtra("BIND_SIM4G_MNC_NAME", mnc)
            intent.setClass(context, ApnSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
