@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_cloud_service

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.guard.vicohome.R
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.base.resmodule.view.MyToolBar

// The views of layout/fragment_cloud_service.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.bird_item_container: View get() = syntheticView(R.id.bird_item_container)
val Activity.bird_support_device: LinearLayout get() = syntheticView(R.id.bird_support_device)
val Activity.cloud_error_msg: View get() = syntheticView(R.id.cloud_error_msg)
val Activity.cs_purchase_record: View get() = syntheticView(R.id.cs_purchase_record)
val Activity.go_pay: TextView get() = syntheticView(R.id.go_pay)
val Activity.item_bird_bottom_desc: View get() = syntheticView(R.id.item_bird_bottom_desc)
val Activity.iv_background: ImageView get() = syntheticView(R.id.iv_background)
val Activity.ll_go_pay: LinearLayout get() = syntheticView(R.id.ll_go_pay)
val Activity.llContainerCommonAndSub: CheckLinearLayoutContainer get() = syntheticView(R.id.llContainerCommonAndSub)
val Activity.llContainerUpgrade: CheckLinearLayoutContainer get() = syntheticView(R.id.llContainerUpgrade)
val Activity.normal_item_container: View get() = syntheticView(R.id.normal_item_container)
val Activity.pay_item_root: View get() = syntheticView(R.id.pay_item_root)
val Activity.product_desc: TextView get() = syntheticView(R.id.product_desc)
val Activity.rv_tier_desc: RecyclerView get() = syntheticView(R.id.rv_tier_desc)
val Activity.tab_group: FrameLayout get() = syntheticView(R.id.tab_group)
val Activity.tab_group_scroll: HorizontalScrollView get() = syntheticView(R.id.tab_group_scroll)
val Activity.toolbar: MyToolBar get() = syntheticView(R.id.toolbar)
val Activity.tv_tc: TextView get() = syntheticView(R.id.tv_tc)
val Activity.vip_content: TextView get() = syntheticView(R.id.vip_content)
val Activity.vip_more_detail: View get() = syntheticView(R.id.vip_more_detail)
val Activity.vip_title: TextView get() = syntheticView(R.id.vip_title)
