@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_apn_setting

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_apn_setting.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.et_apn: EditText get() = syntheticView(R.id.et_apn)
val Activity.et_mcc: EditText get() = syntheticView(R.id.et_mcc)
val Activity.et_mnc: EditText get() = syntheticView(R.id.et_mnc)
val Activity.sim_card_apn_setting_guide_msg2: TextView get() = syntheticView(R.id.sim_card_apn_setting_guide_msg2)
val Activity.tv_apn_next: TextView get() = syntheticView(R.id.tv_apn_next)
