/*
 * Declares static native methods that report tracking events and update named parameter sets, each
 * keyed by a tracker id string. The nested parameter classes can only be created through their
 * Builders. A caller fills a Builder with chained setters, calls build(), and passes the result
 * with a tracker id to the matching update method. Events report through the track methods, and
 * nativeRemoveTracker takes the same id. Incoming events reach the static onEventTrack method,
 * which forwards them to the one listener held in a shared static field.
 */
package com.a4x.player.internal;

import java.io.Serializable;
import java.util.Map;

/**
 * 事件追踪 native 接口封装
 */
public class A4xEventTracker {
    static {
        // Runs during class initialization, so the library loads on the first call of a static
        // method or the first access to listener. If the library cannot be loaded, the class fails
        // to initialize and every later use of it throws.
        System.loadLibrary("a4xeventtracker");
    }

    /**
     * 上报事件，包括事件名称和参数。
     *
     * @param trackerId 事件追踪追踪器id
     * @param event     事件名称
     * @param params    事件参数
     */
    public static native void nativeTrackEvent(String trackerId, String event, Map<String, Object> params);

    /**
     * 上报 RtcConnectionState 事件
     *
     * @param state 目标 state
     */
    public static native void nativeTrackRtcConnectionState(String trackerId, int state);

    /**
     * dataChannel状态变化上报
     *
     * @param state 目标数据通道状态
     */
    public static native void nativeTrackDataChannelState(String trackerId, int state);

    /**
     * 基站状态变化上报
     *
     * @param trackerId 事件追踪追踪器id
     * @param state     基站状态
     */
    public static native void nativeTrackStationState(String trackerId, int state);

    /**
     * Rtc安全链接过程上报
     *
     * @param trackerId 事件追踪追踪器id
     * @param event     安全链接过程事件名称
     * @param state     事件状态
     */
    public static native void nativeTrackSafeRtcConnectProcess(String trackerId, String event, int state);


    /**
     * 直播流事件上报
     *
     * @param trackerId 事件追踪追踪器id
     * @param event     直播流事件名称
     * @param state     事件状态
     */
    public static native void nativeTrackLiveStream(String trackerId, String event, int state);

    /**
     * sd播放埋点上报
     *
     * @param trackerId 事件追踪追踪器id
     * @param event     sd播放事件名称
     */
    public static native void nativeTrackSdPlay(String trackerId, String event);

    /**
     * 移除追踪器
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeRemoveTracker(String trackerId);

    /**
     * 更新基础性参数
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeUpdateCommonParam(String trackerId, TrackPointCommonParam param);

    /**
     * 更新sd播放参数
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeUpdateSdPlayParam(String trackerId, TrackSdPlayParam param);


    /**
     * 更新安全链接过程参数
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeUpdateSafeRtcProcessParam(String trackerId, TrackSafeRtcProcessParam param);

    /**
     * 更新直播流参数
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeUpdateLiveStreamParam(String trackerId, TrackLiveStreamParam param);

    /**
     * 更新音视频质量相关参数
     *
     * @param trackerId 事件追踪追踪器id
     */
    public static native void nativeUpdateAudioVideoQualityParam(String trackerId, AudioVideoQualityParam param);

    /**
     * 事件参数埋点对象，核心基础参数
     */
    public static class TrackPointCommonParam implements Serializable {
        /**
         * Copies each builder field once, so later setter calls on the same Builder do not change
         * an object that is already built. The private constructor leaves build() as the only way
         * to create one.
         */
        private TrackPointCommonParam(Builder builder) {
            this.connectionId = builder.connectionId;
            this.rtcSessionId = builder.rtcSessionId;
            this.devSN = builder.devSN;
            this.mdns = builder.mdns;
            this.isBackground = builder.isBackground;
            this.playType = builder.playType;
        }

        // 链接id
        public String connectionId;
        // Rtc会话id
        public String rtcSessionId;
        public String devSN;
        public String mdns;
        // 是否处于后台
        public int isBackground;

        // 播放类型标识
        public String playType;

        /**
         * Every setter stores its argument and returns this, which allows chaining. build() can be
         * called again and again, and each call gives a separate snapshot of the values held at
         * that moment.
         */
        public static class Builder implements Serializable {
            /**
             * The strings start empty rather than null, so a parameter built without these setters
             * still carries non-null values. A null passed explicitly to a setter is stored
             * unchanged.
             */
            private String connectionId = "";
            private String rtcSessionId = "";
            private String devSN = "";
            private String mdns = "";
            /**
             * Stays -1 unless isBackground(int) is called, a value distinct from both 0 and 1.
             */
            private int isBackground = -1;
            private String playType = "";

            public Builder connectionId(String connectionId) {
                this.connectionId = connectionId;
                return this;
            }

            public Builder rtcSessionId(String rtcSessionId) {
                this.rtcSessionId = rtcSessionId;
                return this;
            }

            public Builder devSN(String devSN) {
                this.devSN = devSN;
                return this;
            }

            public Builder mdns(String mdns) {
                this.mdns = mdns;
                return this;
            }

            public Builder isBackground(int isBackground) {
                this.isBackground = isBackground;
                return this;
            }

            public Builder playType(String playType) {
                this.playType = playType;
                return this;
            }

            public TrackPointCommonParam build() {
                return new TrackPointCommonParam(this);
            }
        }
    }

    /**
     * sd播放埋点需要的参数类
     */
    public static class TrackSdPlayParam implements Serializable {
        // 触发播放时的点击id
        public String clickId;
        // 播放时间
        public String playTime;
        // 耗时
        public int timeElapsed;

        /**
         * Uses the same copy-at-build rule as the common parameters: the three values are read
         * from the builder once and not linked to it afterwards.
         */
        private TrackSdPlayParam(Builder builder) {
            this.clickId = builder.clickId;
            this.playTime = builder.playTime;
            this.timeElapsed = builder.timeElapsed;
        }

        public static class Builder implements Serializable {
            /**
             * clickId and playTime default to empty strings and timeElapsed to 0, so a build with
             * no setters carries zero elapsed time and empty identifiers.
             */
            private String clickId = "";
            private String playTime = "";
            private int timeElapsed = 0;

            public Builder clickId(String clickId) {
                this.clickId = clickId;
                return this;
            }

            public Builder playTime(String playTime) {
                this.playTime = playTime;
                return this;
            }

            public Builder timeElapsed(int timeElapsed) {
                this.timeElapsed = timeElapsed;
                return this;
            }

            public TrackSdPlayParam build() {
                return new TrackSdPlayParam(this);
            }
        }
    }

    /**
     * 直播流埋点需要的参数类
     */
    public static class TrackLiveStreamParam implements Serializable {
        // 直播流分辨率
        public String resolution;
        // 点击id
        public String clickId;
        // 直播流序列号
        public String liveSN;
        // 耗时
        public int timeElapsed;
        // 错误码
        public int errorCode;
        // 支持的尺寸范围
        public String supportSizeRange;
        // 成功次数
        public int successCount;

        /**
         * Each field is read from the builder on its own, so the order of these assignments has no
         * effect on the result.
         */
        private TrackLiveStreamParam(Builder builder) {
            this.errorCode = builder.errorCode;
            this.successCount = builder.successCount;
            this.resolution = builder.resolution;
            this.clickId = builder.clickId;
            this.liveSN = builder.liveSN;
            this.timeElapsed = builder.timeElapsed;
            this.supportSizeRange = builder.supportSizeRange;
        }

        public static class Builder implements Serializable {
            /**
             * Unlike the other builders, these fields have no initializers. Unset ints stay 0, and
             * unset resolution, clickId, liveSN and supportSizeRange stay null in the built object
             * that is passed to native code.
             */
            private int errorCode;
            private int successCount;
            private String resolution;
            private String clickId;
            private String liveSN;
            private int timeElapsed;
            private String supportSizeRange;

            public Builder errorCode(int errorCode) {
                this.errorCode = errorCode;
                return this;
            }

            public Builder successCount(int successCount) {
                this.successCount = successCount;
                return this;
            }

            public Builder resolution(String resolution) {
                this.resolution = resolution;
                return this;
            }

            public Builder clickId(String clickId) {
                this.clickId = clickId;
                return this;
            }

            public Builder liveSN(String liveSN) {
                this.liveSN = liveSN;
                return this;
            }

            public Builder timeElapsed(int timeElapsed) {
                this.timeElapsed = timeElapsed;
                return this;
            }

            public Builder supportSizeRange(String supportSizeRange) {
                this.supportSizeRange = supportSizeRange;
                return this;
            }

            /**
             * Takes whatever the builder holds at this moment, including nulls for strings that
             * were never set.
             */
            public TrackLiveStreamParam build() {
                return new TrackLiveStreamParam(this);
            }
        }
    }

    /**
     * 安全链接过程埋点需要的参数类
     */
    public static class TrackSafeRtcProcessParam implements Serializable {

        // 错误码
        public int errorCode;
        // 是否自动重试
        public int isAutoRetry;
        // 是否中转连接
        public int isRelay;
        // 耗时
        public int timeElapsed;
        // WebSocket server 地址
        public String wsHost;
        // ws地址
        public String wsAddr;
        // ice服务器
        public String iceServer;
        // websocket的验证地址
        public String webSocketTicketUrl;
        // ws状态
        public int wsState;
        // ws 断开原因
        public String wsReason;

        /**
         * Copies all ten builder fields. timeElapsed is assigned after the string fields, but
         * every value is independent, so the order changes nothing.
         */
        private TrackSafeRtcProcessParam(Builder builder) {
            this.errorCode = builder.errorCode;
            this.isAutoRetry = builder.isAutoRetry;
            this.isRelay = builder.isRelay;

            this.wsHost = builder.wsHost;
            this.wsAddr = builder.wsAddr;
            this.iceServer = builder.iceServer;
            this.timeElapsed = builder.timeElapsed;
            this.webSocketTicketUrl = builder.webSocketTicketUrl;
            this.wsState = builder.wsState;
            this.wsReason = builder.wsReason;
        }

        public static class Builder implements Serializable {
            /**
             * errorCode and timeElapsed default to 0. isAutoRetry and isRelay default to -1, so an
             * unset flag differs from both 0 and 1.
             */
            private int errorCode = 0;
            private int isAutoRetry = -1;
            private int isRelay = -1;
            private int timeElapsed = 0;
            /**
             * The four address and server strings default to empty rather than null.
             */
            private String wsHost = "";
            private String wsAddr = "";
            private String iceServer = "";
            private String webSocketTicketUrl = "";
            /**
             * These two fields are public, so they can be assigned directly as well as through the
             * wsState and wsReason setters. build() copies whichever value was written last.
             */
            public int wsState = 0;
            public String wsReason = "";

            public Builder errorCode(int errorCode) {
                this.errorCode = errorCode;
                return this;
            }

            public Builder isAutoRetry(int isAutoRetry) {
                this.isAutoRetry = isAutoRetry;
                return this;
            }

            public Builder isRelay(int isRelay) {
                this.isRelay = isRelay;
                return this;
            }

            public Builder timeElapsed(int timeElapsed) {
                this.timeElapsed = timeElapsed;
                return this;
            }

            public Builder wsHost(String wsHost) {
                this.wsHost = wsHost;
                return this;
            }

            public Builder wsAddr(String wsAddr) {
                this.wsAddr = wsAddr;
                return this;
            }

            public Builder iceServer(String iceServer) {
                this.iceServer = iceServer;
                return this;
            }

            public Builder webSocketTicketUrl(String webSocketTicketUrl) {
                this.webSocketTicketUrl = webSocketTicketUrl;
                return this;
            }

            public Builder wsState(int wsState) {
                this.wsState = wsState;
                return this;
            }

            public Builder wsReason(String wsReason) {
                this.wsReason = wsReason;
                return this;
            }

            public TrackSafeRtcProcessParam build() {
                return new TrackSafeRtcProcessParam(this);
            }
        }
    }

    /**
     * 音视频质量相关参数
     */
    public static class AudioVideoQualityParam implements Serializable {

        /**
         * Copies all fourteen builder fields. A build with no setters has videoCodec null and
         * every numeric field 0 or 0.0.
         */
        private AudioVideoQualityParam(Builder builder) {
            videoRecvPacket = builder.videoRecvPacket;
            videoRecvFrame = builder.videoRecvFrame;
            videoRenderFrame = builder.videoRenderFrame;
            videoDuration = builder.videoDuration;
            videoCodec = builder.videoCodec;
            suggestBitrate = builder.suggestBitrate;
            videoFreezeDuration = builder.videoFreezeDuration;
            videoFreezeCount = builder.videoFreezeCount;
            audioRecvFrame = builder.audioRecvFrame;
            audioSendFrame = builder.audioSendFrame;
            audioDuration = builder.audioDuration;
            recvAudioLevel = builder.recvAudioLevel;
            rtt = builder.rtt;
            videoRecvBitrate = builder.videoRecvBitrate;
        }

        // 视频
        public int videoRecvPacket; // 视频接收包数
        public int videoRecvFrame; // 视频接收帧数
        public int videoRenderFrame; // 视频渲染帧数
        /**
         * Durations and the audio level are doubles; counts, bitrates and rtt are ints.
         */
        public double videoDuration; // 视频时长
        public String videoCodec; // 视频编码方式
        public int suggestBitrate; // 建议码率
        public int videoRecvBitrate; // 视频接收码率
        // 视频卡顿总时长
        public double videoFreezeDuration;
        public int videoFreezeCount; // 视频卡顿次数

        // 音频
        public int audioRecvFrame; // 音频接收帧数
        public int audioSendFrame; // 音频发送帧数
        public double audioDuration; // 音频时长
        public double recvAudioLevel; // 接收音频电平

        // 网络状态
        public int rtt;

        /**
         * No field here has an initializer, so any value left unset builds as 0, 0.0 or, for
         * videoCodec, null.
         */
        public static class Builder implements Serializable {

            private int videoRecvPacket;
            private int videoRecvFrame;
            private int videoRenderFrame;
            private double videoDuration;
            private String videoCodec;
            private int suggestBitrate;
            private double videoFreezeDuration;
            private int videoFreezeCount;
            private int audioRecvFrame;
            private int audioSendFrame;
            private double audioDuration;
            private double recvAudioLevel;
            private int rtt;
            private int videoRecvBitrate;

            public Builder videoRecvPacket(int videoRecvPacket) {
                this.videoRecvPacket = videoRecvPacket;
                return this;
            }

            public Builder videoRecvFrame(int videoRecvFrame) {
                this.videoRecvFrame = videoRecvFrame;
                return this;
            }

            public Builder videoRenderFrame(int videoRenderFrame) {
                this.videoRenderFrame = videoRenderFrame;
                return this;
            }

            public Builder videoDuration(double videoDuration) {
                this.videoDuration = videoDuration;
                return this;
            }

            public Builder videoCodec(String videoCodec) {
                this.videoCodec = videoCodec;
                return this;
            }

            public Builder suggestBitrate(int suggestBitrate) {
                this.suggestBitrate = suggestBitrate;
                return this;
            }

            public Builder videoFreezeDuration(double videoFreezeDuration) {
                this.videoFreezeDuration = videoFreezeDuration;
                return this;
            }

            public Builder videoFreezeCount(int videoFreezeCount) {
                this.videoFreezeCount = videoFreezeCount;
                return this;
            }

            public Builder audioRecvFrame(int audioRecvFrame) {
                this.audioRecvFrame = audioRecvFrame;
                return this;
            }

            public Builder audioSendFrame(int audioSendFrame) {
                this.audioSendFrame = audioSendFrame;
                return this;
            }

            public Builder audioDuration(double audioDuration) {
                this.audioDuration = audioDuration;
                return this;
            }

            public Builder recvAudioLevel(double recvAudioLevel) {
                this.recvAudioLevel = recvAudioLevel;
                return this;
            }

            public Builder rtt(int rtt) {
                this.rtt = rtt;
                return this;
            }

            public Builder videoRecvBitrate(int videoRecvBitrate) {
                this.videoRecvBitrate = videoRecvBitrate;
                return this;
            }

            /**
             * Each call produces a new object, so one builder can be refilled and built again for
             * the next quality sample without affecting earlier ones.
             */
            public AudioVideoQualityParam build() {
                return new AudioVideoQualityParam(this);
            }
        }
    }

    /**
     * 事件回调接口，native 层通过 onEventTrack 传递事件名称和参数
     */
    public interface EventTrackListener {
        /**
         * The tracker id lets one listener serve several trackers. kvList arrives exactly as
         * passed to onEventTrack, with no copy made.
         */
        void onEventTrack(String trackerId, String eventName, Map<String, Object> kvList);
    }

    /**
     * A single field shared by every tracker and thread. Setting a new listener replaces the
     * previous one for all trackers, and setting null stops delivery.
     */
    public static EventTrackListener listener;

    /**
     * Forwards its three arguments unchanged to whichever listener is set at the moment of the
     * call.
     */
    public static void onEventTrack(String trackerId, String eventName, Map<String, Object> kvList) {
        // Reads the field once into a local, so a concurrent reassignment to null between the
        // check and the call cannot cause a NullPointerException. It also fixes which listener
        // receives this event.
        EventTrackListener currentListener = listener;
        // With no listener set, the event is dropped silently.
        if (currentListener != null) {
            currentListener.onEventTrack(trackerId, eventName, kvList);
        }
    }
}
