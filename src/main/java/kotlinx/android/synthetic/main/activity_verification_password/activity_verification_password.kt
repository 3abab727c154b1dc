@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_verification_password

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ai.guard.vicohome.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The views of layout/activity_verification_password.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.content: TextView get() = syntheticView(R.id.content)
val Activity.password: TextInputEditText get() = syntheticView(R.id.password)
val Activity.password_container: TextInputLayout get() = syntheticView(R.id.password_container)
val Activity.tv_continue: TextView get() = syntheticView(R.id.tv_continue)
