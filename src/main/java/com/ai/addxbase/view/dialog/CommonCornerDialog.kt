package com.ai.addxbase.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.belvovia.common.ui.BaseDialog
import com.belvovia.common.utils.OrientationUtils
import com.belvovia.common.utils.DensityUtils
import com.ai.addxavlinkage.ui.DialogActionListener
import com.ai.addxbase.GlobalSwap.id
import com.ai.addxbase.R

/**
 * Every builder setter returns this so calls can be chained, and each one reads a lateinit view
 * that initView assigns; calling one before initView has run throws
 * UninitializedPropertyAccessException.
 */
open class CommonCornerDialog : BaseDialog, View.OnClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var leftButton: TextView
    private lateinit var rightButton: TextView
    private lateinit var closeButton: View

    /**
     * Only the resource-id overload of setLayout assigns this. A view passed to setLayout(View)
     * leaves it null, so show() and alterTextViewContentLayout still treat the dialog as having no
     * custom layout.
     */
    var mLayout: View? = null
    private lateinit var container: LinearLayout
    private lateinit var tvMessage: TextView
    private lateinit var rootContainer: LinearLayout

    /**
     * Both listeners run inside onClick before any dismiss. A null listener means the button only
     * dismisses.
     */
    internal var leftClickListener: View.OnClickListener? = null
    internal var rightClickListener: View.OnClickListener? = null
    /**
     * This applies only to the right button; a left click always dismisses.
     */
    var dismissAfterRightClick = true

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {

    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
    }

    /** Title, message and button texts in one go; a null text keeps the layout's default. */
    constructor(
        context: Context,
        title: String?,
        message: String?,
        leftText: String?,
        rightText: String?,
        onRightClick: androidx.core.util.Consumer<View>
    ) : super(context) {
        // A null title skips setTitleText, so the title stays hidden from initView. The message is
        // passed even when null, and setMessage(null) hides the message view.
        title?.let { setTitleText(it) }
        setMessage(message)
        leftText?.let { setLeftText(it) }
        rightText?.let { setRightText(it) }
        // The Consumer is wrapped so that onClick can call it like any other right listener. The
        // dialog still closes afterwards because dismissAfterRightClick defaults to true.
        rightClickListener = View.OnClickListener { onRightClick.accept(it) }
    }

    /**
     * Alias of setCancelOutside, kept for chaining.
     */
    fun setCanceledEvenTouchOutside(cancel: Boolean): CommonCornerDialog = setCancelOutside(cancel)

    /** The left button is the cancel button. */
    fun setOnCancelBtnClick(onClick: androidx.core.util.Consumer<View>): CommonCornerDialog =
        setLeftClickListener(View.OnClickListener { onClick.accept(it) })

    override fun getLayoutRes(): Int {
        return R.layout.dialog_common_corner_message
    }

    override fun initView() {
        tvTitle = R.id.tv_title.id(this)
        leftButton = R.id.left.id(this)
        rightButton = R.id.right.id(this)
        closeButton = R.id.close.id(this)
        rootContainer = R.id.root_container.id(this)
        tvMessage = R.id.tv_message.id(this)
        container = R.id.container.id(this)
        // The title starts hidden. Any setTitle or setTitleText call with non-empty text shows it
        // again, and show() checks this to decide how to style the message.
        R.id.tv_title.id<TextView>(this).visibility = View.GONE
    }

    override fun initListener() {
        val decorView: View = window!!.decorView
        // 按钮最长长度为屏幕长度的一半，超过长度换行展示
        val maxLength: Int = OrientationUtils.getScreenWidth(context) / 2 - decorView.paddingEnd - DensityUtils.dp2px(34f)
        rightButton.maxWidth = maxLength
        // Both buttons route to onClick, which tells them apart by view id.
        leftButton.setOnClickListener(this@CommonCornerDialog)
        rightButton.setOnClickListener(this@CommonCornerDialog)
    }

    /**
     * This overrides Dialog.setTitle so the text appears in the dialog's own title view, not the
     * window title.
     */
    override fun setTitle(strId: Int) {
        tvTitle.setText(strId)
        tvTitle.visibility = View.VISIBLE
    }

    fun setTitle(text: String) {
        tvTitle.text = text
        tvTitle.visibility = View.VISIBLE
    }

    fun setTitleText(@StringRes strId: Int): CommonCornerDialog {
        return setTitleText(context.getString(strId))
    }

    fun setTitleText(str: String?): CommonCornerDialog {
        tvTitle.text = str
        // Both null and "" hide the title. The Spanned overload below always shows it, even when
        // the span is empty.
        tvTitle.visibility = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setTitleText(spd: Spanned): CommonCornerDialog {
        tvTitle.text = spd
        tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setTitleLeftIcon(iconId: Int): CommonCornerDialog {
        // The default gap between the icon and the text is 12 dp.
        return setTitleLeftIcon(iconId, DensityUtils.dp2px(12f))
    }

    fun setTitleLeftIcon(iconId: Int, drawablePadding: Int): CommonCornerDialog {
        val drawable: Drawable = tvTitle.resources.getDrawable(iconId)
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they must be set
        // first. The icon goes in the start slot, before the title text.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawablesRelative(drawable, null, null, null)
        tvTitle.compoundDrawablePadding = drawablePadding
        return this
    }

    fun setTitleNoBolder(): CommonCornerDialog {
        // This replaces the layout's typeface with the plain default, dropping any custom font as
        // well as bold.
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        return this
    }

    fun setConfirmText(@StringRes id: Int): CommonCornerDialog {
        val str = context.getString(id)
        return setConfirmText(str, null)
    }

    fun setConfirmText(text: String, @ColorInt textColor: Int? = null): CommonCornerDialog {
        // This turns the dialog into a single-button confirm. The left button is hidden, and only
        // the right one stays.
        leftButton.visibility = View.GONE

        // A null color keeps the right button's current color.
        if (textColor != null) {
            setRightTextColor(textColor)
        }

        return setRightText(text)
    }

    fun setLeftText(@StringRes resId: Int): CommonCornerDialog {
        val str = context.getString(resId)
        return setLeftText(str)
    }

    fun setLeftText(text: String): CommonCornerDialog {
        leftButton.text = text
        return this
    }


    fun setLeftTextInVisable(): CommonCornerDialog {
        leftButton.visibility = View.GONE
        return this
    }

    fun setRightText(@StringRes strId: Int): CommonCornerDialog {
        return setRightText(context.getString(strId))
    }

    fun setLeftTextColor(color: Int): CommonCornerDialog {
        leftButton.setTextColor(color)
        return this
    }

    fun setRightText(text: String): CommonCornerDialog {
        rightButton.text = text
        return this
    }

    fun setRightTextColor(color: Int): CommonCornerDialog {
        rightButton.setTextColor(color)
        return this
    }

    fun setLeftClickListener(leftClickListener: View.OnClickListener): CommonCornerDialog {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setRightClickListener(rightClickListener: View.OnClickListener): CommonCornerDialog {
        this.rightClickListener = rightClickListener
        return this
    }

    fun setCancelOutside(isOutside: Boolean): CommonCornerDialog {
        this.setCanceledOnTouchOutside(isOutside)
        return this
    }

    fun setMessage(@StringRes strId: Int): CommonCornerDialog {
        return setMessage(context.getString(strId))
    }

    fun setMessage(str: String?): CommonCornerDialog {
        tvMessage.text = str
        // Only null hides the message. An empty string still leaves the empty view visible, unlike
        // setTitleText.
        tvMessage.visibility = if (str == null) View.GONE else View.VISIBLE
        return this
    }

    fun setMessage(spd: Spanned): CommonCornerDialog {
        // Visibility is left unchanged here, so a message hidden earlier by setMessage(null) stays
        // hidden.
        tvMessage.text = spd
        return this
    }

    fun setMessageTextColor(color: Int): CommonCornerDialog {
        tvMessage.setTextColor(color)
        return this
    }

    fun setCancelListener(cancel: DialogInterface.OnCancelListener): CommonCornerDialog {
        setOnCancelListener(cancel)
        return this
    }

    fun enableClose(): CommonCornerDialog {
        closeButton.visibility = View.VISIBLE
        // Clicks on the close button go to this listener, not to onClick, so neither button
        // listener runs for them.
        val closeAction = DialogActionListener(this, 1)
        closeButton.setOnClickListener(closeAction)

        // The cast throws ClassCastException unless the root container sits in a RelativeLayout.
        // The 10 dp top margin is applied only when the close button is enabled.
        var layoutParams = rootContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(10f)
        rootContainer.layoutParams = layoutParams
        return this
    }

    override fun onClick(v: View) {
        val id = v.id
        // Clicks from any other view id are ignored.
        if (id == R.id.left) {
            leftClickListener?.onClick(v)
            dismiss()
        } else if (id == R.id.right) {
            rightClickListener?.onClick(v)
            if (dismissAfterRightClick) {
                dismiss()
            }
        }
    }

    fun setLayout(layout: View): CommonCornerDialog {
        // Any earlier content is cleared first, so repeated calls replace the content rather than
        // stack it.
        container.removeAllViews()
        container.addView(layout)
        return this
    }

    fun setLayout(layoutId: Int): CommonCornerDialog {
        container.removeAllViews()
        // Inflating with a null parent means the XML root's layout_ attributes are dropped, and
        // addView gives it default params.
        mLayout = LayoutInflater.from(context).inflate(layoutId, null, false)
        container.addView(mLayout)
        return this
    }

    fun alterTextViewContentLayout(resId: Int, textViewStr: String): CommonCornerDialog {
        // This searches only the inflated mLayout. It does nothing when no layout was inflated or
        // the id is not found.
        val viewById: TextView? = mLayout?.findViewById(resId)
        viewById?.text = textViewStr
        return this
    }

    override fun isFullDialog(): Boolean {
        return false
    }

    override fun show() {
        // Without a custom layout or title, the message is shown larger and darker
        if (mLayout == null) {
            // The check runs when the dialog is shown, so setter order does not matter as long as
            // every setter runs before show(). Font size 17f is in sp, because
            // TextView.setTextSize(float) uses sp.
            if (tvTitle.visibility != View.VISIBLE) {
                tvMessage.textSize = 17f
                tvMessage.setTextColor(-14606041)
            }
        }
        super.show()
    }

    companion object {
        @JvmField
        val DEFAULT_NONE = 0
    }
}
