@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_package_detection_guide_root

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ai.guard.vicohome.R
import com.google.android.material.tabs.TabLayout

// The views of layout/fragment_package_detection_guide_root.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.pager: ViewPager get() = syntheticView(R.id.pager)
val Fragment.tab_layout: TabLayout get() = syntheticView(R.id.tab_layout)
