@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_exchange_vip

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.ai.guard.vicohome.R

// The views of layout/fragment_exchange_vip.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.input_text: EditText get() = syntheticView(R.id.input_text)
val Activity.next_btn: View get() = syntheticView(R.id.next_btn)
