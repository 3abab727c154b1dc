@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_network_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_network_detail.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
val Activity.wifi_desc_text: TextView get() = syntheticView(R.id.wifi_desc_text)
val Activity.wifi_level_icon: ImageView get() = syntheticView(R.id.wifi_level_icon)
val Activity.wifi_level_text: TextView get() = syntheticView(R.id.wifi_level_text)
val Activity.wifi_ret_icon: View get() = syntheticView(R.id.wifi_ret_icon)
