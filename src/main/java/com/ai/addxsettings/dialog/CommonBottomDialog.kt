/*
 * Builds a dialog that lists text choices as tappable rows, anchored to the bottom with a slide
 * animation unless another gravity is given. `Builder` collects the options and `create` passes
 * them to the constructor. Its `init` block uses the supplied view or inflates the layout, fills
 * the title and subtitle, and appends one row per entry into `item_root`. It then wires the cancel
 * button and sets the content. A row tap goes through `dispatchItemClick`, which reports the row's
 * index and text and then dismisses; `onCreate` stretches the window to full width.
 */
package com.ai.addxsettings.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.base.resmodule.R

@SuppressLint("InflateParams")
class CommonBottomDialog constructor(
    private val mContext: Context,
    @get:LayoutRes var layoutId: Int?,
    var gravity: Int?,
    var contentDialogView: View?,
    var mLists: Array<String>?,
    var title: String?,
    var subTitle: String?,
    var listener: ItemClickListener?,
    var subDisplayedValues: HashMap<String, String>?,
    var displayedValuesEnabled:Array<Pair<String,Boolean>?>?,
) : Dialog(mContext, R.style.AppTheme_Dialog_Full) {
    companion object {
        /**
         * The position is the row's index among `item_root`'s children at click time, so it counts
         * any children the layout already placed there. The click handler is installed only when a
         * listener existed when the row was added. The dialog is dismissed after the listener
         * returns.
         */
        internal fun dispatchItemClick(
            dialog: CommonBottomDialog,
            root: ViewGroup,
            view: LinearLayout,
            content: String
        ) {
            dialog.listener!!.onItemClick(root.indexOfChild(view), content)
            dialog.dismiss()
        }
    }



    init {
        // A supplied view takes precedence, and `layoutId` is read only when there is none.
        // `Builder` always passes a layout id, `popup_window_common_view` by default.
        val contentView = contentDialogView ?: LayoutInflater.from(mContext).inflate(layoutId!!, null)
        // Title and subtitle views are made visible only when text is given; otherwise they keep
        // the visibility the layout defines.
        title?.run{
            contentView.findViewById<TextView>(R.id.title).apply {
                visibility = View.VISIBLE
                text = title
            }
        }
        subTitle?.run {
            contentView.findViewById<TextView>(R.id.sub_title).apply {
                visibility= View.VISIBLE
                text=subTitle
            }
        }
        setCanceledOnTouchOutside(true)
        // The slide animation is applied only for the default bottom placement; an explicit
        // gravity gets no animation.
        if (gravity==null) {
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.bottom_menu_animation)
        } else {
            window?.setGravity(gravity!!)
        }
        // Entries with enabled flags take precedence over `mLists`. Null entries are skipped but
        // still use up an index, so for `[null, ("A", true)]` row A is added with index 1 and does
        // not get the rounded first-row background.
        if(displayedValuesEnabled!=null)
        {
            displayedValuesEnabled?.forEachIndexed { index, pair ->
                pair?.let {
                    addItem(contentView,index,pair.first,pair.second)
                }
            }
        }else {
            // Plain values are always added as enabled rows.
            mLists?.let {
                var index = 0
                for (content in it) {
                    addItem(contentView,index, content, true)
                    index++
                }
            }
        }
        // The safe call lets layouts without a cancel view work.
        contentView.findViewById<View>(R.id.cancel)
            ?.setOnClickListener { dismiss() }

        setContentView(contentView)
    }

    /**
     * Width becomes full screen and height wraps the content, applied when the dialog is first
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only `layoutId` has a non-null default; every other option stays null unless set, which
     * switches off its feature in the dialog.
     */
    class Builder(private val context: Context) {
        private var layoutId: Int = R.layout.popup_window_common_view
        private var contentView: View? = null
        private var title: String? = null
        private var subTitle: String? = null
        private var listener: ItemClickListener? = null
        private var displayedValues: Array<String>? = null
        private var displayedValuesEnabled: Array<Pair<String,Boolean>?>? = null
        private var subDisplayedValues: HashMap<String,String>? = null
        private var gravity:Int? =null

        fun LayoutId(@LayoutRes id:Int):Builder{
            layoutId=id
            return this
        }
        fun gravity(gravity:Int):Builder{
            this.gravity=gravity
            return this
        }


        fun contentView(contentView: View): Builder {
            this.contentView = contentView
            return this
        }


        /**
         * Each call builds a new dialog from the current field values; the builder can be reused.
         */
        fun create() = CommonBottomDialog(
            context,
            layoutId,
            gravity,
            contentView,
            displayedValues,
            title,
            subTitle,
            listener,
            subDisplayedValues,
            displayedValuesEnabled
        )




        fun displayedValues(displayedValues: Array<String>): Builder {
            this.displayedValues = displayedValues
            return this
        }

        fun displayedValuesWithEnabled(displayedValues: Array<Pair<String,Boolean>?>): Builder {
            this.displayedValuesEnabled = displayedValues
            return this
        }


         fun itemClick(listener: ItemClickListener): Builder {
            this.listener = listener
            return this
        }

         /**
          * The view argument is ignored, so this behaves exactly like `show()`.
          */
         fun show(view: View?): CommonBottomDialog {
            return show()
        }

        fun subDisplayedValues(subDisplayedValues: HashMap<String, String>): Builder {
            this.subDisplayedValues = subDisplayedValues
            return this
        }

        fun subTitle(subTitle: String): Builder {
            this.subTitle = subTitle
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun show(): CommonBottomDialog {
            return create().also{
                it.show()
            }
        }
    }


    /**
     * The enabled flag is applied to both the title and the row root. A subtitle is shown only
     * when the map holds a non-empty value under this row's text, so rows with the same text share
     * a subtitle. Only index 0 gets the rounded ripple background, and rows are appended to
     * `item_root` in call order.
     */
    private fun addItem(inflate:View,index:Int,content:String,enabled:Boolean)
    {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_pop_bottom, null) as LinearLayout
        view.findViewById<TextView>(R.id.title).apply {
            text = content
            isEnabled=enabled
        }
        view.findViewById<View>(R.id.root).isEnabled = enabled
        if (subDisplayedValues != null &&
           !subDisplayedValues!![content].isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.subtitle).apply {
                    text = subDisplayedValues!![content]
                    visibility = View.VISIBLE
                }
            
            
        }
        if(index==0)
        {
            view.findViewById<View>(R.id.root).setBackgroundResource(R.drawable.dialog_bottom_radius_ripple)
        }
        val root = inflate.findViewById<ViewGroup>(R.id.item_root)
        listener?.run {
            view.setOnClickListener { dispatchItemClick(this@CommonBottomDialog, root, view, content) }
        }

        root.addView(view)
    }

    /**
     * As a `fun interface`, a Kotlin lambda can be passed to `itemClick`.
     */
    fun interface ItemClickListener {
        fun onItemClick(position: Int, value: String)
    }
}
