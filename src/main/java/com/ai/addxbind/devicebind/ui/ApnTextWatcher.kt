/*
 * Keeps the next button in step with three input fields. There is one watcher per field, told
 * apart by its label; it sets that field's flag on the activity, and then all three flags together
 * decide the button.
 */
package com.ai.addxbind.devicebind.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ai.addxbind.R

class ApnTextWatcher(private val text: String, private val activity: ApnSettingActivity) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The minimum lengths are APN 4, MCC 3 and MNC 2. For example, an MCC of "31" keeps the
        // button disabled until a third digit is typed. Any other label changes no flag.
        when(text){
            "APN" -> activity.isApnInputOk = s != null && s.length >= 4
            "MCC" -> activity.isMccInputOk = s != null && s.length >= 3
            "MNC" -> activity.isMncInputOk = s != null && s.length >= 2
        }
        // The flags follow the current text, so shortening the text later disables the button.
        if (activity.isApnInputOk && activity.isMncInputOk && activity.isMccInputOk) {
            activity.findViewById<TextView>(R.id.tv_apn_next).isEnabled = true
            activity.findViewById<TextView>(R.id.tv_apn_next).setBackgroundResource(R.drawable.bg_fill_theme_color_a100_corners_whole)
        } else {
            activity.findViewById<TextView>(R.id.tv_apn_next).isEnabled = false
        }
    }
}
