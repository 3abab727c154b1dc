@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_bind_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.guard.vicohome.R
import com.airbnb.lottie.LottieAnimationView

// The views of layout/activity_bind_success.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.lav_bind_success: LottieAnimationView get() = syntheticView(R.id.lav_bind_success)
val Activity.rcv_bind_device: RecyclerView get() = syntheticView(R.id.rcv_bind_device)
val Activity.tv_add_other_device: TextView get() = syntheticView(R.id.tv_add_other_device)
val Activity.tv_desc: TextView get() = syntheticView(R.id.tv_desc)
val Activity.tv_let_start: TextView get() = syntheticView(R.id.tv_let_start)
