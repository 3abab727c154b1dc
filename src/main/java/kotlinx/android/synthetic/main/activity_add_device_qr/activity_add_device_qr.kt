@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_add_device_qr

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ai.guard.vicohome.R
import com.belvovia.common.ui.CustomScrollView

// The views of layout/activity_add_device_qr.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.auto_next: TextView get() = syntheticView(R.id.auto_next)
val Activity.dot_1: View get() = syntheticView(R.id.dot_1)
val Activity.dot_2: View get() = syntheticView(R.id.dot_2)
val Activity.dot_container: View get() = syntheticView(R.id.dot_container)
val Activity.feed_back_zendesk: View get() = syntheticView(R.id.feed_back_zendesk)
val Activity.qr_code: ImageView get() = syntheticView(R.id.qr_code)
val Activity.retry_qr: View get() = syntheticView(R.id.retry_qr)
val Activity.scroll_content: View get() = syntheticView(R.id.scroll_content)
val Activity.scroll_qr: CustomScrollView get() = syntheticView(R.id.scroll_qr)
val Activity.tv_next: TextView get() = syntheticView(R.id.tv_next)
val Activity.view_pager: ViewPager get() = syntheticView(R.id.view_pager)
