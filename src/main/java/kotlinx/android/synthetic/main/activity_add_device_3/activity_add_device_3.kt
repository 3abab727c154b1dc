@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_add_device_3

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_add_device_3.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.have_problem: View get() = syntheticView(R.id.have_problem)
val Activity.heard_scan_qr: View get() = syntheticView(R.id.heard_scan_qr)
val Activity.heard_voice: CheckBox get() = syntheticView(R.id.heard_voice)
val Activity.plug_desc: TextView get() = syntheticView(R.id.plug_desc)
val Activity.power_desc: TextView get() = syntheticView(R.id.power_desc)
val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
