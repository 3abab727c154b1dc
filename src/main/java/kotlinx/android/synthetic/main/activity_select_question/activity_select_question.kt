@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_select_question

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.guard.vicohome.R

// The views of layout/activity_select_question.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.feedback_email: TextView get() = syntheticView(R.id.feedback_email)
val Activity.rv_question: RecyclerView get() = syntheticView(R.id.rv_question)
