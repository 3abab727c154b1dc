/*
 * Response whose payload holds two strings, a model number and a zendesk value.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class ZendeskRequestIdResponse extends BaseResponse {
    private ZendeskData data;

    /**
     * Static nested payload that is a JsonBean; both fields stay null until set.
     */
    public final static class ZendeskData implements JsonBean {
        private String modelNo;
        private String zendesk;

        public String getModelNo() {
            return modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public String getZendesk() {
            return zendesk;
        }

        public void setZendesk(String zendesk) {
            this.zendesk = zendesk;
        }
    }

    public ZendeskData getData() {
        return data;
    }

    public void setData(ZendeskData data) {
        this.data = data;
    }
}
