/*
 * Shows a package-detection user guide as pages in a tabbed pager with swiping-to-dismiss turned
 * off. onViewCreated takes the device from the hosting AISettingActivity and fills mPageIfs with
 * three PageInfo entries, some strings adjusted per device through GlobalSwap. Only then does it
 * attach GuidePageAdapter, which reads the same list. The adapter hands each page its PageInfo as
 * a serialized argument to a GuideFragment, and the tab titles are copied from that list too.
 * GuideFragment shows the image, a 1-based page number, the title, the body and two bulleted tips.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.AISettingActivity
import kotlinx.android.synthetic.main.fragment_package_detection_guide.*
import kotlinx.android.synthetic.main.fragment_package_detection_guide_root.*
import kotlinx.android.synthetic.main.fragment_package_detection_guide_root.view.*
import java.io.Serializable

class PackageGuideFragment: SwipeDismissFragment() {

    /**
     * Filled in onViewCreated; the adapter's getItem and getCount read it, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPageIfs: ArrayList<PageInfo>

    private var currentDevice : DeviceBean?=null

    private val smallDotSize: Int

    init {
        // Converted once, at construction, to pixels for the current screen density.
        smallDotSize = DensityUtils.dp2px(8F)
    }

    companion object {
        const val START_PAGE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_package_detection_guide_root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the host is not an AISettingActivity, and null is then passed to every
        // configByDevice and appendByDevice call below.
        currentDevice = (activity as? AISettingActivity)?.device
        view.my_tool_bar.setTitle(R.string.user_guide_package)
                .setOnLeftClickListener { activity?.onBackPressed() }
                .setLeftDrawable(R.mipmap.ic_arrow_black)
        setSwipeEnable(false)
        mPageIfs = arrayListOf()
        // Argument order is image, indexTitle, content, tips_one, tips_two; indexTitle also
        // becomes the tab text.
        mPageIfs.add(PageInfo(
                R.mipmap.package_detection_guide_1, GlobalSwap.instance.resConfig(R.string.package_guide_one).config(),
                GlobalSwap.instance.resConfig(R.string.package_guide_two).configByDevice(currentDevice),
                GlobalSwap.instance.resConfig(R.string.package_guide_two_4).configByDevice(currentDevice),
                GlobalSwap.instance.resConfig(R.string.package_guide_two_3).appendByDevice(currentDevice).configByDevice(currentDevice)))
        mPageIfs.add(PageInfo(
                R.mipmap.package_detection_guide_1,
                GlobalSwap.instance.resConfig(R.string.package_guide_three).configByDevice(currentDevice),
                GlobalSwap.instance.resConfig(R.string.package_guide_four_tips).configByDevice(currentDevice),
                getString(R.string.package_guide_four_tips_2),
                getString(R.string.package_guide_four_tips_3)))
        mPageIfs.add(PageInfo(R.mipmap.package_detection_guide_2,
                GlobalSwap.instance.resConfig(R.string.package_guide_four).config(),
                getString(R.string.package_guide_five),
                getString(R.string.package_guide_six_2),
                getString(R.string.package_guide_six_3)))
        pager.adapter = GuidePageAdapter(childFragmentManager)
        // With autoRefresh false, adapter data changes do not rebuild the tabs, which would drop
        // the titles set below.
        tab_layout.setupWithViewPager(pager, false)
        val iterator = mPageIfs.listIterator()
        while (iterator.hasNext()) {
            // nextIndex() is evaluated before next() advances, so tab i receives element i's
            // title.
            tab_layout.getTabAt(iterator.nextIndex())?.text = iterator.next().indexTitle
            tab_layout.getTabAt(iterator.nextIndex())?.customView?.apply {
                findViewById<TextView>(R.id.text)
            }
        }
    }

    inner class GuidePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The pager calls this only when no fragment exists yet for the position; data goes
         * through arguments so a recreated page can rebuild itself.
         */
        override fun getItem(position: Int) = GuideFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putSerializable("info", mPageIfs[position])
            }
        }

        override fun getCount() = mPageIfs.size
    }

    class GuideFragment : BaseFragment() {
        override fun getLayoutId(): Int {
            return R.layout.fragment_package_detection_guide
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            arguments?.let {
                val position = it.getInt("position")
                val pageInfo = it.getSerializable("info") as PageInfo
                image.setImageResource(pageInfo.image)
                index_content.text = pageInfo.indexTitle
                // Positions are zero-based, so the first page shows "1".
                index_title.text = (position + 1).toString()
                content.text = pageInfo.content
                tv_tips_one.text = addPoint(pageInfo.tips_one)
                tv_tips_two.text = addPoint(pageInfo.tips_two)
            }
        }

        /**
         * The prefix "• " is two characters, so the span 0..2 tints the bullet and its space, e.g.
         * "Check" becomes "• Check" with only the first two characters tinted.
         */
        fun addPoint(tips: String): SpannableStringBuilder {
            return SpannableStringBuilder("• ${tips}").apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#5BDFBB")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Serializable so it can be put into the page's argument Bundle.
     */
    class PageInfo(
            var image: Int,
            var indexTitle: String,
            var content: String,
            var tips_one: String,
            var tips_two: String
    ) : Serializable


    fun getDevice(): DeviceBean? {
        return currentDevice
    }

    fun setDevice(device: DeviceBean?) {
        currentDevice = device
    }

    /**
     * Small dot size: 8dp converted to pixels.
     */
    fun getMSmallDot(): Int {
        return smallDotSize
    }
}
