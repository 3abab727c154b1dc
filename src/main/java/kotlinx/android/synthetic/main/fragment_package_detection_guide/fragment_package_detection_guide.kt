@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_package_detection_guide

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ai.guard.vicohome.R

// The views of layout/fragment_package_detection_guide.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.content: TextView get() = syntheticView(R.id.content)
val Fragment.image: ImageView get() = syntheticView(R.id.image)
val Fragment.index_content: TextView get() = syntheticView(R.id.index_content)
val Fragment.index_title: TextView get() = syntheticView(R.id.index_title)
val Fragment.tv_tips_one: TextView get() = syntheticView(R.id.tv_tips_one)
val Fragment.tv_tips_two: TextView get() = syntheticView(R.id.tv_tips_two)
