/*
 * Shows a dialog with a message and two buttons, built from R.layout.dialog_two_button_no_title.
 * initView looks up the views, and each setter returns the dialog itself so calls can be chained.
 * The setters and getLayout read lateinit views, so they only work once initView has run.
 */
package com.a4x.a4xlibrary.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.a4xlibrary.R
import com.belvovia.common.ui.BaseDialog

class TwoButtonNoTitleDialog(context: Context) : BaseDialog(context) {
    companion object {
        /** Index of the button a click counts for when no other is given: the first. */
        const val DEFAULT_BUTTON_INDEX = 0
    }

    /**
     * These are assigned only in initView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView
    private lateinit var tv_message: TextView
    private lateinit var ll_layout: LinearLayout

    override fun getLayoutRes(): Int {
        return R.layout.dialog_two_button_no_title
    }

    override fun initView() {
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_message = findViewById(R.id.tv_message)
        ll_layout = findViewById(R.id.ll_layout)
    }

    /**
     * Nothing is wired here, so the buttons get click handlers only through the two listener
     * setters below.
     */
    override fun initListener() {
    }

    fun setBtnCancelText(btnStr: String): TwoButtonNoTitleDialog {
        tv_cancel.text = btnStr
        return this
    }

    fun setBtnConfirmText(btnStr: String): TwoButtonNoTitleDialog {
        tv_confirm.text = btnStr
        return this
    }

    fun setMessage(msg: String): TwoButtonNoTitleDialog {
        tv_message.text = msg
        return this
    }

    fun setOnButtonCancelClickedListener(onClickListener: View.OnClickListener): TwoButtonNoTitleDialog {
        // The given listener receives the clicked view, and a later call replaces the earlier
        // handler because a view keeps only one click listener.
        tv_cancel.setOnClickListener { onClickListener.onClick(it) }
        return this
    }

    fun setOnButtonConfirmClickedListener(onClickListener: View.OnClickListener): TwoButtonNoTitleDialog {
        tv_confirm.setOnClickListener { onClickListener.onClick(it) }
        return this
    }

    /**
     * Returns the root LinearLayout so that callers can change it directly.
     */
    fun getLayout(): View {
        return ll_layout
    }

    override fun isFullDialog(): Boolean {
        return false
    }
}
