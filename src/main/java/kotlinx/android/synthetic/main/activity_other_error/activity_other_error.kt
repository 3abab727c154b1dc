@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_other_error

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ai.guard.vicohome.R

// The views of layout/activity_other_error.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.can_not_find_qr: View get() = syntheticView(R.id.can_not_find_qr)
val Activity.dot_root: LinearLayout get() = syntheticView(R.id.dot_root)
val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
val Activity.view_pager: ViewPager get() = syntheticView(R.id.view_pager)
