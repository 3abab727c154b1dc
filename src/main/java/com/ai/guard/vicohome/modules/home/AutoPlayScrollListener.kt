/*
 * Plays the card at a fixed list position once the RecyclerView stops scrolling.
 */
package com.ai.guard.vicohome.modules.home

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表滚动停止后移除自身，并自动播放指定位置的条目
 */
class AutoPlayScrollListener(private val fragment: CameraFragment, private val position: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This is one-shot only while the fragment's autoPlayScrollListener field holds this
            // instance.
            recyclerView.removeOnScrollListener(fragment.autoPlayScrollListener)
            val view = fragment.layoutManager?.findViewByPosition(position)
            // A position that is not laid out gives null, and then nothing plays.
            if (view != null) fragment.playPirItem(view)
        }
    }


}
