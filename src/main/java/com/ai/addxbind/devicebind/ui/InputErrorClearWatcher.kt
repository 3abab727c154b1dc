/*
 * Clears a TextInputLayout's error message as soon as the user edits its field; only
 * afterTextChanged acts, and the other two callbacks are empty.
 */
package com.ai.addxbind.devicebind.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * 按键监听清除错误提示
 */
class InputErrorClearWatcher(private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        layout.setError(null)
    }
}
