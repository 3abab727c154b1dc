@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_filter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_filter.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.content_list: LinearLayout get() = syntheticView(R.id.content_list)
val Activity.tv_filter_confirm: TextView get() = syntheticView(R.id.tv_filter_confirm)
val Activity.tv_filter_reset: TextView get() = syntheticView(R.id.tv_filter_reset)
