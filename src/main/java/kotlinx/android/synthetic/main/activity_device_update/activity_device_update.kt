@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_device_update

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ai.guard.vicohome.R

// The views of layout/activity_device_update.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.progressView: ProgressBar get() = syntheticView(R.id.progressView)
val Activity.tv_desc: TextView get() = syntheticView(R.id.tv_desc)
val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
val Activity.tv_progress: TextView get() = syntheticView(R.id.tv_progress)
val Activity.tv_title: TextView get() = syntheticView(R.id.tv_title)
