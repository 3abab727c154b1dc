/*
 * Response carrying a device's bird AI settings as two switches, one for analysis and one for
 * notifications.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

public class AiBirdResponse extends BaseResponse {
    private AiBirdResponse.AiBirdSettingBean data;

    public AiBirdResponse.AiBirdSettingBean getData() {
        return data;
    }

    public void setData(AiBirdResponse.AiBirdSettingBean data) {
        this.data = data;
    }

    public static class AiBirdSettingBean implements JsonBean, Serializable {
        /**
         * Boxed Boolean rather than boolean, so a switch the server left out stays null; unboxing
         * it directly into a boolean throws NullPointerException, so check for null first.
         */
        private Boolean aiAnalyzeSwitch;
        private Boolean aiNotifySwitch;

        public Boolean getAiAnalyzeSwitch() {
            return aiAnalyzeSwitch;
        }

        public void setAiAnalyzeSwitch(Boolean aiAnalyzeSwitch) {
            this.aiAnalyzeSwitch = aiAnalyzeSwitch;
        }

        public Boolean getAiNotifySwitch() {
            return aiNotifySwitch;
        }

        public void setAiNotifySwitch(Boolean aiNotifySwitch) {
            this.aiNotifySwitch = aiNotifySwitch;
        }
    }
}
