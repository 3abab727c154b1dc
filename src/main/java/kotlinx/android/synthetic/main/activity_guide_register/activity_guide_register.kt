@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_guide_register

import android.app.Activity
import android.view.View
import com.ai.guard.vicohome.R

// The views of layout/activity_guide_register.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.add_device: View get() = syntheticView(R.id.add_device)
val Activity.add_other: View get() = syntheticView(R.id.add_other)
val Activity.jump: View get() = syntheticView(R.id.jump)
