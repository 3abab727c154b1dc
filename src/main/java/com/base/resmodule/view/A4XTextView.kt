/*
 * Extends the AppCompat text view so that layout attributes can fill format placeholders in its
 * text and set its letter case. The constructor reads the styled attributes once. Up to two
 * AppendType values, with optional literal strings, are turned into replacement strings by
 * parseType and put into the layout text with String.format. It also stores a case mode that the
 * setText override applies to every text set afterwards, and an attribute can turn on a
 * strike-through paint flag.
 */
package com.base.resmodule.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.base.resmodule.R
import bind.BindDiscoverListener

class A4XTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class AppendType private constructor(var type: Int) {

        DEVICE(0),
        CAMERA(1),
        DOORBELL(2),
        APPNAME(3),
        OTHER(4);

        companion object {
            @JvmStatic
            fun parse(int: Int?): AppendType? {
                if (int == -1 || int == null) {
                    return null
                }
                for (type in values()) {
                    if (type.type == int) {
                        return type
                    }
                }
                return null
            }
        }
    }

    //预留 两个变量拼接
    private var firstAppendType: AppendType? = null
    private var secondAppendType: AppendType? = null
    private var firstAppendText: String? = null
    private var secondAppendText: String? = null
    /**
     * Resolves one placeholder's replacement: the three device-related types read string
     * resources, APPNAME asks the tracking manager, OTHER uses the literal attribute text, and a
     * null type or null OTHER text gives an empty string.
     */
    fun parseType(type: AppendType?, str: String?): String {
        return when (type) {
            AppendType.DEVICE -> StringUtils.getString(
                context,
                R.string.device_type_unknown
            )
            AppendType.CAMERA -> StringUtils.getString(
                context,
                R.string.device_type_camera
            )
            AppendType.DOORBELL -> StringUtils.getString(
                context,
                R.string.device_type_doorbell
            )
            AppendType.APPNAME -> BindDiscoverListener.trackManager.getCurrentAppName(context)
            AppendType.OTHER ->
                str ?: ""
            else -> ""
        }
    }

    /**
     * Set only in init, which runs after the super constructor has already called setText, so it
     * is still null during that first call.
     */
    private var textShowType :TextShowType? = null
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.A4XTextView)
        firstAppendType = AppendType.parse(typedArray.getInt(R.styleable.A4XTextView_adapterReplaceVar1, -1))
        secondAppendType = AppendType.parse(typedArray.getInt(R.styleable.A4XTextView_adapterReplaceVar2, -1))
        firstAppendText = typedArray.getString(R.styleable.A4XTextView_adapterReplaceVarOther1)
        secondAppendText = typedArray.getString(R.styleable.A4XTextView_adapterReplaceVarOther2)
         // Any value other than "0" or "1", including a missing attribute, leaves the letter case
         // untouched.
         textShowType = when(typedArray.getString(R.styleable.A4XTextView_textShowType)) {
            null -> {
                TextShowType.NORMAL
            }
            "0" -> {
                TextShowType.CAP_ALL_WORDS
            }
            "1" -> {
                TextShowType.CAP_FIRST_LETTER
            }
            else -> {TextShowType.NORMAL}
        }
        val textStyle = typedArray.getString(R.styleable.A4XTextView_textStyleAppend)
        if (textStyle == "0") {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (text != null) {
            when(textShowType){
                TextShowType.NORMAL -> {

                }else ->{
                    // Setting the text to itself runs setText again now that textShowType is
                    // known, applying the case change that the super constructor's call skipped.
                    text = text
                }
            }
        }
        typedArray.recycle()
        // Formatting goes through setText, so the replacement strings get the same case change.
        // For example, layout text "Add %s" with first type CAMERA becomes "Add " followed by the
        // camera string, and a second type fills a second placeholder.
        if (firstAppendType != null) {
            var replaceStr = ""
            replaceStr = parseType(firstAppendType, firstAppendText)
            if (secondAppendType == null) {
                text = String.format(text.toString(), replaceStr)
            } else {
                val secondReplaceStr = parseType(secondAppendType, secondAppendText)
                text = String.format(text.toString(), replaceStr, secondReplaceStr)
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        LogUtils.d(TAG, "mTextShowType  $textShowType")
        // A null textShowType, as during superclass construction, falls to else and passes the
        // text through unchanged.
        val newText:CharSequence? = when(textShowType){
            TextShowType.NORMAL ->{
                text
            }
            TextShowType.CAP_ALL_WORDS -> {
                StringUtils.upperAllWords(text?.toString())
            }
            TextShowType.CAP_FIRST_LETTER ->{
                StringUtils.upperFirstLetter(text?.toString())
            }
            else  ->{
                text
            }
        }
        super.setText(newText, type)
    }

    companion object {
        private const val TAG = "A4XTextView"
    }
}
