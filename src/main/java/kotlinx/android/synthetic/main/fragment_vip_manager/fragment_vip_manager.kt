@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_vip_manager

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ai.guard.vicohome.R
import com.base.resmodule.view.MyToolBar

// The views of layout/fragment_vip_manager.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.ll_error_container: LinearLayout get() = syntheticView(R.id.ll_error_container)
val Fragment.ll_error_retry: LinearLayout get() = syntheticView(R.id.ll_error_retry)
val Fragment.toolbar: MyToolBar get() = syntheticView(R.id.toolbar)
val Fragment.vip_manager_list: RecyclerView get() = syntheticView(R.id.vip_manager_list)
