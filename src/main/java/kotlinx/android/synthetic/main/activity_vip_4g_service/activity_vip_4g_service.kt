@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_vip_4g_service

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_vip_4g_service.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.content: View get() = syntheticView(R.id.content)
val Activity.device_manager: View get() = syntheticView(R.id.device_manager)
val Activity.support_device_list: LinearLayout get() = syntheticView(R.id.support_device_list)
val Activity.tv_change_plan: TextView get() = syntheticView(R.id.tv_change_plan)
val Activity.vip_content: TextView get() = syntheticView(R.id.vip_content)
val Activity.vip_empty_root: View get() = syntheticView(R.id.vip_empty_root)
val Activity.vip_title: TextView get() = syntheticView(R.id.vip_title)
