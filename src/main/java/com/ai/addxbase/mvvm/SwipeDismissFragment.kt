/*
 * Base fragment that wraps whatever view BaseFragment creates in a SwipeDismissFrameLayout, so a
 * swipe or a back press removes the fragment. The layout is built lazily on the first onCreateView
 * and then reused, with dismissCallback routing a completed swipe into onDismiss. Swiping starts
 * disabled because isSwipeEnable always returns false, and it can be switched on later with
 * setSwipeEnable.
 */
package com.ai.addxbase.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvovia.common.ui.SwipeDismissFrameLayout
import com.belvovia.common.utils.LogUtils
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.AndroidExtensions

abstract class SwipeDismissFragment : BaseFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Needs an attached activity on first access. dismissCallback is already set by then, because
     * this lazy block only runs when the property is first read.
     */
    private val swipeLayout by lazy { SwipeDismissFrameLayout(activity).apply { addCallback(dismissCallback) } }

    private val dismissCallback = object : SwipeDismissFrameLayout.Callback {
        override fun onDismissed(layout: SwipeDismissFrameLayout) {
            LogUtils.d(logTag, "SwipeDismissFragment onDismissed")
            onDismiss()
        }
    }

    open fun onDismiss() {
        // Skips when the activity is gone, finishing or destroyed. commitAllowingStateLoss lets
        // the removal go ahead even after state has been saved.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val mFragmentManager = requireActivity().supportFragmentManager
            mFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
            mFragmentManager.popBackStack()
        }
    }

    fun isSwipeEnable(): Boolean {
        return false
    }

    fun setSwipeEnable(enable: Boolean) {
        swipeLayout.isSwipeable = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The reused layout may still hold the previous view after the fragment's view is
        // recreated.
        swipeLayout.removeAllViews()
        swipeLayout.isSwipeable = isSwipeEnable()
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.apply {
            // A clickable root consumes touches, so they do not fall through to views underneath.
            isClickable = true
        }

        swipeLayout.addView(view)

        return swipeLayout
    }

    override fun onBackPressed(): Boolean {
        onDismiss()
        return true
    }

}
