/*
 * Shows a non-cancelable dialog whose title and description switch between an Alexa pair and a
 * Google Assistant pair of strings based on a stored preference, and forwards clicks on its close
 * and help views to one optional DialogInterface.OnClickListener. initListener dereferences both
 * views with !!, so it must run after initView has looked them up.
 */
package com.ai.guard.vicohome.weiget.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvovia.common.ui.BaseDialog
import com.ai.addxbase.GlobalSwap
import com.mb.eooeies.R
import app.prefs.AppPrefs

class AlexaRelationDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    private var closeView: ImageView? = null
    private var helpView: TextView? = null
    private var clickListener: DialogInterface.OnClickListener? = null
    override fun initListener() {
        closeView!!.setOnClickListener(this)
        helpView!!.setOnClickListener(this)
    }

    override fun initView() {
        setCancelable(false)
        closeView = findViewById(R.id.close)
        helpView = findViewById(R.id.help)
        Log.i("AlexaRelationDialog", AppPrefs.getInstance(context).appAlexaNotification)
        val title: TextView =
            GlobalSwap.instance.id(R.id.choose_wifi_title, this) as TextView
        val desc: TextView =
            GlobalSwap.instance.id(R.id.choose_wifi_desc, this) as TextView
        // Only an exact "amazon" match picks the Alexa strings; every other stored value falls
        // through to the Google Assistant text.
        if (AppPrefs.getInstance(context).appAlexaNotification == "amazon") {
            title.setText(R.string.about_str_inter)
            desc.setText(R.string.account_alexa_tips)
        } else {
            title.setText(R.string.google_assistant)
            desc.setText(R.string.account_google_tips)
        }
    }

    override fun onClick(v: View) {
        if (clickListener != null) {
            // The clicked view's id is passed as the which argument so one listener can tell close
            // from help; the dialog does not dismiss itself here.
            clickListener!!.onClick(this, v.id)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.alexa_relation_dialog
    }

    override fun isFullDialog(): Boolean {
        return false
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener?) {
        this.clickListener = clickListener
    }

}
