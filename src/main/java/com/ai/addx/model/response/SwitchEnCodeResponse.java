/*
 * Response whose data wraps defaultCodec, the codec name the server gives as the default, read as
 * getData().getDefaultCodec().
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class SwitchEnCodeResponse extends BaseResponse {
    private SwitchEnCodeResponse.Data data;

    public SwitchEnCodeResponse.Data getData() {
        return data;
    }

    public void setData(SwitchEnCodeResponse.Data data) {
        this.data = data;
    }

    public static class Data implements JsonBean {
        private String defaultCodec;

        public String getDefaultCodec() {
            return defaultCodec;
        }

        public void setDefaultCodec(String defaultCodec) {
            this.defaultCodec = defaultCodec;
        }
    }
}
