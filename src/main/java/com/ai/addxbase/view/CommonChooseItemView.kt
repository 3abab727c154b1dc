/*
 * Builds a settings row with an optional icon, a text label and a checkbox, and swaps in a
 * progress bar or an arrow from the same layout when needed. The init block reads the styled
 * attributes, inflates item_common_choose into this layout and then sets up the children. Every
 * property and method afterwards finds the children by id, so none of them can work before that
 * inflate. setState switches between loading and ready, itemEnable dims and locks the checkbox,
 * and isChecked, toggle and check all act directly on the checkbox.
 */
package com.ai.addxbase.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.R
import com.google.android.material.checkbox.MaterialCheckBox

class CommonChooseItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var itemEnable: Boolean
        get() = findViewById<MaterialCheckBox>(R.id.choose).isEnabled
        set(itemEnable) {

            // Disabling dims label, icon and checkbox to 30 percent opacity but disables only the
            // checkbox; the row keeps its own enabled state, which setState controls separately.
            if (itemEnable) {
                findViewById<TextView>(R.id.content_text).alpha = 1f
                findViewById<ImageView>(R.id.title_icon).alpha = 1f
                findViewById<MaterialCheckBox>(R.id.choose).alpha = 1f
            } else {
                findViewById<TextView>(R.id.content_text).alpha = 0.3f
                findViewById<ImageView>(R.id.title_icon).alpha = 0.3f
                findViewById<MaterialCheckBox>(R.id.choose).alpha = 0.3f
            }
            findViewById<MaterialCheckBox>(R.id.choose).isEnabled = itemEnable
        }

    var isChecked: Boolean
        // 获取选中状态
        get() = findViewById<MaterialCheckBox>(R.id.choose).isChecked
        // 设置是否选中
        set(isChecked) {
            findViewById<MaterialCheckBox>(R.id.choose).isChecked = isChecked
        }


    init {
        // Every attribute read below has a fallback, so a view built in code with attrs null still
        // gets a default text color, a visible icon slot and the checkbox layout.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonChooseItemView)
        val iconSrc = typedArray.getDrawable(R.styleable.CommonChooseItemView_iconChooseSrc)
        val contextText = typedArray.getString(R.styleable.CommonChooseItemView_contextChooseText)
        val contentTextColor = typedArray.getColor(R.styleable.CommonChooseItemView_contentChooseTextColor, 0xff2f3742.toInt())
        val showIcon = typedArray.getBoolean(R.styleable.CommonChooseItemView_showChooseIcon, true)
        val showType = typedArray.getBoolean(R.styleable.CommonChooseItemView_showChooseType, false)
        // -1 marks an unset size; only positive values are applied, and since getDimension already
        // returns pixels they are set with COMPLEX_UNIT_PX so they are not scaled a second time.
        val textSize = typedArray.getDimension(R.styleable.CommonChooseItemView_contentTextSize, -1f)

        // 销毁 Typedarray
        typedArray.recycle()
        setGravity(Gravity.CENTER_VERTICAL)
        // Inflating with this as root attaches the layout's children directly, and every
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.item_common_choose, this)

        // A missing text attribute becomes an empty string because setContentText takes a non-null
        // String.
        setContentText(contextText ?: "")
        findViewById<TextView>(R.id.content_text).setTextColor(contentTextColor)
        if (textSize > 0) {
            findViewById<TextView>(R.id.content_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // When showChooseIcon is true but no iconChooseSrc is given, the icon slot stays visible
        // with a null drawable.
        if (showIcon) {
            findViewById<ImageView>(R.id.title_icon).setVisibility(VISIBLE)
            findViewById<ImageView>(R.id.title_icon).setImageDrawable(iconSrc)
        } else {
            findViewById<ImageView>(R.id.title_icon).setVisibility(GONE)
        }
        // showChooseType turns the row into a navigation row: checkbox and progress bar are
        // removed from layout and the arrow is shown.
        if (showType) {
            findViewById<MaterialCheckBox>(R.id.choose).visibility = GONE
            findViewById<ProgressBar>(R.id.pb_loading).visibility = GONE
            findViewById<ImageView>(R.id.iv_arrow).visibility = VISIBLE
        }
    }

    /**
     * 设置内容
     *
     * @param text String
     */
    fun setContentText(text: String) {
        // The label shows the result of StringUtils.upperAllWords, not the raw text.
        findViewById<TextView>(R.id.content_text).text = StringUtils.upperAllWords(text)
    }

    fun setIcon(resId: Int) {
        // Makes the icon visible even when showChooseIcon hid it.
        findViewById<ImageView>(R.id.title_icon).visibility = VISIBLE
        findViewById<ImageView>(R.id.title_icon).setImageResource(resId)
    }

    /**
     * Type 1 shows the progress bar in place of the checkbox, which keeps its space as INVISIBLE,
     * and disables the row; type 2 reverses that; any other value changes nothing. Type 2 also
     * shows the checkbox on a row where showChooseType removed it.
     */
    fun setState(type: Int) {
        when (type) {
            1 -> {
                findViewById<ProgressBar>(R.id.pb_loading).visibility = VISIBLE
                findViewById<MaterialCheckBox>(R.id.choose).visibility = INVISIBLE
                isEnabled = false
            }

            2 -> {
                findViewById<ProgressBar>(R.id.pb_loading).visibility = INVISIBLE
                findViewById<MaterialCheckBox>(R.id.choose).visibility = VISIBLE
                isEnabled = true
            }

            else -> {}
        }
    }

    fun toggle() {
        // Flips the checkbox directly, which has the same effect as inverting isChecked.
        findViewById<MaterialCheckBox>(R.id.choose).toggle()
    }

    fun check(check: Boolean) {
        this.isChecked = check
    }

}
