@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_add_ap_device_1

import android.app.Activity
import android.view.View
import com.ai.guard.vicohome.R

// The views of layout/activity_add_ap_device_1.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.connect_ap_bind: View get() = syntheticView(R.id.connect_ap_bind)
val Activity.connect_wifi_bind: View get() = syntheticView(R.id.connect_wifi_bind)
