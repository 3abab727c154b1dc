@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_delete_account_confirm

import android.app.Activity
import android.view.View
import com.ai.guard.vicohome.R
import com.google.android.material.checkbox.MaterialCheckBox

// The views of layout/activity_delete_account_confirm.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.cb_agreement: MaterialCheckBox get() = syntheticView(R.id.cb_agreement)
