/*
 * Builds a dialog from a layout resource, using a builder that records per-view settings keyed by
 * view id. The builder's chain methods only store values in sparse arrays and flags. The dialog's
 * init block, which runs during construction, inflates the layout and sizes the window. It then
 * looks up each recorded id and applies listeners, backgrounds, text colors, texts and visibility,
 * in that order. The interruptBack flag is read both there and in onBackPressed, so one setting
 * blocks both back presses and outside-touch cancelling.
 */
package com.ai.addxbase.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.SelectorDrawables

class CustomLayoutDialog private constructor(context: Context, var builder: Builder) : Dialog(context, 0) {

    interface ClickListener {

        fun onClick(view: View, dialog: Dialog)

    }

    override fun onBackPressed() {
        // When setInterruptBack was called, back presses are swallowed; otherwise Dialog's own
        // handling runs.
        if (builder.interruptBack) {
            return
        }
        super.onBackPressed()
    }

    class Builder(context: Context) {

        /**
         * Each call makes a new dialog from the current builder state without showing it; show()
         * below also shows it.
         */
        fun build(): CustomLayoutDialog {
            return CustomLayoutDialog(context, this)
        }

        /**
         * Keys are view ids in the layout, and putting the same key again replaces the earlier
         * value, so the last call wins.
         */
        fun text(key: Int, text: String): Builder {
            texts.put(key, text)
            return this
        }

        fun background(key: Int, drawable: Drawable): Builder {
            backgrounds.put(key, drawable)
            return this
        }

        fun textColor(key: Int, @ColorInt color: Int): Builder {
            textColors.put(key, color)
            return this
        }

        fun setInterruptBack(): Builder {
            this.interruptBack = true
            return this
        }

        /**
         * The value goes straight to View.setVisibility, so it is expected to be View.VISIBLE,
         * INVISIBLE or GONE.
         */
        fun setVisiable(key: Int, visiable: Int): Builder {
            this.visiableViews.put(key, visiable)
            return this
        }


        /**
         * This takes precedence over full: when set, neither the full flag nor the rounded
         * background is used.
         */
        fun layoutToBottom(): Builder {
            layoutToBottom = true
            return this
        }

        fun layout(@LayoutRes layout: Int): Builder {
            this.layout = layout
            return this
        }

        var texts: SparseArray<String> = SparseArray()
        var backgrounds: SparseArray<Drawable> = SparseArray()
        var textColors: SparseArray<Int> = SparseArray()

        /**
         * 是否需要全屏
         */
        var full = false

        /**
         * 点击监听
         */
        fun click(id: Int, clickListener: ClickListener): Builder {
            clickListeners.put(id, clickListener)
            return this
        }

        var interruptBack = false

        fun fullScrren(full: Boolean): Builder {
            this.full = full
            return this
        }

        fun show(): CustomLayoutDialog {
            val dialog = CustomLayoutDialog(context, this)
            dialog.show()
            return dialog
        }

        var clickListeners: SparseArray<ClickListener> = SparseArray()
        var visiableViews: SparseArray<Int> = SparseArray()


        /**
         * 窗口动画样式
         */
        var animStyle: Int? = null

        fun anim(@StyleRes style: Int): Builder {
            this.animStyle = style
            return this
        }

        var layoutToBottom = false
        /**
         * layout() must be called before build or show, because init inflates this id during
         * construction.
         */
        var context: Context = context
        @LayoutRes
        var layout: Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs inside the constructor, so all window and view setup happens before show.
     */
    init {
        if (builder.layoutToBottom) {
            // The inflated view sits at full width and bottom gravity inside a FrameLayout, and
            // the window is given the same width and gravity, which pins the content to the screen
            // bottom.
            val parent = FrameLayout(context)
            val layoutView = View.inflate(context, builder.layout, null)
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.BOTTOM
            parent.addView(layoutView, lp)
            setContentView(parent, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        } else {
            setContentView(builder.layout)

            if (builder.full) {
                window?.setBackgroundDrawable(ColorDrawable(0))
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                // Non-full dialogs get a drawable whose last argument is 8 dp converted to pixels.
                window?.setBackgroundDrawable(SelectorDrawables.getRectGraientDrawble(0, Color.TRANSPARENT, Color.WHITE, DensityUtils.dp2px(8f)))
            }
        }

        builder.animStyle?.let {
            window?.setWindowAnimations(it)
        }

        // Ids not found in the layout are skipped by the null-safe let, as in every loop below.
        for (i in 0 until builder.clickListeners.size()) {
            val key = builder.clickListeners.keyAt(i)
            findViewById<View>(key)?.let {
                // The listener is looked up by key at click time rather than captured now, and it
                // receives this dialog so the handler can dismiss it.
                it.setOnClickListener { item -> builder.clickListeners[key].onClick(item, this) }
            }
        }


        for (i in 0 until builder.backgrounds.size()) {
            val key = builder.backgrounds.keyAt(i)
            findViewById<View>(key)?.let {
                it.background = builder.backgrounds[key]
            }
        }

        // Colors and texts are applied only to TextView instances, including subclasses; other
        // views with those ids are left unchanged.
        for (i in 0 until builder.textColors.size()) {
            val key = builder.textColors.keyAt(i)
            findViewById<View>(key)?.let {
                if (it is TextView) {
                    it.setTextColor(builder.textColors[key])
                }
            }
        }

        for (i in 0 until builder.texts.size()) {
            val key = builder.texts.keyAt(i)
            findViewById<View>(key)?.let {
                if (it is TextView) {
                    it.text = builder.texts[key]
                }
            }
        }

        for (i in 0 until builder.visiableViews.size()) {
            val key = builder.visiableViews.keyAt(i)
            findViewById<View>(key)?.let {
                // Visibility applies to any view type: an image or a container as well as a text.
                it.visibility = builder.visiableViews[key]
            }
        }

        // With interruptBack set, touches outside the dialog no longer cancel it; otherwise they
        // do.
        setCanceledOnTouchOutside(!builder.interruptBack)
    }

}
