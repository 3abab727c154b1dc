/*
 * Supplies the themed view layer of a media library screen by implementing ThemeLibraryBase: it
 * keeps the root view and context from onCreate and looks up the title, tab, tag and toolbar
 * widgets by id whenever a method needs them. onCreate must run first, because the lateinit fields
 * are read everywhere. initToolbarAndAttachToRoot and initMiddleAndAttachToRoot then inflate the
 * two bars, wire their click handlers and store the listeners that the getters return. Clicks go
 * either to the title-bar listener or to the toolbar listener, and the companion helpers switch
 * between the default and manager layouts by flipping their visibility. Taps on the title pass
 * through TitleDoubleClickListener, which tells single taps from double taps using a 200 ms
 * window.
 */
package com.ai.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ThemeLibraryBase
import actions.ThemeLibraryBase.TitleBarListener
import actions.ThemeLibraryBase.ToolbarListener
import app.animation.listeners.ActionClickListener as ClickActions
import app.list.model.ItemInfo
import com.payment.activity.ClickDispatcher
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.ai.addx.theme2.R
import com.ai.addxbase.NoAccessDialogListener
import com.ai.guard.vicohome.notification.DelegatingRunnable
import kotlin.jvm.internal.Ref

class LibraryViewImpl : ThemeLibraryBase() {

    /**
     * Root view from onCreate. Every later lookup outside the freshly inflated bars searches under
     * this view, so it only finds widgets that sit inside it.
     */
    lateinit var binding: View
    private lateinit var context: Context
    /**
     * Assigned only in initMiddleAndAttachToRoot. Reading it earlier, through getToolbarListener
     * or handleItemClick, throws UninitializedPropertyAccessException.
     */
    private lateinit var mToolbarListener: ToolbarListener
    /**
     * Assigned only in initToolbarAndAttachToRoot. getTitleBarListener throws if it is called
     * before that.
     */
    private lateinit var mTitleBarListener: TitleBarListener

    override fun onCreate(context: Context, content: View) {
        this.binding = content
        this.context = context
    }

    override fun onDestroy() {

    }

    override fun resetToolbarSelectAll() {
        binding.findViewById<TextView>(R.id.tv_select_all).setText(R.string.select_all)
    }

    /**
     * The title text is always replaced. The end drawable changes only for a non-null drawable, so
     * passing null keeps whatever icon was shown before.
     */
    override fun resetToolbarTitle(date: String, drawable: Drawable?) {
        date?.let { binding.findViewById<TextView>(R.id.tv_title).text = it }
        drawable?.let {
            binding.findViewById<TextView>(R.id.tv_title).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
        }
    }

    override fun setLibraryCountText(text: String) {
        binding.findViewById<TextView>(R.id.tv_tag1).text = text
    }

    override fun setShowSDCardTab(showSDCardTab: Boolean) {
        // A true argument hides the segmented tab with GONE, and false makes it visible.
        binding.findViewById<SegmentedControlView>(R.id.scv_tab).visibility =
            if (showSDCardTab) View.GONE else View.VISIBLE
    }

    override val recordItemView: Int
        get() = R.layout.theme_main_item_record

    override fun getSDReviewItemView(): Int = R.layout.theme_main_item_sd_review

    /**
     * Lays items out in a vertical list and makes the parent fully transparent. The cast throws if
     * the RecyclerView has no View parent.
     */
    override fun setLibraryMainRecordStyle(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(context)
        val container = view.parent as View
        container.setBackgroundColor(0x00000000)
    }

    /**
     * Segment 0 is the cloud entry and segment 1 the SD card entry, matching the order in
     * initToolbarAndAttachToRoot. The else branch leaves the title style as it is.
     */
    override fun setLibraryMode(mode: Int, listener: TitleBarListener) {
        if (mode == LIBRARY_CLOUD) {
            binding.findViewById<SegmentedControlView>(R.id.scv_tab).setSelectedItem(0)
            setLibraryMonthStyle(false, listener)
            binding.findViewById<ImageView>(R.id.iv_manager).visibility = View.VISIBLE
            alignTagView(RelativeLayout.CENTER_IN_PARENT)
        } else {
            binding.findViewById<SegmentedControlView>(R.id.scv_tab).setSelectedItem(1)
            binding.findViewById<ImageView>(R.id.iv_manager).visibility = View.GONE
            alignTagView(RelativeLayout.ALIGN_PARENT_END)
        }
    }

    /**
     * While loading, the title is greyed and loses its click listener, so no double tap can fire.
     * Otherwise each call installs a new listener with a fresh flag, so click state starts
     * cleared.
     */
    override fun setLibraryMonthStyle(isLoading: Boolean, listener: TitleBarListener) {
        if (isLoading) {
            binding.findViewById<TextView>(R.id.tv_title).setTextColor(context.getColor(R.color.color_999999))
            binding.findViewById<TextView>(R.id.tv_title).setOnClickListener(null)
        } else {
            binding.findViewById<TextView>(R.id.tv_title).setTextColor(context.getColor(R.color.black_title_2e2e93))
            val isClicking = Ref.BooleanRef()
            binding.findViewById<TextView>(R.id.tv_title).setOnClickListener(TitleDoubleClickListener(listener, this, isClicking))
        }
    }

    /**
     * Sends a second tap that comes within 200 ms of the first straight to onTitleDoubleClick. A
     * lone tap is left to the delayed runnable, which shares the isClicking flag with this
     * listener.
     */
    class TitleDoubleClickListener(private val listener: TitleBarListener,
                                   libraryImpl: LibraryViewImpl,
                                   private val isClicking: Ref.BooleanRef) :
        View.OnClickListener {

        /**
         * Time in milliseconds of the tap that opened the current pair.
         */
        private var lastClickTime = 0L

        /**
         * One instance is kept so that removeCallbacks in onClick can cancel the post that is
         * still pending.
         */
        var runnable: Runnable =
            DelegatingRunnable(
                listener,
                2,
                libraryImpl,
                isClicking
            )

        override fun onClick(v: View) {

            // Every tap cancels the pending delayed run, so the runnable fires only if no second
            // tap arrives in time.
            v.removeCallbacks(runnable) //取消尚未执行的runnable
            if (!isClicking.element) {
                isClicking.element = true
                lastClickTime = System.currentTimeMillis()
                v.postDelayed(
                    runnable,
                    200L
                )
            } else { // 第二次点击的时候
                // Example: a tap at t=0 posts the runnable for t=200. A tap at t=150 cancels it
                // and fires the double tap. If the flag is still set at t=250, the runnable is
                // posted again instead.
                if (System.currentTimeMillis() - lastClickTime <= 200) { //200ms以内的第二次点击
                    listener.onTitleDoubleClick(v)
                } else {
                    lastClickTime = System.currentTimeMillis()
                    v.postDelayed(
                        runnable,
                        200L
                    )
                }
                // The flag is cleared in both branches, so the next tap starts a new pair.
                isClicking.element = false
            }

        }
    }

    override fun getToolbarListener(): ToolbarListener {
        return mToolbarListener
    }

    override fun getTitleBarListener(): TitleBarListener = mTitleBarListener

    override fun initMiddleAndAttachToRoot(content: ViewGroup, listener: ToolbarListener) {
        // Inflating with a null root drops the layout params of the inflated root before addView.
        val middleView = LayoutInflater.from(context).inflate(R.layout.item_library_middle, null)
        mToolbarListener = listener
        content.addView(middleView)
        val isClicking = Ref.BooleanRef()
        // Select-all gets its own flag, not shared with the title listener.
        middleView.findViewById<TextView>(R.id.tv_select_all).setOnClickListener(
            ClickDispatcher(
                isClicking,
                12,
                listener,
                middleView
            )
        )
        // Done and manager share one listener class, which dispatches on the view id.
        middleView.findViewById<TextView>(R.id.tv_done).setOnClickListener(TargetClickListener(listener, this))
        middleView.findViewById<ImageView>(R.id.iv_filter).setOnClickListener(ClickActions(listener, 11))
        middleView.findViewById<ImageView>(R.id.iv_manager).setOnClickListener(TargetClickListener(listener, this))
        showDefaultLayout()
    }

    private fun showDefaultLayout() {
        // INVISIBLE keeps the manager layout's space, so switching does not shift the bar.
        binding.findViewById<RelativeLayout>(R.id.layout_manager).visibility = View.INVISIBLE
        binding.findViewById<RelativeLayout>(R.id.layout_default).visibility = View.VISIBLE
    }

    private fun alignTagView(rule: Int) {
        val tagView = binding.findViewById<TextView>(R.id.tv_tag1)
        // Both rules are removed first so exactly one stays. For example, going from cloud to SD
        // card swaps CENTER_IN_PARENT for ALIGN_PARENT_END. Setting layoutParams again makes the
        // change take effect.
        val layoutParams = tagView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(rule)
        binding.findViewById<TextView>(R.id.tv_tag1).layoutParams = layoutParams
    }

    override fun callOnDoneClick() {
        // Goes through TargetClickListener, so it has the same effect as a user tapping done.
        binding.findViewById<TextView>(R.id.tv_done).performClick()
    }

    private class TargetClickListener(
        private val toolbarListener: ToolbarListener,
        private val libraryView: LibraryViewImpl
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // A null view or any other id is ignored.
            when(v?.id) {
                R.id.tv_done -> handleDoneClick(toolbarListener, libraryView)
                R.id.iv_manager -> handleManagerModeClick(toolbarListener, libraryView)
            }
        }
    }

    override fun initToolbarAndAttachToRoot(content: ViewGroup, listener: TitleBarListener, month: String) {
        val toolbarView = LayoutInflater.from(context).inflate(R.layout.item_library_toolbar, null)
        mTitleBarListener = listener
        content.addView(toolbarView)
        // The item order defines the segment indices used by setLibraryMode.
        val items: ArrayList<ItemInfo> = ArrayList()
        items.add(ItemInfo(context.getString(R.string.library_cloud)))
        items.add(ItemInfo(context.getString(R.string.library_sdcard)))
        toolbarView.findViewById<SegmentedControlView>(R.id.scv_tab).addItems(items)
        toolbarView.findViewById<SegmentedControlView>(R.id.scv_tab).setOnSegItemClickListener(
            NoAccessDialogListener(this, listener, toolbarView))
        if (month != null) {
            // The title and tab are set through binding, not through toolbarView.
            binding.findViewById<TextView>(R.id.tv_title).text = month
        }
        binding.findViewById<SegmentedControlView>(R.id.scv_tab).setSelectedItem(0)
        setLibraryMonthStyle(false, listener)
    }


    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun handleDoneClick(
            listener: ToolbarListener,
            libraryView: LibraryViewImpl
        ) {
            // The layout returns to default before the listener is told about the done click.
            libraryView.showDefaultLayout()
            listener.onDoneClick()
        }

        @JvmStatic
        fun handleManagerModeClick(
            listener: ToolbarListener,
            libraryView: LibraryViewImpl
        ) {
            // The listener hears about the mode change before the manager layout is shown.
            listener.onManagerModeChange()
            libraryView.binding.findViewById<RelativeLayout>(R.id.layout_manager).visibility = View.VISIBLE
            libraryView.binding.findViewById<RelativeLayout>(R.id.layout_default).visibility = View.INVISIBLE
        }

        fun handleItemClick(
            libraryView: LibraryViewImpl,
            listener: TitleBarListener,
            view: View,
            itemInfo: ItemInfo
        ) {
            // Matches the tapped item by its localized label. A name that matches neither label
            // still falls through to the reset below.
            when(itemInfo.name) {
                libraryView.context.getString(R.string.library_cloud) -> {
                    listener.onCloudLibrary()
                }
                libraryView.context.getString(R.string.library_sdcard) -> {
                    listener.onSDCardReview(view.findViewById<SegmentedControlView>(R.id.scv_tab))
                }
            }
            libraryView.showDefaultLayout()
            // Needs initMiddleAndAttachToRoot to have run already, or this read throws.
            libraryView.mToolbarListener.onDoneClick()
        }

    }
}
