/*
 * Tells, day by day, whether SD card video exists: data holds an SdVideoDayData whose videoInfo
 * list has one VideoDayInfo per entry. Each class's toString includes the next one's, so printing
 * the response prints the whole list.
 */
package com.ai.addx.model.response;

import java.util.List;

public class GetSdHasVideoDayResponse extends BaseResponse {
    private SdVideoDayData data;

    public SdVideoDayData getData() {
        return data;
    }

    public void setData(SdVideoDayData data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "GetSdHasVideoDayResponse{" +
                "data=" + data +
                '}';
    }

    // 查询日视频存在性
    public static final class SdVideoDayData {

        /**
         * Stays null unless set, so callers must check it before iterating.
         */
        private List<VideoDayInfo> videoInfo;

        public List<VideoDayInfo> getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(List<VideoDayInfo> videoInfo) {
            this.videoInfo = videoInfo;
        }

        @Override
        public String toString() {
            // The label in log output reads DataBean, not the class name.
            return "DataBean{" +
                    "videoInfo=" + videoInfo +
                    '}';
        }

        public static final class VideoDayInfo {
            private boolean hasVideo; // 当天是否有视频回看
            /**
             * Declared as an int, so any timestamp stored here must fit in 32 bits.
             */
            private int startTime; // 时间戳

            @Override
            public String toString() {
                return "VideoInfoEntity{" +
                        "hasVideo=" + hasVideo +
                        ", startTime=" + startTime +
                        '}';
            }

            public int getStartTime() {
                return startTime;
            }

            public boolean isHasVideo() {
                return hasVideo;
            }

            public void setHasVideo(boolean hasVideo) {
                this.hasVideo = hasVideo;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }
        }
    }
}
