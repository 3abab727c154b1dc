/*
 * Builds a payment screen whose title depends on whether this is an upgrade and how many trial
 * days apply, above a fragment-backed ViewPager slideshow with a row of indicator dots. Callers
 * must pass the page list through setPageIfs before initLayout, startAnimate or the first
 * auto-scroll tick, since mPageIfs is lateinit and drives the dot count, the adapter size and the
 * wrap-around. initLayout builds the dots, adapter, pager height and touch handling, then starts a
 * self-rescheduling 3-second auto-advance. startAnimate and stopAnimate post or remove that same
 * runnable on the pager.
 */
package com.a4x.payment.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.payment.R
import com.a4x.payment.utils.PaymentUIHelper.PageInfo
import com.fennolor.paymentcore.PayManager
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addx.model.response.CreativeResponse.Solution
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.util.AppFuntionHelper
import app.payment.listener.PageSelectListener

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class NormalPayLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    upgrade: Boolean,
    trialDays: Int?
) :
    BasePayLayout(context, attrs, defStyleAttr) {

    /**
     * Also read by the companion helper, which logs under this tag for a given layout.
     */
    var TAG = "NormalPayLayout";

    private lateinit var mPageIfs: ArrayList<PageInfo>
    private var pageSelectListener: PageSelectListener? = null

    init {
        LayoutInflater.from(this.context).inflate(R.layout.layout_normal_pay, this)
        // The pager gets its tracking node here, and autoScrollRunnable later tags the pager's
        // first child with a per-item node.
        Tracker.setTrackNode(findViewById<ViewPager>(R.id.view_pager), TrackNode("spmC" to "feature_slideshow"))
        // The checks run in order, so a V4 pay state wins even when the monkey or VIP flags are
        // also set.
        val resId = PayManager.get().run {
            when {
                isV4Pay() -> R.string.premium
                AppFuntionHelper.isAPPMonkey() -> {
                    R.string.plan_monkey_unlimited
                }
                AppFuntionHelper.userVipInfosMode1() -> {
                    R.string.plan_hg_four
                }
                else -> {
                    R.string.plan_plus
                }
            }
        }
        var plusMyPlanSpan = GlobalSwap.string(resId, this.context)
        // Outside V4 pay the plan word is appended after a space, giving the plan name plus the
        // plan string rather than the plan name alone.
        if(!PayManager.get().isV4Pay()){
            plusMyPlanSpan+=" "+GlobalSwap.string(R.string.plan, this.context)
        }
        // Choosing the title: an upgrade always gets the upgrade title. Otherwise null trial days
        // gets the recommend title, 30 gets the one-month trial title, 0 gets the upgrade title,
        // and any other positive count such as 7 gets the day-count title built from "7". A
        // negative count sets no title, so the layout's own text stays.
        if (upgrade.not()) {
            if(trialDays != null){
                when(val trialDaysCache = trialDays){
                    30 -> {
                        findViewById<TextView>(R.id.title_payment).text= StringUtils.getSingleSpan(
                            GlobalSwap.resConfig(R.string.free_trial_guide_awareness_title).configWith(
                                GlobalSwap.resConfig(R.string.free_trial_period_one_month_all_capital).config()
                            ),
                            plusMyPlanSpan,
                            resources.getColor(R.color.theme_color)
                        )
                    }
                    0 ->{
                        findViewById<TextView>(R.id.title_payment).text=StringUtils.getSingleSpan(
                            GlobalSwap.string(R.string.upgrade_to_premium_service_title, this.context),
                            plusMyPlanSpan,
                            resources.getColor(R.color.theme_color)
                        )
                    }
                    else ->
                    {
                        // Negative counts fall through this check and leave the title untouched.
                        if(trialDaysCache>0){
                            findViewById<TextView>(R.id.title_payment).text=StringUtils.getSingleSpan(GlobalSwap.resConfig(R.string.free_trial_guide_awareness_title).configWith(
                                GlobalSwap.resConfig(R.string.free_trial_period_days_count_all_capital).configWith(trialDaysCache.toString())
                            ),
                                plusMyPlanSpan,
                                resources.getColor(R.color.theme_color)
                            )
                        }
                    }
                }
            }else{
                findViewById<TextView>(R.id.title_payment).text= StringUtils.getSingleSpan(
                    GlobalSwap.resConfig(R.string.vip_recommend_page_title).configWith(plusMyPlanSpan),
                    plusMyPlanSpan,
                    resources.getColor(R.color.theme_color)
                )
            }
        } else {
            findViewById<TextView>(R.id.title_payment).text=StringUtils.getSingleSpan(
                GlobalSwap.string(R.string.upgrade_to_premium_service_title, this.context),
                plusMyPlanSpan,
                resources.getColor(R.color.theme_color)
            )
        }
    }

    /**
     * Nullable but set from a resource at construction; setViewPagerIndicator unwraps it with !!.
     */
    private var activeColor: Int? = resources.getColor(R.color.theme_color)

    private val dotSize = GlobalSwap.dp(8f)
    /**
     * Fixed ARGB tint for dots that are not selected; initLayout and setViewPagerIndicator both
     * use it, so the dots keep the same inactive look.
     */
    private val dotInactiveColor = -3421237

    /**
     * Removing before posting keeps at most one pending tick on the pager, so repeated calls
     * restart the 3000 ms countdown rather than stacking extra advances.
     */
    private fun scheduleAutoScroll() {
        findViewById<ViewPager>(R.id.view_pager)
            .removeCallbacks(autoScrollRunnable)
        findViewById<ViewPager>(R.id.view_pager)
            .postDelayed(autoScrollRunnable, 3000)
    }

    private val autoScrollRunnable = Runnable {
        // With an empty list nothing moves and the chain is not rescheduled, which avoids a modulo
        // by zero.
        if (mPageIfs.isNotEmpty()) {
            findViewById<ViewPager>(R.id.view_pager)
                .currentItem = (findViewById<ViewPager>(R.id.view_pager).currentItem + 1) % mPageIfs.size
            if (findViewById<ViewPager>(R.id.view_pager).childCount > 0) {
                Tracker.setTrackNode(findViewById<ViewPager>(R.id.view_pager)[0], TrackNode("spmD" to "feature_item"))
                findViewById<ViewPager>(R.id.view_pager)[0].payTrack("index" to findViewById<ViewPager>(R.id.view_pager).currentItem)
            }
            // Re-posting from inside the runnable keeps the slideshow cycling until stopAnimate
            // removes it.
            scheduleAutoScroll()
        }
    }

    /**
     * The active dot is drawn twice as wide and in the theme color; every other dot gets the base
     * width and the inactive tint. The safe call on getChildAt skips indexes that have no dot yet.
     */
    private fun setViewPagerIndicator(activeIndex: Int) {
        repeat(mPageIfs.size) { index ->
            val dotSize = dotSize
            if (index == activeIndex) {
                findViewById<LinearLayout>(R.id.dot_root).getChildAt(index)?.apply {
                    val layoutParams = layoutParams
                    backgroundTintList = ColorStateList.valueOf(activeColor!!)
                    layoutParams.width = dotSize * 2
                    this.layoutParams = layoutParams
                }
            } else {
                findViewById<LinearLayout>(R.id.dot_root).getChildAt(index)?.apply {
                    val layoutParams = layoutParams
                    backgroundTintList = ColorStateList.valueOf(dotInactiveColor)
                    layoutParams.width = dotSize
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    override fun setPageIfs(pageIfs: ArrayList<PageInfo>, solution: Solution) {
        mPageIfs = pageIfs
    }

    /**
     * Only cancels the pending tick; the current page and dots stay as they are.
     */
    override fun stopAnimate() {
        findViewById<ViewPager>(R.id.view_pager).removeCallbacks(autoScrollRunnable)
    }

    override fun startAnimate() {
        scheduleAutoScroll()
    }

    override fun setViewPageSelectApi(api: PageSelectListener?) {
        pageSelectListener = api
    }


    /**
     * Dots are added to dot_root for every page on each call, so the dot count follows mPageIfs at
     * that moment.
     */
    override fun initLayout(activity: FragmentActivity, fm: FragmentManager) {
        val dotRoot = findViewById<LinearLayout>(R.id.dot_root)
        repeat(mPageIfs.size) { index ->
            val imageView = View(dotRoot.context)
            // The first dot starts in the active shape (16 by 8 dp, untinted drawable) to match
            // page 0 before any page change fires.
            if(index == 0){
                val layout = LinearLayout.LayoutParams(GlobalSwap.dp(16f), GlobalSwap.dp(8f))
                imageView.layoutParams = layout
                imageView.background = ResourcesCompat.getDrawable(imageView.resources, R.drawable.corner_4_theme, null)
            }else{
                val layout = LinearLayout.LayoutParams(GlobalSwap.dp(8f), GlobalSwap.dp(8f))
                // The start margin applies to every dot except the first, spacing them 8 dp apart.
                layout.marginStart = GlobalSwap.dp(8f)
                imageView.layoutParams = layout
                imageView.background = ResourcesCompat.getDrawable(imageView.resources, R.drawable.corner_4_theme, null)
                imageView.backgroundTintList = ColorStateList.valueOf(dotInactiveColor)
            }

            dotRoot.addView(imageView)
        }
        findViewById<ViewPager>(R.id.view_pager).apply {
            addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // 页面选择监听
                    pageSelectListener?.onPageSelected((position + 1) % 5)
                    setViewPagerIndicator(position)
                }
            })
            adapter = GuidePageAdapter(fm)
            val layoutParams = findViewById<ViewPager>(R.id.view_pager).layoutParams
            // Height keeps a 1029:600 area for the content width plus 140 dp, using integer
            // division. With a 1080 px screen at density 3: (1080 − 96) * 600 / 1029 = 573, plus
            // 420 gives 993 px.
            layoutParams.height =  (DensityUtils.getScreenWidth(activity) - GlobalSwap.dp(32f))* 600/1029+GlobalSwap.dp(140f)
            this.layoutParams = layoutParams

            // Returning false leaves the event to the pager, so swiping still works. On lift or
            // cancel, scheduleAutoScroll drops the pending tick and starts a fresh 3 s wait from
            // that moment.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    LogUtils.d(TAG, "remove callbacks")
                    scheduleAutoScroll()
                }
                false
            }
        }
        // Starts auto-scroll as soon as the pager is ready, without waiting for startAnimate.
        scheduleAutoScroll()
    }

    inner class GuidePageAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

        /**
         * Reads the outer layout's list each time, so the count follows whatever setPageIfs last
         * stored.
         */
        override fun getCount(): Int {
            return mPageIfs.size
        }

        override fun getItem(position: Int): GuideFragment {
            return GuideFragment().apply {
                arguments = Bundle().apply {
                    // The PageInfo travels through the fragment's arguments bundle, so the
                    // fragment can read it back in onViewCreated.
                    putSerializable(GuideFragment.FRAGMENT_ARG_INFO, mPageIfs[position])
                }
            }
        }
    }

    class GuideFragment : BaseFragment() {

        companion object {
            const val FRAGMENT_ARG_INFO = "data"

            const val INITIAL_INDEX = 0
        }

        override fun getLayoutId(): Int = R.layout.fragment_payment_free_card

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // With no arguments nothing is bound. A bundle missing this key would fail at the cast
            // to PageInfo.
            arguments?.let { arguments ->
                (arguments.getSerializable(FRAGMENT_ARG_INFO) as PageInfo).let { pageInfo ->
                    view.findViewById<ImageView>(R.id.image).setImageResource(pageInfo.image)
                    view.findViewById<TextView>(R.id.content).setText(pageInfo.content)
                    view.findViewById<TextView>(R.id.title_item).setText(pageInfo.title)

                    // The listener consumes nothing, so touches on the card still go on to the
                    // views around it.
                    view.findViewById<LinearLayout>(R.id.payment_item_root).setOnTouchListener { _, _ -> false }
                }
            }
        }
    }

    /**
     * Gives Java callers a static entry point that applies the same lift-or-cancel restart as the
     * listener set in initLayout, for a given layout instance.
     */
    companion object {
        /** The pager's touch step: lifting or cancelling a touch restarts the 3s countdown. */
        @JvmStatic
        fun onPagerTouch(layout: NormalPayLayout, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                LogUtils.d(layout.TAG, "remove callbacks")
                layout.scheduleAutoScroll()
            }
        }
    }
}
