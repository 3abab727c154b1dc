/*
 * Shows an empty or error placeholder made of an icon, a description and a retry label, inflated
 * into this ConstraintLayout. Styled attributes supply custom content, and a uiType string picks a
 * preset that overwrites all three parts. Every setter looks its view up by id on each call, so
 * the layout must already be inflated; init inflates it before calling any setter.
 */
package com.base.resmodule.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.belvovia.common.utils.StringUtils
import com.base.resmodule.R

class CommonEmptyErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyErrorView)
        val drawable: Drawable? = array.getDrawable(R.styleable.CommonEmptyErrorView_iconSrc)
        val str: String? = array.getString(R.styleable.CommonEmptyErrorView_descText)
        val retryText: String? = array.getString(R.styleable.CommonEmptyErrorView_cilckText)
        val uiTypeInt: String? = array.getString(R.styleable.CommonEmptyErrorView_uiType)
        // Only the strings "0", "1" and "2" select a preset; a missing attribute or any other
        // value, such as "3", gives NORMAL.
        val uiType: UIType = when (uiTypeInt) {
            "0" -> UIType.ERROR_NO_NETWORK
            "1" -> UIType.EMPTY
            "2" -> UIType.ERROR_LOAD_DATA
            else -> UIType.NORMAL
        }
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_design_empty_error_base, this)
        // The description is always written, and a missing attribute clears it to empty. Icon and
        // retry text are set only when their attributes are present. A uiType other than NORMAL
        // then sets all three, once the layout is inflated.
        setDesciptionText(str ?: "")
        drawable?.let { setIconDrawable(it) }
        retryText?.let { setRetryText(it) }
        setUIType(uiType)
    }


    fun setDesciptionText(str: String) {
        val textView: TextView = findViewById(R.id.empty_error_desc)
        textView.text = StringUtils.upperAllWords(str)

    }

    /**
     * One listener goes on all three views, so a tap on the icon, retry label or description runs
     * the same handler.
     */
    fun setItemOnClickListener(onClickListener: OnClickListener) {
        findViewById<View>(R.id.empty_error_icon).setOnClickListener(onClickListener)
        findViewById<View>(R.id.empty_error_click).setOnClickListener(onClickListener)
        findViewById<View>(R.id.empty_error_desc).setOnClickListener(onClickListener)
    }

    /**
     * Null or empty input writes an empty label without calling StringUtils.upperAllWords; other
     * text is passed through it.
     */
    fun setRetryText(str: String?) {
        val textView: TextView = findViewById(R.id.empty_error_click)
        var retryLabel = ""
        if (str != null && str.isNotEmpty()) {
            retryLabel = StringUtils.upperAllWords(str)
        }
        textView.text = retryLabel
    }

    /**
     * NORMAL leaves the views as they are; each other case sets its own icon and description and
     * the same please_retry label.
     */
    fun setUIType(uiType: UIType) {
        when (uiType) {
            UIType.NORMAL -> {}
            UIType.ERROR_NO_NETWORK -> {
                this.setIconResource(R.mipmap.common_error_nonetwork)
                this.setDesciptionText(R.string.error_no_net)
                this.setRetryText(R.string.please_retry)
            }

            UIType.EMPTY -> {
                this.setIconResource(R.mipmap.common_error_no_data)
                this.setDesciptionText(R.string.nodata_tip)
                this.setRetryText(R.string.please_retry)
            }

            UIType.ERROR_LOAD_DATA -> {
                setIconResource(R.mipmap.common_error_load)
                setDesciptionText(R.string.error_load_data_failed)
                setRetryText(R.string.please_retry)
            }

        }
    }

    /**
     * Looks the string up through the view's context before passing it to
     * StringUtils.upperAllWords.
     */
    fun setDesciptionText(@StringRes textId: Int) {
        val textView: TextView = findViewById(R.id.empty_error_desc)
        textView.text = StringUtils.upperAllWords(context.getString(textId))
    }

    fun setRetryText(@StringRes textId: Int) {
        val textView: TextView = findViewById(R.id.empty_error_click)
        textView.text = StringUtils.upperAllWords(context.getString(textId))
    }

    fun setIconDrawable(drawable: Drawable) {
        val imageView: ImageView = findViewById(R.id.empty_error_icon)
        imageView.setImageDrawable(drawable)
    }

    fun setIconResource(@DrawableRes resId: Int) {
        val imageView: ImageView = findViewById(R.id.empty_error_icon)
        imageView.setImageResource(resId)
    }
}
