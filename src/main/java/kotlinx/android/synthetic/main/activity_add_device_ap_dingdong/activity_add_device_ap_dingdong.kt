@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_add_device_ap_dingdong

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.guard.vicohome.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox

// The views of layout/activity_add_device_ap_dingdong.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.camera_voice: SimpleDraweeView get() = syntheticView(R.id.camera_voice)
val Activity.have_problem: View get() = syntheticView(R.id.have_problem)
val Activity.heard_scan_qr: View get() = syntheticView(R.id.heard_scan_qr)
val Activity.heard_voice: MaterialCheckBox get() = syntheticView(R.id.heard_voice)
val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
val Activity.voice_icon: ImageView get() = syntheticView(R.id.voice_icon)
