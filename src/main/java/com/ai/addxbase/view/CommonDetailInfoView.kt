/*
 * Builds a detail panel in code by appending children: gray text, 1dp divider lines, single or
 * stacked images with optional theme tint, bold text with a leading icon, and numbered steps
 * inflated from item_choose_wifi_failed_info. Every add method ends in the overridden addView.
 * That override gives any child with zero top and zero bottom padding 12dp of vertical padding, so
 * a caller that passes zero vertical padding still gets 12dp. The resource-id and shorter
 * addImageText overloads all forward to the four-argument Drawable version.
 */
package com.ai.addxbase.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.belvovia.common.utils.DensityUtils
import com.ai.addxbase.R

class CommonDetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child != null) {
            // The check uses the child's own padding, so it also applies to views added from XML
            // or by other callers; it sets all four sides, so any start or end padding the child
            // had becomes 0.
            if (child.paddingTop == 0 && child.paddingBottom == 0) {
                val padding = DensityUtils.dp2px(12f)
                child.setPaddingRelative(0, padding, 0, padding)
            }
        }
        super.addView(child, index, params)
    }

    fun addText(text: String, padding: Float = 0f) {
        val textView = TextView(context).apply {
            this.text = text
            // With the default padding of 0, addView replaces this with 12dp, so only a padding
            // that converts to at least one pixel takes effect.
            val p = DensityUtils.dp2px(padding)
            setPaddingRelative(0, p, 0, p)
            setTextColor(0xff666666.toInt())
        }
        addView(textView)
    }

    fun addLine(color: Int = 0xffdadbe0.toInt(), paddingTop: Float = 0f, paddingBottom: Float = 0f) {
        addView(
            FrameLayout(context).also {
                it.setBackgroundColor(color)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1f)).also {
                val top = DensityUtils.dp2px(paddingTop)
                val bottom = DensityUtils.dp2px(paddingBottom)
                it.setMargins(0, top, 0, bottom)
            }
        )
    }

    fun addImageText(image: Drawable, text: String, paddingTop: Float = 0f, paddingBottom: Float = 0f) {
        addView(
            TextView(context).apply {
                this.text = text
                textSize = 16f
                setTextColor(0xff333333.toInt())
                typeface = Typeface.DEFAULT_BOLD
                setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null)
                val top = DensityUtils.dp2px(paddingTop)
                val bottom = DensityUtils.dp2px(paddingBottom)
                // If both paddings convert to 0, addView replaces them with 12dp each.
                setPaddingRelative(0, top, 0, bottom)

                compoundDrawablePadding = DensityUtils.dp2px(5f)
            }
        )
    }

    /**
     * @param image 资源图片
     * @param tint 指定需要着色的图片, 例如：需要着色index 0, 2
     * addImage(arrayOf(iconRes, icon1Res, icon2Res, icon3Res), arrayOf(0, 2))
     * addImage(arrayOf(iconRes, icon1Res, icon2Res, icon3Res), arrayOf(0, 2), 10 ,20)
     * @param paddingHorizontal 水平间距
     * @param paddingVertical 垂直间距
     */
    fun addImage(
        image: Array<Int>,
        tint: Array<Int>,
        paddingHorizontal: Int = 0,
        paddingVertical: Int = 0
    ) {
        addView(
            FrameLayout(context).also {
                // The FrameLayout stacks the images on top of each other in array order; they go
                // through the FrameLayout's own addView, so the 12dp rule applies only to the
                // outer frame, which has no padding.
                image.forEachIndexed { index, image ->
                    it.addView(ImageView(it.context).apply {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        val ph = DensityUtils.dp2px(paddingHorizontal)
                        val pv = DensityUtils.dp2px(paddingVertical)
                        setPaddingRelative(ph, pv, ph, pv)
                        setImageResource(image)
                        // tint holds indices into image, not resource ids: with four images and
                        // tint arrayOf(0, 2), the first and third images are tinted with
                        // theme_color.
                        if (tint.contains(index)) {
                            imageTintList = ColorStateList.valueOf(
                                resources.getColor(R.color.theme_color)
                            )
                        }
                    })
                }
            }
        )
    }


    /**
     * @param image 资源图片
     * @param paddingHorizontal 水平间距
     * @param paddingVertical 垂直间距
     */
    fun addImage(
        @DrawableRes image: Int,
        tint: Boolean = false,
        paddingHorizontal: Int = 0,
        paddingVertical: Int = 0
    ) {
        addView(
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                val ph = DensityUtils.dp2px(paddingHorizontal)
                val pv = DensityUtils.dp2px(paddingVertical)
                // With paddingVertical 0, addView replaces this padding and also drops the
                // horizontal padding, since it sets start and end to 0.
                setPaddingRelative(ph, pv, ph, pv)
                setImageResource(image)
                if (tint) {
                    imageTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.theme_color)
                    )
                }
            }
        )
    }

    fun addStepText(index: Int, text: String, textColor: Int = 0xff666666.toInt()) {
        // Inflating with a null parent ignores the root's layout_ attributes, so the view gets
        // this container's default layout params; the title shows index as plain digits.
        addView(LayoutInflater.from(context).inflate(R.layout.item_choose_wifi_failed_info, null, false).also {
            it.findViewById<TextView>(R.id.title).text = index.toString()
            it.findViewById<TextView>(R.id.content).text = text
            it.findViewById<TextView>(R.id.content).setTextColor(textColor)
        })
    }

    /**
     * @param image 资源图片 R.mipmap.ic_icon
     * @param text 文本
     * @param paddingTop 文字顶部间距
     * @param paddingBottom 文字底部间距
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addImageText(@DrawableRes image: Int, text: String, paddingTop: Float = 0f, paddingBottom: Float = 0f) {
        // Loads the resource without a theme, then reuses the Drawable overload.
        val icon = context.resources.getDrawable(image, null)
        addImageText(icon, text, paddingTop, paddingBottom)
    }

    fun addImageText(
        image: Drawable,
        text: String
    ) {
        // For two-argument calls Kotlin picks this overload over the one with default values, and
        // it passes the same zero paddings.
        addImageText(image, text, 0f, 0f)
    }

    fun addImageText(
        image: Drawable,
        text: String,
        paddingTop: Float,
    ) {
        addImageText(image, text, paddingTop, 0f)
    }

}
