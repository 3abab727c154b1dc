/*
 * Describes SD card playback: data holds the earliest recorded video slice and the list of
 * returned slices, both as VideoSliceBean. The response's toString calls PlaybackData.toString,
 * which prints both fields.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.VideoSliceBean;

import java.util.List;

public class SdcardPlaybackResponse extends BaseResponse {
    private PlaybackData data;

    public PlaybackData getData() {
        return data;
    }

    public void setData(PlaybackData data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "SdcardPlaybackResponse{" +
                "data=" + data +
                '}';
    }

    public static final class PlaybackData implements JsonBean {
        /**
         * Held separately from videoSlices, so either one may be null on its own.
         */
        private VideoSliceBean earliestVideoSlice;
        /**
         * Stays null until setVideoSlices is called.
         */
        private List<VideoSliceBean> videoSlices;

        public VideoSliceBean getEarliestVideoSlice() {
            return earliestVideoSlice;
        }

        public List<VideoSliceBean> getVideoSlices() {
            return videoSlices;
        }

        public void setVideoSlices(List<VideoSliceBean> videoSlices) {
            this.videoSlices = videoSlices;
        }

        public void setEarliestVideoSlice(VideoSliceBean earliestVideoSlice) {
            this.earliestVideoSlice = earliestVideoSlice;
        }

        @Override
        public String toString() {
            // The label in output reads DataBean, not PlaybackData.
            return "DataBean{" +
                    "earliestVideoSlice=" + earliestVideoSlice +
                    ", videoSlices=" + videoSlices +
                    '}';
        }
    }
}
