@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_awareness_v2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.ai.guard.vicohome.R
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer

// The views of layout/fragment_awareness_v2.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Fragment.syntheticView(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.cl_gen_two_container: LinearLayout get() = syntheticView(R.id.cl_gen_two_container)
val Fragment.cs_awareness_purchase_record: View get() = syntheticView(R.id.cs_awareness_purchase_record)
val Fragment.ll_gen_two_package: CheckLinearLayoutContainer get() = syntheticView(R.id.ll_gen_two_package)
val Fragment.scv_gen_two_package: SegmentedControlView get() = syntheticView(R.id.scv_gen_two_package)
val Fragment.tv_awareness_product_explain: TextView get() = syntheticView(R.id.tv_awareness_product_explain)
val Fragment.tv_gen_one_error: TextView get() = syntheticView(R.id.tv_gen_one_error)
val Fragment.tv_gen_two_error: TextView get() = syntheticView(R.id.tv_gen_two_error)
