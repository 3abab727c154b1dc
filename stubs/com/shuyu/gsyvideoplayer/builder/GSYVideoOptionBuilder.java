// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): collects a player's options and sets them on a player with build().
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class GSYVideoOptionBuilder {

    /**
     * Only the options whose setter was called are kept, in call order, and build applies just
     * those, while the library's build sets every option on the player, defaults included.
     */
    private final Map<String, Object> options = new LinkedHashMap<>();
    private String url;
    private String videoTitle;
    private VideoAllCallBack videoAllCallBack;

    private GSYVideoOptionBuilder option(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setIsSupportMagicPix(boolean support) {
        return option("supportMagicPix", support);
    }

    public GSYVideoOptionBuilder setIsEnableMagicPix(boolean enable) {
        return option("enableMagicPix", enable);
    }

    public GSYVideoOptionBuilder setUrlType(int urlType) {
        return option("urlType", urlType);
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) {
        return option("isTouchWigetFull", isTouchWigetFull);
    }

    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        return option("dismissControlTime", dismissControlTime);
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return option("cacheWithPlay", cacheWithPlay);
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return option("isTouchWiget", isTouchWiget);
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return option("rotateViewAuto", rotateViewAuto);
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        return option("startAfterPrepared", startAfterPrepared);
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        return option("playTag", playTag);
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return option("showFullAnimation", showFullAnimation);
    }

    public GSYVideoOptionBuilder setEnlargeImageRes(int enlargeImageRes) {
        return option("enlargeImageRes", enlargeImageRes);
    }

    public GSYVideoOptionBuilder setShrinkImageRes(int shrinkImageRes) {
        return option("shrinkImageRes", shrinkImageRes);
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return option("lockLand", lockLand);
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        return option("needShowWifiTip", needShowWifiTip);
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        return option("playPosition", playPosition);
    }

    public GSYVideoOptionBuilder setRtcSessionId(String rtcSessionId) {
        return option("rtcSessionId", rtcSessionId);
    }

    public GSYVideoOptionBuilder setBxSn(String bxSn) {
        return option("bxSn", bxSn);
    }

    public GSYVideoOptionBuilder setCameraSn(String cameraSn) {
        return option("cameraSn", cameraSn);
    }

    public GSYVideoOptionBuilder setTraceId(String traceId) {
        return option("traceId", traceId);
    }

    public GSYVideoOptionBuilder setMode(int mode) {
        return option("mode", mode);
    }

    /**
     * Only the url and title go to setUp, while the library also passes cacheWithPlay, the cache
     * path and headers to setUp. Here cacheWithPlay is just one more option.
     */
    public void build(StandardGSYVideoPlayer player) {
        for (Map.Entry<String, Object> e : options.entrySet()) {
            player.setOption(e.getKey(), e.getValue());
        }
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, videoTitle);
    }
}
