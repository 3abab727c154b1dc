/*
 * A video play callback that ignores start-of-play and inherits the rest from
 * NoOpVideoPlayCallback.
 */
package com.ai.addxbind.devicebind.ui;

import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback;

public final class EmptyPlayListener extends NoOpVideoPlayCallback {
    EmptyPlayListener() {
    }

    @Override // com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback
    public void onStartPlay() {
    }
}
