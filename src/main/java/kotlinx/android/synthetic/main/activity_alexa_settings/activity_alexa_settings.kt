@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_alexa_settings

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.a4xstandarddesign.CustomerRecycleView
import com.ai.guard.vicohome.R

// The views of layout/activity_alexa_settings.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.cd_platform: View get() = syntheticView(R.id.cd_platform)
val Activity.crv_support_devices: CustomerRecycleView get() = syntheticView(R.id.crv_support_devices)
val Activity.iv_empty: ImageView get() = syntheticView(R.id.iv_empty)
val Activity.tv_bind_alexa: TextView get() = syntheticView(R.id.tv_bind_alexa)
val Activity.tv_empty: TextView get() = syntheticView(R.id.tv_empty)
val Activity.tv_empty1: TextView get() = syntheticView(R.id.tv_empty1)
val Activity.tv_title: TextView get() = syntheticView(R.id.tv_title)
val Activity.tv_unbind: TextView get() = syntheticView(R.id.tv_unbind)
