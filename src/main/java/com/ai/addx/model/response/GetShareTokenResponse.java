/*
 * Response to a share request: data carries the share id and its expiry time.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class GetShareTokenResponse extends BaseResponse {
    private GetShareTokenResponse.Data data;

    public GetShareTokenResponse.Data getData() {
        return data;
    }

    public void setData(GetShareTokenResponse.Data data) {
        this.data = data;
    }

    public static class Data implements JsonBean {
        private String shareId;
        /**
         * Boxed Long, so a missing expiry stays null; unboxing it into a long throws
         * NullPointerException, so check it before use.
         */
        private Long expireTime;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public Long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
