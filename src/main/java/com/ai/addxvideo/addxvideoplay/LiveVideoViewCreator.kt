/*
 * A function object whose invoke returns LiveVideoView.create().
 */
package com.ai.addxvideo.addxvideoplay

import actions.LiveVideoView

internal class LiveVideoViewCreator : () -> LiveVideoView {

    override fun invoke(): LiveVideoView {
        return LiveVideoView.create()
    }
}
