/*
 * Click listener that closes the given dialog, and every type value, zero or not, leads to the
 * same dismiss call.
 */
package com.ai.addxsettings.ui

import android.view.View

import com.ai.addxbase.view.dialog.CommonCornerDialog

/**
 * 对话框 消失的 点击事件监听
 */
class DialogDismissListener(
    val dialog: CommonCornerDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
