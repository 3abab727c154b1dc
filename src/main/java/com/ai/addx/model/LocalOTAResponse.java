/*
 * Wraps a LocalOTAData payload describing an update package: its path, md5, size, timeout, version
 * and upgrade type. Apart from needUpdate, which reads upgradeType to say whether an update
 * applies, every member only stores or returns a value.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class LocalOTAResponse extends BaseResponse {

    /**
     * Null until setData is called.
     */
    private LocalOTAData data;

    public final LocalOTAData getData() {
        return this.data;
    }

    public final void setData(LocalOTAData localOTAData) {
        this.data = localOTAData;
    }

    public static final class LocalOTAData implements JsonBean {
        /**
         * Elements are typed Object, so callers must check each entry's runtime type.
         */
        private List<Object> applications;
        private String md5;
        private String path;
        /**
         * size is a primitive long defaulting to 0, while timeout is a boxed Long that stays null
         * when unset.
         */
        private long size;
        private Long timeout;
        private int upgradeType;
        /**
         * int, so it reads 0 when never set.
         */
        private int useDebug;
        private String version;

        public final List<Object> getApplications() {
            return this.applications;
        }

        public final String getMd5() {
            return this.md5;
        }

        public final String getPath() {
            return this.path;
        }

        public final long getSize() {
            return this.size;
        }

        public final Long getTimeout() {
            return this.timeout;
        }

        public final int getUpgradeType() {
            return this.upgradeType;
        }

        public final int getUseDebug() {
            return this.useDebug;
        }

        public final String getVersion() {
            return this.version;
        }

        // upgrade types 1 and 2 both mean an update is available
        public final boolean needUpdate() {
            // Every other value gives false, including 0 when upgradeType was never set; for
            // example, upgradeType 3 returns false.
            return this.upgradeType == 1 || this.upgradeType == 2;
        }

        public final void setApplications(List<Object> applications) {
            this.applications = applications;
        }

        public final void setMd5(String md5) {
            this.md5 = md5;
        }

        public final void setPath(String path) {
            this.path = path;
        }

        public final void setSize(long size) {
            this.size = size;
        }

        public final void setTimeout(Long timeout) {
            this.timeout = timeout;
        }

        public final void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public final void setUseDebug(int useDebug) {
            this.useDebug = useDebug;
        }

        public final void setVersion(String version) {
            this.version = version;
        }
    }
}
