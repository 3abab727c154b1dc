/*
 * Carries the addresses for a live stream: data holds a LiveData2 with audio, live and plain URL
 * strings plus a liveId.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class LiveResponse extends BaseResponse{


    private LiveData2 data;

    public LiveData2 getData() {
        return data;
    }

    public void setData(LiveData2 data) {
        this.data = data;
    }

    /**
     * Each field stays null until it is set.
     */
    public static final class LiveData2 implements JsonBean {
        private String audioUrl;
        private String liveUrl;
        private String url;
        /**
         * Public and without a getter or setter, unlike the three URL fields, so it is read and
         * written directly.
         */
        public String liveId;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
