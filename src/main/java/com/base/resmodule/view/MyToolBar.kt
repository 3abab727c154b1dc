/*
 * MyToolBar is a RelativeLayout toolbar that inflates its own layout and binds a left image/text
 * pair, a right image/text pair, a title, a subtitle and the title container. Callers configure it
 * through setters that each return this, so calls can be chained. On each side the image and the
 * text act as alternates: the show methods make one VISIBLE and the other INVISIBLE. The init
 * block runs at construction and binds every view property, so all setters can be used as soon as
 * the constructor returns.
 */
package com.base.resmodule.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.StatusBarUtils
import com.belvovia.common.utils.StringUtils
import com.base.resmodule.R

class MyToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int =0): RelativeLayout(context,attrs,defStyleAttr) {
    /**
     * All of these views are bound by findViewById in init and are public, so callers may also
     * style them directly beyond what the setters cover.
     */
    lateinit var leftImageView: ImageView
    lateinit var rightImageView: ImageView
    var titleTextView: TextView
    lateinit var leftTextView: TextView
    lateinit var rightTextView: TextView
    lateinit var subTextView: TextView
    /**
     * Parent of the title views, exposed only through getllTitle.
     */
    private var llTitle: LinearLayout


    companion object{
        /**
         * Builds a fresh four-slot array and fills only index, so one call shows a single drawable
         * and clears the other three. Slots follow the relative order start, top, end, bottom:
         * index 2 puts the drawable at the end and removes any earlier start, top or bottom
         * drawable. An index outside 0..3 throws ArrayIndexOutOfBoundsException.
         */
        private fun setCompoundDrawableAt(index: Int, drawable: Drawable?, view: TextView?) {
            val drawables = arrayOfNulls<Drawable>(4)
            drawables[index] = drawable
            view!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawables[0], drawables[1], drawables[2], drawables[3]
            )
        }
    }


    fun titleToMiddle() :MyToolBar{
        return this
    }

    fun titleToLeft() :MyToolBar{
        // The cast requires the title's parent in the inflated layout to be a LinearLayout;
        // otherwise it throws ClassCastException.
        val lp = titleTextView.layoutParams as LinearLayout.LayoutParams
        lp.marginStart = DensityUtils.dp2px(30f)
        return this
    }

    fun setSubText(text: String?):MyToolBar{
        // No method in this class sets the subtitle back to hidden once this has run.
        subTextView.visibility = View.VISIBLE
        subTextView.text = text
        return this
    }

    //region setTitle
    fun setTitle(title: String?): MyToolBar {

        // Both setTitle overloads end here, so resource titles also pass through
        // StringUtils.upperAllWords.
        titleTextView.text = StringUtils.upperAllWords(title)
        return this
    }

    fun setTitle(@StringRes title: Int):MyToolBar{
        return setTitle(context.resources.getText(title).toString())
    }

    fun setTitleDrawable(index: Int, @DrawableRes drawable: Int):MyToolBar{
        // An id of 0 becomes null, which clears the given slot and, through setCompoundDrawableAt,
        // every other slot.
        val d = if (drawable ==0) null else AppCompatResources.getDrawable(context,drawable)
        return setTitleDrawable(index, d)
    }

    fun setTitleDrawable(index: Int,drawable: Drawable?):MyToolBar{
        setCompoundDrawableAt(index,drawable,titleTextView)
        return this
    }

    fun setOnTitleClickListener(onClickListener: OnClickListener?):MyToolBar{
        titleTextView.setOnClickListener(onClickListener)
        return this
    }

    fun setTitleDrawablePadding(drawablePadding: Int):MyToolBar{
        titleTextView.compoundDrawablePadding = drawablePadding
        return this
    }

    fun setTitleColor(@ColorInt titleColor:Int):MyToolBar{
        titleTextView.setTextColor(titleColor)
        return this
    }
    //endregion

    //region setLeft

    fun setLeftShowDrawable(show:Boolean):MyToolBar{
        // INVISIBLE keeps the hidden view's space in the layout, so switching between image and
        // text does not move the title. setLeftShowText(true) gives the same result as
        // setLeftShowDrawable(false).
        if (show) {
            leftImageView.visibility = View.VISIBLE
            leftTextView.visibility = View.INVISIBLE
        } else {
            leftImageView.visibility = View.INVISIBLE
            leftTextView.visibility = View.VISIBLE
        }
        return this
    }
    fun setLeftShowText(show: Boolean):MyToolBar {
        if (show) {
            leftTextView.visibility = View.VISIBLE
            leftImageView.visibility = View.INVISIBLE
        } else {
            leftTextView.visibility = View.INVISIBLE
            leftImageView.visibility = View.VISIBLE
        }
        return this
    }
    fun setLeftText(name: String?):MyToolBar{
        leftTextView.text = name
        return this
    }
    fun setLeftText(name : String?, @ColorInt color: Int, size: Int):MyToolBar{
        leftTextView.text = name
        leftTextView.setTextColor(color)
        // The textSize property setter treats the value as sp.
        leftTextView.textSize = size.toFloat()
        return this
    }

    fun setLeftText(id: Int) :MyToolBar{
        leftTextView.setText(id)
        return this
    }
    fun setLeftTextDrawable(index: Int,@DrawableRes id: Int):MyToolBar{
        // Unlike the image setters, there is no zero check here, so id must name a real drawable
        // or resources.getDrawable throws.
        setCompoundDrawableAt(index,resources.getDrawable(id),leftTextView)
        return this
    }

    fun setLeftTextDrawable(index: Int,drawable: Drawable?):MyToolBar{
        setCompoundDrawableAt(index,drawable,leftTextView)
        return this
    }

    fun setLeftDrawable(@DrawableRes id: Int):MyToolBar{
        val d = if (id ==0) null else AppCompatResources.getDrawable(context,id)
        return setLeftDrawable(d)
    }
    fun setLeftDrawable(drawable: Drawable?):MyToolBar{
        leftImageView.setImageDrawable(drawable)
        return this
    }

    fun setOnLeftClickListener(onClickListener: OnClickListener?):MyToolBar{
        // The same listener goes on both views, so a tap works whichever of the two is currently
        // shown.
        leftImageView.setOnClickListener(onClickListener)
        leftTextView.setOnClickListener(onClickListener)
        return this
    }
    //endregion

    //region setRight

    fun setRightShowDrawable(show:Boolean):MyToolBar{
        if (show) {
            rightImageView.visibility = View.VISIBLE
            rightTextView.visibility = View.INVISIBLE
        } else {
            rightImageView.visibility = View.INVISIBLE
            rightTextView.visibility = View.VISIBLE
        }
        return this
    }

    fun setRightText(name: String?):MyToolBar{
        rightTextView.text = name
        return this
    }

    fun setRightText(name: String?,@ColorRes colorRes:Int):MyToolBar{
        rightTextView.text = name
        // colorRes is a color resource id and is resolved through resources.getColor; passing an
        // already resolved color int here is a different value.
        rightTextView.setTextColor(resources.getColor(colorRes))
        return this
    }

    fun setRightText(@StringRes id: Int):MyToolBar{
        rightTextView.setText(id)
        return this
    }

    fun setRightText(@StringRes id: Int,@ColorRes colorRes:Int):MyToolBar{
        rightTextView.setText(id)
        rightTextView.setTextColor(resources.getColor(colorRes))
        return this
    }

    fun setRightDrawable(@DrawableRes id: Int):MyToolBar{
        val d = if (id ==0) null else AppCompatResources.getDrawable(context,id)
        return setRightDrawable(d)
    }
    fun setRightDrawable(drawable: Drawable?):MyToolBar{
        rightImageView.setImageDrawable(drawable)
        return this
    }

    fun setRightDrawableClick(onClickListener: OnClickListener?):MyToolBar{
        // Only the right image gets this listener; use setOnRightClickListener to cover the right
        // text as well.
        rightImageView.setOnClickListener(onClickListener)
        return this
    }

    fun setOnRightClickListener(onClickListener: OnClickListener?):MyToolBar{
        rightImageView.setOnClickListener(onClickListener)
        rightTextView.setOnClickListener(onClickListener)
        return this
    }

    fun setOnRightLongClickListener(onLongClickListener: OnLongClickListener?):MyToolBar{
        rightImageView.setOnLongClickListener(onLongClickListener)
        rightTextView.setOnLongClickListener(onLongClickListener)
        return this
    }
    //endregion


    fun getllTitle(): LinearLayout {
        return llTitle
    }

    fun setBg(drawable: Drawable?):MyToolBar{
        background = drawable
        return this
    }

    fun setBgColor(@ColorInt color:Int):MyToolBar{
        setBackgroundColor(color)
        return this
    }

    fun setBgResource(@DrawableRes resId: Int):MyToolBar{
        setBackgroundResource(resId)
        return this
    }

    fun setPaddingAll(left: Int, right: Int, top: Int, bottom: Int,dp:Boolean):MyToolBar{
        // left and right are passed as start and end, so in a right-to-left layout they land on
        // the opposite physical sides.
        if (dp)  setPaddingRelative(DensityUtils.dp2px(left),DensityUtils.dp2px(top),DensityUtils.dp2px(right),DensityUtils.dp2px(bottom))
        else setPaddingRelative(left,top,right,bottom)
        return this
    }

    fun setPaddingRelative(start: Int, end: Int,dp:Boolean):MyToolBar{
        // Top and bottom are forced to 0, so calling this after setStatusBarColorWhenFullScreen
        // wipes the status-bar top padding. Call it first.
        if (dp)  setPaddingRelative(
            DensityUtils.dp2px(start),
            DensityUtils.dp2px(0f),
            DensityUtils.dp2px(end),
            DensityUtils.dp2px(0f))
        else setPaddingRelative(start,0,end,0)
        return this
    }

    /**
     * 全屏时在顶部为状态栏预留高度，并设置透明状态栏
     * */
    fun setStatusBarColorWhenFullScreen(activity: Activity,isLightMode:Boolean=false) : MyToolBar{
        // The height becomes 56dp converted by dp2px plus the status bar height. For example, if
        // dp2px(56f) returns 168 and the status bar is 72 px, the toolbar becomes 240 px tall,
        // with 72 px of top padding keeping the content below the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
        setPadding(paddingStart,statusBarHeight,paddingEnd,paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        // layoutParams is only present once the view has been given them by a parent or inflation,
        // so this method must not run before that.
        val layoutParams = layoutParams
        layoutParams.height= (DensityUtils.dp2px(56f) + statusBarHeight)
        setLayoutParams(layoutParams)
        StatusBarUtils.setTranslucentStatus(activity)
        StatusBarUtils.setCommonUI(activity, isLightMode)
        return this
    }


    init {
        // Passing this as root attaches the inflated children directly to the toolbar; this must
        // happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_my_tool_bar, this)
        // Sets the default 10dp start and end padding with zero top and bottom. Later padding
        // setters replace this default.
        setPaddingRelative(10, 10, true)

        subTextView = findViewById(R.id.tv_toolbar_subtitle)
        leftImageView = findViewById(R.id.ic_toolbar_left)
        rightImageView = findViewById(R.id.ic_toolbar_right)
        titleTextView = findViewById(R.id.tv_toolbar_title)
        leftTextView = findViewById(R.id.tv_toolbar_left)
        rightTextView = findViewById(R.id.tv_toolbar_right)
        llTitle = findViewById(R.id.ll_title)


    }


}
