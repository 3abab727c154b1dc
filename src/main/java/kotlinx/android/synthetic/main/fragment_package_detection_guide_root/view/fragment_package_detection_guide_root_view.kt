@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_package_detection_guide_root.view

import android.view.View
import com.ai.guard.vicohome.R
import com.base.resmodule.view.MyToolBar

// The views of layout/fragment_package_detection_guide_root.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> View.syntheticView(id: Int): T = findViewById<View>(id) as T

val View.my_tool_bar: MyToolBar get() = syntheticView(R.id.my_tool_bar)
