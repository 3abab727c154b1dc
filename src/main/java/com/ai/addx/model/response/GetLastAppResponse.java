/*
 * Response describing the latest app package: data gives its id, name, download address and size,
 * the lowest supported version, release notes and a customised menu string, plus the public
 * shouldJumpToPlaystore flag read directly.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

public class GetLastAppResponse extends BaseResponse {
    private GetLastAppResponse.DataBean data;

    public GetLastAppResponse.DataBean getData() {
        return data;
    }

    public void setData(GetLastAppResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        private int apkId;
        private String apkName;
        private String apkUrl;
        /**
         * Held as a long, so a size above Integer.MAX_VALUE (2147483647) still fits without
         * overflow.
         */
        private long apkSize;
        private int minSupport;
        /**
         * A list of strings rather than one text block; null if the server sent none.
         */
        private List<String> releaseNote;
        private String customizedMenu;
        /**
         * Public with no accessor, unlike the other fields, so callers read it directly; false
         * when absent.
         */
        public boolean shouldJumpToPlaystore;

        public int getApkId() {
            return apkId;
        }

        public void setApkId(int apkId) {
            this.apkId = apkId;
        }

        public String getApkName() {
            return apkName;
        }

        public void setApkName(String apkName) {
            this.apkName = apkName;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public long getApkSize() {
            return apkSize;
        }

        public void setApkSize(long apkSize) {
            this.apkSize = apkSize;
        }

        public int getMinSupport() {
            return minSupport;
        }

        public void setMinSupport(int minSupport) {
            this.minSupport = minSupport;
        }

        public List<String> getReleaseNote() {
            return releaseNote;
        }

        public void setReleaseNote(List<String> releaseNote) {
            this.releaseNote = releaseNote;
        }

        public String getCustomizedMenu() {
            return customizedMenu;
        }

        public void setCustomizedMenu(String customizedMenu) {
            this.customizedMenu = customizedMenu;
        }
    }
}
