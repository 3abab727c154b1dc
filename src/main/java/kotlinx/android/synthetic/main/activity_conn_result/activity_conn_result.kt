@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_conn_result

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.guard.vicohome.R
import com.airbnb.lottie.LottieAnimationView

// The views of layout/activity_conn_result.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.anim_complete: LottieAnimationView get() = syntheticView(R.id.anim_complete)
val Activity.anim_repeat: LottieAnimationView get() = syntheticView(R.id.anim_repeat)
val Activity.anim_repeat_2: LottieAnimationView get() = syntheticView(R.id.anim_repeat_2)
val Activity.anim_repeat_3: LottieAnimationView get() = syntheticView(R.id.anim_repeat_3)
val Activity.bind_icon_root: View get() = syntheticView(R.id.bind_icon_root)
val Activity.bind_state_container: LinearLayout get() = syntheticView(R.id.bind_state_container)
val Activity.bind_state_container_root: View get() = syntheticView(R.id.bind_state_container_root)
val Activity.connecting: TextView get() = syntheticView(R.id.connecting)
val Activity.connecting_ap_info: TextView get() = syntheticView(R.id.connecting_ap_info)
val Activity.connecting_tips: TextView get() = syntheticView(R.id.connecting_tips)
val Activity.error_root: View get() = syntheticView(R.id.error_root)
val Activity.ll_error_container_sim4g: LinearLayout get() = syntheticView(R.id.ll_error_container_sim4g)
val Activity.rl_error_container: LinearLayout get() = syntheticView(R.id.rl_error_container)
val Activity.rl_error_container_cable: LinearLayout get() = syntheticView(R.id.rl_error_container_cable)
val Activity.root: View get() = syntheticView(R.id.root)
