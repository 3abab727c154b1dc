/*
 * Picks one AddxBaseVideoView handler by a fixed index, so a single listener class can serve
 * several views; any index above 4 runs the control click handler.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View

// Runs the AddxBaseVideoView click action selected by index
internal class AddxClickListener(private val owner: AddxBaseVideoView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> owner.backToNormal()
            // Indices 1 and 2 run the same retry, and both throw if the click arrives with a null
            // view.
            1 -> owner.onClickErrorRetry(v!!)
            2 -> owner.onClickErrorRetry(v!!)
            3 -> AddxBaseVideoView.onLayoutClick(owner)
            4 -> AddxBaseVideoView.onButtonClick(owner)
            else -> AddxBaseVideoView.onControlClick(owner)
        }
    }
}
