/*
 * Shows a payment screen with a title image and a swiping carousel of cached images, plus a row of
 * dots that marks the current page. setPageIfs must run before initLayout, because initLayout
 * reads the lateinit solution and mPageIfs. initLayout decodes the title image, adds one dot per
 * image and attaches an adapter that makes one GuideFragment per image value. It then starts a
 * repeating 3-second post that moves to the next page. Each page change recolors the dots and
 * tells the listener; startAnimate and stopAnimate post or cancel that same callback.
 */
package com.a4x.payment.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.payment.R
import com.a4x.payment.utils.PaymentUIHelper
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.Tracker
import com.a4x.tracker_core.TrackNode
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.model.response.CreativeResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseFragment
import com.base.resmodule.view.GlideRectTransform
import com.bumptech.glide.Glide

import app.payment.listener.PageSelectListener

import app.cache.CacheFileUtils

import java.io.File

class ImageCarouselPayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePayLayout(context, attrs, defStyleAttr) {
    /**
     * Image values taken from the IMAGES config entry. Their count sets the page count, the dot
     * count and the wrap-around in autoScroll.
     */
    private lateinit var mPageIfs: ArrayList<String>
    private lateinit var solution: CreativeResponse.Solution
    var TAG = "ImageCarouselPayLayout"
    private val dotSize = GlobalSwap.dp(8f)
    /**
     * ARGB int used as the tint for every dot except the current one.
     */
    private val unselectedColor = -3421237
    /**
     * Kept as one instance so that removeCallbacks can find and cancel a pending post before a new
     * one is made.
     */
    private val scrollRunnable: Runnable = Runnable { autoScroll() }
    private var themeColor: Int? = null
    private var pageSelectListener: PageSelectListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_carousel_pay, this)
        val container = findViewById<ViewPager>(R.id.view_pager)
        Tracker.setTrackNode(container, TrackNode("spmC" to "feature_slideshow"))
        // Read once here; setViewPagerIndicator uses it with !!.
        themeColor = resources.getColor(R.color.theme_color)
    }

    /**
     * One carousel page: loads the cached file for its "data" argument into R.id.image with a
     * rounded-rect transform.
     */
    class GuideFragment: BaseFragment(){

        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // With no arguments the page stays empty and gets no touch listener.
            if (arguments == null) return

            // A missing "data" string is looked up as "" in the cache.
            val lightName = CacheFileUtils.getInstance(requireActivity())
                .getFileName(
                    requireArguments().getString(
                        "data"
                    ) ?: "", CreativeResponse.CreativeType.IMAGE
                )
            val lightUrl = File(lightName)

            Glide.with(this)
                .load(lightUrl)
                .transform(
                    GlideRectTransform(
                        context, 14
                    )
                ).into(requireView().findViewById<ImageView>(R.id.image))
            // While a touch is in progress, the parent chain is asked not to intercept it, and
            // this is released on up or cancel. Returning true consumes every event at this root.
            requireView().findViewById<ConstraintLayout>(R.id.payment_item_root)
                .setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_DOWN -> {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    true
                }
        }

        override fun getLayoutId(): Int {
            return R.layout.fragment_payment_image_carousel_card
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun restartAutoScroll() = findViewById<ViewPager>(R.id.view_pager).apply {
        removeCallbacks(scrollRunnable)
        postDelayed(scrollRunnable, 3000)
    }

    override fun initLayout(activity: FragmentActivity, fragmentManager: FragmentManager) {
        val titleImage = findViewById<ImageView>(R.id.title_payment)
        // decodeFile returns null for a missing or unreadable file, and then the title image is
        // left unchanged.
        CacheFileUtils.getInstance(titleImage.context)
            .let { data ->
                val type = CreativeResponse.CreativeType.IMAGE
                // A null config or one without an IMAGE entry falls back to "".
                val imageData = solution.config?.firstOrNull {
                    it.field == type
                }?.value ?: ""
                val path = data.getFileName(imageData, type)
                BitmapFactory.decodeFile(path)
            }?.let {
                titleImage.setImageBitmap(it)
            }

        val dotRoot = findViewById<LinearLayout>(R.id.dot_root)
        // Example with 3 images: dot 0 is 16x8 dp and untinted, and dots 1 and 2 are 8x8 dp with
        // an 8 dp start margin and the unselected tint.
        mPageIfs.forEachIndexed { index, _ ->

            val view = View(dotRoot.context)
            if (index == 0) {
                view.layoutParams = LinearLayout.LayoutParams(
                    GlobalSwap.dp(16f),
                    GlobalSwap.dp(8f)
                )
                view.background = ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.corner_4_theme,
                    null
                )
            } else {
                val lp = LinearLayout.LayoutParams(
                    GlobalSwap.dp(8f),
                    GlobalSwap.dp(8f)
                )
                lp.marginStart = GlobalSwap.dp(8f)
                view.layoutParams = lp
                view.background = ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.corner_4_theme,
                    null
                )
                view.backgroundTintList = ColorStateList.valueOf(unselectedColor)
            }

            dotRoot.addView(view)
        }
        findViewById<ViewPager>(R.id.view_pager).apply {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The listener gets the position plus one, modulo 5: position 0 gives 1, 4
                    // gives 0 and 5 gives 1, whatever the page count.
                    pageSelectListener?.onPageSelected((position + 1) % 5)
                    setViewPagerIndicator(position)
                }
            })
            adapter = GuidePageAdapter(fragmentManager)
            // Height is the screen width from DensityUtils minus 20 dp.
            val lp =  findViewById<ViewPager>(R.id.view_pager).layoutParams
            lp.height = DensityUtils.getScreenWidth(activity) - GlobalSwap.dp(20f)
            layoutParams = lp
            // Returning false lets the pager still handle the swipe. Lifting or cancelling
            // restarts the full 3-second wait, so auto paging pauses after the user touches it.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    LogUtils.d(TAG, "remove callbacks")
                    restartAutoScroll()
                }
                false
            }
            // Starts the first countdown as soon as the layout is set up.
            restartAutoScroll()
        }
    }

    /**
     * The pageIfs argument is not read. Pages come only from the solution's IMAGES entry, and a
     * missing entry gives an empty list.
     */
    override fun setPageIfs(
        pageIfs: ArrayList<PaymentUIHelper.PageInfo>,
        solution: CreativeResponse.Solution,
    ) {
        this.solution = solution
        // The same rule applies here: a null config or one without an IMAGES entry gives an empty
        // list.
        this.mPageIfs = (solution.config?.firstOrNull {
            it.field == CreativeResponse.CreativeType.IMAGES

        }?.values ?: ArrayList<String>()) as ArrayList<String>
    }

    /**
     * Cancels the pending advance. Because autoScroll reposts only from inside the runnable, this
     * stops the loop until startAnimate or a touch restarts it.
     */
    override fun stopAnimate() {
        findViewById<ViewPager>(R.id.view_pager).removeCallbacks(scrollRunnable)
    }
    //设置翻页回调
    override fun setViewPageSelectApi(l: PageSelectListener?) {
        this.pageSelectListener=l
    }

    override fun startAnimate() {
        restartAutoScroll()
    }

    /**
     * The current dot gets the theme tint and twice dotSize as its width (16 dp), and every other
     * dot gets the unselected tint and 8 dp. Margins are left as set in initLayout. Indices with
     * no child view are skipped.
     */
    private fun setViewPagerIndicator(currentPosition: Int) {
        val dotSize = dotSize
        mPageIfs.forEachIndexed { index, _ ->
            if (index == currentPosition) {
                val child =
                    findViewById<LinearLayout>(R.id.dot_root).getChildAt(index)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    child.backgroundTintList = ColorStateList.valueOf(themeColor!!)
                    layoutParams.width = dotSize * 2
                    child.layoutParams = layoutParams
                }
            } else {
                val child =
                    findViewById<LinearLayout>(R.id.dot_root).getChildAt(index)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    child.backgroundTintList = ColorStateList.valueOf(unselectedColor)
                    layoutParams.width = dotSize
                    child.layoutParams = layoutParams
                }
            }
        }
    }
    /**
     * Page count follows mPageIfs. Each getItem call builds a fresh GuideFragment whose "data"
     * argument is the value at that position.
     */
    inner class GuidePageAdapter(
        fm: FragmentManager,
    ) : FragmentPagerAdapter(fm) {

        override fun getCount() = mPageIfs.size

        override fun getItem(position: Int): GuideFragment {
            val guideFragment =  GuideFragment()
            val bundle = Bundle()
            bundle.putString("data", mPageIfs[position])
            guideFragment.arguments = bundle
            return guideFragment
        }
    }
    /**
     * Moves one page with wrap-around, so with 4 images item 3 goes to 0. It then tags the pager's
     * first child view and sends a track event with the new index, then reposts itself. With an
     * empty list nothing moves and nothing is reposted.
     */
    private fun autoScroll(){
        if (mPageIfs.isNotEmpty()) {
            findViewById<ViewPager>(R.id.view_pager).currentItem =
                (findViewById<ViewPager>(R.id.view_pager).currentItem + 1) % mPageIfs.size
            if (findViewById<ViewPager>(R.id.view_pager).childCount > 0) {
                Tracker.setTrackNode(findViewById<ViewPager>(R.id.view_pager)[0], TrackNode("spmD" to "feature_item"))
                findViewById<ViewPager>(R.id.view_pager)[0].payTrack("index" to findViewById<ViewPager>(R.id.view_pager).currentItem)
            }
            restartAutoScroll()
        }
    }

    /**
     * Because it sits inside the class, the companion can call the private restartAutoScroll on
     * the layout it is given.
     */
    companion object {
        /** The pager's touch step: lifting or cancelling a touch restarts the auto paging. */
        @JvmStatic
        fun onPagerTouch(layout: ImageCarouselPayLayout, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                LogUtils.d(layout.TAG, "remove callbacks")
                layout.restartAutoScroll()
            }
        }
    }
}
