/*
 * Configures a BaseDialog with the choose_wifi_permission_dialog layout, non-full sizing and a
 * transparent window background, while its view and listener setup hooks do nothing.
 */
package com.ai.addxbind.devicebind.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.belvovia.common.ui.BaseDialog
import com.ai.addxbind.R

class CommonBaseDialog : BaseDialog {
    override fun getLayoutRes(): Int
        = R.layout.choose_wifi_permission_dialog
    override fun isFullDialog(): Boolean
        = false

    protected override fun setupWindowBackground() {
        // Leaves the background unchanged when the dialog has no window.
        val window = window ?: return
        // A fully transparent ARGB color, so only the layout's own drawing shows.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun initView() {}
    override fun initListener() {}

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
