@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_library_feedback

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.guard.vicohome.R

// The views of layout/activity_library_feedback.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.agree_root: View get() = syntheticView(R.id.agree_root)
val Activity.cb_agreement: CheckBox get() = syntheticView(R.id.cb_agreement)
val Activity.checkbox: ImageView get() = syntheticView(R.id.checkbox)
val Activity.et_feedback: EditText get() = syntheticView(R.id.et_feedback)
val Activity.icon: ImageView get() = syntheticView(R.id.icon)
val Activity.question_tags: RecyclerView get() = syntheticView(R.id.question_tags)
val Activity.submit: TextView get() = syntheticView(R.id.submit)
val Activity.tag_contain: TextView get() = syntheticView(R.id.tag_contain)
val Activity.tv_agreement: TextView get() = syntheticView(R.id.tv_agreement)
