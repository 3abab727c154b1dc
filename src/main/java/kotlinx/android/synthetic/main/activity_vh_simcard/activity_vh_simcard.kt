@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_vh_simcard

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_vh_simcard.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.btn_continue: View get() = syntheticView(R.id.btn_continue)
val Activity.btn_thanks: TextView get() = syntheticView(R.id.btn_thanks)
val Activity.iv_maximum_speed: ImageView get() = syntheticView(R.id.iv_maximum_speed)
val Activity.iv_multi_carrier: ImageView get() = syntheticView(R.id.iv_multi_carrier)
val Activity.iv_unlimited_data: ImageView get() = syntheticView(R.id.iv_unlimited_data)
val Activity.layout_area: View get() = syntheticView(R.id.layout_area)
val Activity.tv_plan_desc: TextView get() = syntheticView(R.id.tv_plan_desc)
val Activity.tv_privacy: TextView get() = syntheticView(R.id.tv_privacy)
val Activity.tv_vh_price: TextView get() = syntheticView(R.id.tv_vh_price)
