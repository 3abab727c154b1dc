/*
 * Lets the user edit a vehicle label name and returns it to the caller. initData reads the current
 * name from the CHANGE_NAME extra and fills the field. It keeps the toolbar's right-side done
 * button enabled only while the trimmed text is non-empty and differs from that name. save sends
 * the field's text back under the same key, with CHANGE_NAME_CODE as the result code, and closes
 * the screen.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.TextHelper
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxsettings.R
import com.google.android.material.textfield.TextInputEditText

/**
 *  车标签改变名称详情
 */
class CarMarkChangeNameActivity : BaseToolBarActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * An enabled button shows white text on the theme fill, and a disabled one uses #333333 text
     * on the f4f4f4 background and takes no clicks.
     */
    private fun updateSaveButton(toOpen: Boolean) {
        val fColor: Int
        if (toOpen) {
            fColor = resources.getColor(R.color.white)
        } else {
            fColor = Color.parseColor("#333333")
        }
        myToolBar.rightTextView.setTextColor(fColor)
        myToolBar.rightTextView.setEnabled(toOpen)
        if (toOpen) {
            myToolBar.rightTextView.setBackgroundResource(
                com.ai.addxbase.R.drawable.bg_fill_themecolor_corners_8
            )
        } else {
            myToolBar.rightTextView
                .setBackgroundResource(R.drawable.bg_fill_f4f4f4_corners_8)
        }
    }
    /**
     * Original name from the launching intent, null or empty when the vehicle has no name yet.
     */
    var mLabelName: String? = null
    override fun initData() {
        myToolBar.setRightText(R.string.done).setOnRightClickListener(ChangeNameClickListener(this, 0))
        mLabelName = intent.getStringExtra(CarMarkDetailActivity.CHANGE_NAME)
        // With no prior name, the field is prefilled with the known_vehicle text, which counts as
        // a new name, so done starts enabled; an existing name must be changed first.
        if (TextUtils.isEmpty(mLabelName)) {
            updateSaveButton(true)
        } else {
            updateSaveButton(false)
        }
        findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).setText(
            if (!TextUtils.isEmpty(mLabelName)) mLabelName else getString(R.string.known_vehicle)
        )
        if (!TextUtils.isEmpty(mLabelName)) {
            // Puts the cursor at the end of the existing name.
            findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).setSelection(
                mLabelName!!.length
            )
        }
        TextHelper.disableEmoji(
            findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name)
        )
        // The watcher is attached after setText, so the prefill above does not re-run this check.
        findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    LogUtils.d("d", "text_input_edi_text__change_name----afterTextChanged")
                    val name =
                        findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).text.toString()
                            .trim()
                    // Example: with prior name Car, typing Car plus a trailing space trims to Car
                    // and keeps done disabled, while Cars enables it.
                    if (!TextUtils.isEmpty(name) && mLabelName != name) {
                        updateSaveButton(true)
                    } else {
                        updateSaveButton(false)
                    }
                }
            })
        // Passes a limit of 12 to TextLengthUtils for this field.
        TextLengthUtils.lengthFilter(
            this,
            findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name), 12, ""
        )
        findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).requestFocus()
    }

    fun save() {
        val intent = Intent()
        intent.putExtra(
            CarMarkDetailActivity.CHANGE_NAME,
            findViewById<TextInputEditText>(R.id.text_input_edi_text__change_name).text.toString()
        )
        this.setResult(CarMarkDetailActivity.CHANGE_NAME_CODE, intent)
        finish()
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.vehicle_name)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_car_mark_change_name
    }
}
