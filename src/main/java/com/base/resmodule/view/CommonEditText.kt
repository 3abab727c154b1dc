/*
 * Wraps a text field with a delete icon and, in edit mode 1, an eye icon that toggles masking, all
 * inflated from one layout in init. init reads the styled attributes for edit mode, hint, maximum
 * length and delete-icon permission before inflating, then wires the views. A private watcher
 * shows the delete icon only while the text is non-empty and deleteIconVisible is true. Masking is
 * switched by pairing an input type with a transformation method, and only toggleEye changes
 * mEyeVisable.
 */
package com.base.resmodule.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.TextHelper
import com.ai.addxbase.R

import com.base.resmodule.view.IconClickListener

import app.ui.theme.DotMaskTransformation

@SuppressLint("CustomViewStyleable")
class CommonEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Edit mode used when the editMode attribute is absent; init sets no input type for it and
         * creates no eye icon.
         */
        const val DEFAULT_EDIT_MODE = 0

        @JvmStatic
        fun toggleEye(commonEditView: CommonEditText) {
            commonEditView.mEyeVisable = !commonEditView.mEyeVisable
            LogUtils.d(commonEditView.TAG, "mEyeVisable:${commonEditView.mEyeVisable}")
            if (commonEditView.mEyeVisable) {
                commonEditView.mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                commonEditView.mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                commonEditView.mEndEyeIcon.setImageResource(R.mipmap.eye_open)
            } else {
                commonEditView.mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                commonEditView.mEditText.transformationMethod =
                    DotMaskTransformation()
                commonEditView.mEndEyeIcon.setImageResource(R.mipmap.eye_close)
            }
            // For non-empty text the cursor goes after the last character and the field takes
            // focus, so "abc" leaves the cursor at 3; empty text is left alone.
            if (commonEditView.mEditText.text != null && commonEditView.mEditText.text!!.isNotEmpty()) {
                commonEditView.mEditText.setSelection(commonEditView.mEditText.text!!.length)
                commonEditView.mEditText.requestFocus()
            }
        }
    }


    lateinit var mEditText: AppCompatEditText
    lateinit var mEndEyeIcon: ImageView
    lateinit var mEndDeleteIcon: ImageView
    /**
     * Read by CommonEditTextWatcher on every text change; false keeps the delete icon hidden
     * whatever the text.
     */
    @JvmField internal var deleteIconVisible: Boolean = true
    val editableText: Editable?
        get() = mEditText.text
    val text: String
        get() = mEditText.text.toString()
    /**
     * Starts false, matching the masked state that edit mode 1 sets up; setEyeVisable does not
     * update it.
     */
    private var mEyeVisable: Boolean = false
    /**
     * Int.MAX_VALUE when the attribute is missing, so the length filter set in init then imposes
     * no practical limit.
     */
    private var maxLength: Int = Int.MAX_VALUE
    private var hintText: String? = null
    private var editMode: Int = DEFAULT_EDIT_MODE

    val TAG: String = "CommonEditText"

    fun addTextChangedListener(textWatcher: TextWatcher) {
        mEditText.addTextChangedListener(textWatcher)
    }

    fun setDeleteIconVisiable(visable: Boolean) {
        deleteIconVisible = visable
        // Shows the icon at once even when the text is empty; the watcher recomputes it on the
        // next text change.
        mEndDeleteIcon.visibility = if (visable) VISIBLE else GONE

    }

    fun setEmailNormalType() {
        mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mEditText.isEnabled = enabled
        // mEndEyeIcon is checked with isInitialized because init assigns it only in edit mode 1.
        if (::mEndEyeIcon.isInitialized) mEndEyeIcon.isEnabled = enabled
        mEndDeleteIcon.isEnabled = enabled
    }

    /**
     * Applies the same type, transformation and image pairs as toggleEye, but leaves mEyeVisable,
     * the cursor and focus untouched; it also needs mEndEyeIcon, so edit mode 1.
     */
    fun setEyeVisable(visable: Boolean) {
        if (!visable) {
            mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            mEditText.transformationMethod = DotMaskTransformation()
            mEndEyeIcon.setImageResource(R.mipmap.eye_close)
        } else {
            mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mEndEyeIcon.setImageResource(R.mipmap.eye_open)
        }
    }

    fun setHint(text: String) {
        this.mEditText.hint = text
    }

    fun setInputType(type: Int) {
        mEditText.inputType = type
        // The check uses exact equality, not a bit test: TYPE_TEXT_VARIATION_PASSWORD alone or
        // combined with TYPE_CLASS_TEXT masks. Any other value, such as that pair plus an extra
        // flag, is shown unmasked.
        if (type == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || type == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ) {
            mEditText.transformationMethod = DotMaskTransformation()
        } else {
            mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    fun setNumberNormalType() {
        mEditText.inputType = InputType.TYPE_CLASS_NUMBER
        mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()

    }

    fun setPasswordNormalType() {
        mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mEditText.transformationMethod = DotMaskTransformation()
    }

    fun setText(text: String) {
        mEditText.setText(text)
    }

    fun setMaxEditLength(length: Int) {
        // Replaces the whole filters array, so every filter set earlier on mEditText, including
        // the one from init, is dropped for this single length filter.
        mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    open class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

    private inner class CommonEditTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Typing "a" with deleteIconVisible true shows the icon; clearing the text hides it, and
         * deleteIconVisible false hides it in both cases.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable.isNullOrEmpty()) {
                mEndDeleteIcon.visibility = GONE
            } else {
                mEndDeleteIcon.visibility = if (deleteIconVisible) VISIBLE else GONE
            }
        }

    }

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditText)
        editMode = array.getInt(R.styleable.CommonEditText_editMode, DEFAULT_EDIT_MODE)
        hintText = array.getString(R.styleable.CommonEditText_hintText)
        maxLength = array.getInt(R.styleable.CommonEditText_maxLength, Int.MAX_VALUE)
        deleteIconVisible = array.getBoolean(R.styleable.CommonEditText_endDeleteIconVisiable, true)
        // Attributes are read and the TypedArray recycled before inflation, so the values are
        // ready when the views are configured.
        array.recycle()
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookups below search its children.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.a4x_edit_text_common, this)
        mEditText = rootView.findViewById(R.id.edit_text)
        mEditText.textSize = 16f
        // A null hintText clears the hint.
        mEditText.hint = hintText
        mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        TextHelper.disableEmoji(mEditText)
        // The watcher reacts only to later changes, so the delete icon's first visibility comes
        // from the layout.
        mEditText.addTextChangedListener(CommonEditTextWatcher())
        mEndDeleteIcon = rootView.findViewById(R.id.image_delete)
        // Argument 0 here and 1 for the eye icon is what differs between the two icons' listeners.
        mEndDeleteIcon.setOnClickListener(IconClickListener(this, 0))
        // edit mode 1: password input with an eye toggle
        if (editMode == 1) {
            mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            mEditText.transformationMethod = DotMaskTransformation()
            mEndEyeIcon = rootView.findViewById(R.id.image_eye)
            mEndEyeIcon.visibility = VISIBLE
            mEndEyeIcon.setOnClickListener(IconClickListener(this, 1))
        }
    }
}
