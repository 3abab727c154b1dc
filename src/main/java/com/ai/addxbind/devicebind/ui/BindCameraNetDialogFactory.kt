/*
 * Builds the no-network dialog by inflating a ViewStub in the activity. It wires the next button
 * and the toolbar, then returns the inflated view.
 */
package com.ai.addxbind.devicebind.ui

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import app.devicebind.jump.BindJumpUtils
import app.functions.Invoker0
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbind.R
import com.base.resmodule.view.MyToolBar

class BindCameraNetDialogFactory(private val activity: BindCameraActivity):Invoker0<View> {
    override fun invoke(): View {
        // Call this once per activity: after inflating, the stub leaves the hierarchy, so this id
        // no longer finds it.
        val view = activity.findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate()
        view.findViewById<View>(R.id.tv_next).setOnClickListener {
            // The dialog hides only when the network is available; otherwise the tap does nothing
            // and the dialog stays.
            if (NetworkUtils.isNetworkAvailable(view.context)) view.visibility = View.INVISIBLE

        }
        // 设置工具栏
        val bar = view.findViewById<MyToolBar>(R.id.my_tool_bar).setBgColor(Color.WHITE).setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black).setRightShowDrawable(false).setOnLeftClickListener{finishActivity(activity)}
        BindJumpUtils.setChatInfoIfNeed(bar,"ding_dong")
        return view
    }

    companion object {
        /**
         * The toolbar's left button closes the whole activity, not just the dialog.
         */
        private fun finishActivity(activity: BindCameraActivity) {
            activity.finish()
        }
    }

}
