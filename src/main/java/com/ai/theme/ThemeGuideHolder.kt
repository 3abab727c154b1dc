/*
 * Shows a four-page onboarding pager inside the content view it is given and forwards two RxBus
 * string events to a guide click listener. onCreate attaches a GuidePageAdapter to the pager and
 * subscribes to RxBus, and onDestroy unregisters that subscription, so the two calls must pair.
 * Page data comes from mPageInfos and reaches each GuideFragment through its argument Bundle. The
 * "guide_page_first_jump" event becomes onJumpClick and "guide_page_first_complete" becomes
 * onCompleteClick on mListener.
 */
package com.ai.theme

import actions.NoAccessDialogListener
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.ClickActionListener
import com.ai.addx.theme2.R
import com.ai.addxbase.mvvm.BaseFragment
import com.blankj.rxbus.RxBus
import java.io.Serializable

/**
 * 新手引导部分的处理
 */
class ThemeGuideHolder : NoAccessDialogListener() {
    /**
     * Set through setOnUiClickListener; until then it is null and the null-safe calls drop the
     * events.
     */
    internal var mListener: OnGuideClickListener? = null
    override fun onCreate(context: Context, content: View?) {
        // content must be non-null and contain R.id.pager, and context must be a FragmentActivity,
        // or these lines throw.
        val pager: ViewPager = content!!.findViewById(R.id.pager)
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        pager.adapter = GuidePageAdapter(fragmentManager)
        // The holder itself is the subscriber key, which is the same object onDestroy passes to
        // unregister.
        RxBus.getDefault().subscribe(
            this, object : RxBus.Callback<String?>() {
                override fun onEvent(s: String?) {
                    // Null and any string other than the two event names are ignored.
                    if(s!=null) {
                    if (s == "guide_page_first_jump") {
                            mListener?.onJumpClick()
                        } else if (s == "guide_page_first_complete") {
                            mListener?.onCompleteClick()
                        }
                    }
                }
            }
        )
    }

    override fun setOnUiClickListener(listener: OnGuideClickListener) {
        this.mListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.theme_2_guide
    }

    override fun onDestroy() {
        RxBus.getDefault().unregister(this)
    }

    /**
     * Built on first access; list order sets page order and its size of 4 sets getCount, so the
     * last index is 3, the value GuideFragment checks.
     */
    val mPageInfos by lazy {
        val pages = ArrayList<PageInfo>()
        pages.add(
            PageInfo(
                R.mipmap.theme_2_guide_1,
                R.drawable.ic_guide_index_1,
                R.string.device_manager,
                R.string.user_guide_desc_1
            )
        )
        pages.add(
            PageInfo(
                R.mipmap.theme_2_guide_2,
                R.drawable.ic_guide_index_2,
                R.string.guide_title_2,
                R.string.guide_content_2
            )
        )
        pages.add(
            PageInfo(
                R.mipmap.theme_2_guide_3,
                R.drawable.ic_guide_index_3,
                R.string.guide_title_3,
                R.string.guide_content_3
            )
        )
        pages.add(
            PageInfo(
                R.mipmap.theme_2_guide_4,
                R.drawable.ic_guide_index_4,
                R.string.user_guide_4,
                R.string.guide_content_4
            )
        )
        pages
    }

    inner class GuidePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The position and PageInfo travel as fragment arguments because the framework recreates
         * fragments from their arguments.
         */
        override fun getItem(position: Int): GuideFragment {
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putSerializable("info", mPageInfos[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return mPageInfos.size
        }
    }

    class GuideFragment : BaseFragment() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without arguments the page keeps whatever its layout shows by default.
            if (arguments == null) {
                return
            }
            val position = requireArguments().getInt("position")
            val info: PageInfo = requireArguments().getSerializable("info") as PageInfo
            requireView().findViewById<ImageView>(R.id.image).setImageResource(info.image)
            requireView().findViewById<ImageView>(R.id.guide_index).setImageResource(info.guideIcon)
            requireView().findViewById<TextView>(R.id.content).setText(info.content)
            requireView().findViewById<TextView>(R.id.title).setText(info.title)

            // the last page swaps "skip" for "complete" and hides the page indicator
            if (position == 3) {
                requireView().findViewById<TextView>(R.id.jump).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.complete).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.guide_index).visibility = View.INVISIBLE
            }

            // Both buttons get listeners on every page; on pages before index 3 their visibility
            // is whatever the layout defines.
            requireView().findViewById<TextView>(R.id.jump).setOnClickListener(ClickActionListener(8))
            requireView().findViewById<TextView>(R.id.complete).setOnClickListener(ClickActionListener(9))
        }

        @LayoutRes
        override fun getLayoutId(): Int {
            return R.layout.theme_2_item_guide_page
        }

        companion object {
            const val defaultPosition = 0
        }


    }

    /**
     * Holds drawable and string resource ids, not the resources themselves, and is Serializable so
     * putSerializable can store it in the Bundle.
     */
    class PageInfo(
        var image: Int,
        var guideIcon: Int,
        var title: Int,
        var content: Int
    ) : Serializable

    companion object {
        const val defaultIndex = 0
    }
}
