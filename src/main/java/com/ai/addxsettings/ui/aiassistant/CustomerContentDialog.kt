/*
 * A rounded-corner dialog whose body is a FrameLayout that callers fill through addToContentView.
 * Its init hooks only call the base dialog.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R

open class CustomerContentDialog(context: Context) : CommonCornerDialog(context) {
    override fun getLayoutRes(): Int = R.layout.dialog_customer_content

    fun addToContentView(view: View) {
        // Each call adds one more view to the FrameLayout, so repeated calls stack the views on
        // top of each other rather than replacing the earlier one.
        this.findViewById<FrameLayout>(R.id.ll_content_container).addView(view)
    }

    override fun initView() {
        super.initView()

    }

    override fun initListener() {
        super.initListener()

    }
}
