package video;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The GSY player's shared video manager under the name the library's player uses.
 */
public final class VideoManager {
    private VideoManager() {
    }

    public static GSYVideoManager instance() {
        return GSYVideoManager.instance();
    }
}
