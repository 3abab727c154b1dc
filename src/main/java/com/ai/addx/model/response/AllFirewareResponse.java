/*
 * Response envelope whose data holds a list of firmware entries, each a flat record of id,
 * checksum string, path, size, type and version. Callers go through getData, then getList, then
 * each item's getters, and any level may be null if unset.
 */
package com.ai.addx.model.response;

import java.util.List;

public class AllFirewareResponse extends BaseResponse {
    private FirmwareListData data;

    public FirmwareListData getData() {
        return this.data;
    }

    public void setData(FirmwareListData firmwareListData) {
        this.data = firmwareListData;
    }

    public static final class FirmwareListData {
        private List<FirmwareItem> firmwares;

        /**
         * Gives back the firmwares field under the name getList, returning the stored list rather
         * than a copy.
         */
        public List<FirmwareItem> getList() {
            return this.firmwares;
        }

        public void setList(List<FirmwareItem> firmwares) {
            this.firmwares = firmwares;
        }

        /**
         * Plain value record with no checks; md5 and version are kept as the strings given and are
         * not parsed or compared here.
         */
        public static final class FirmwareItem {
            private String firmwareId;
            private String md5;
            private String path;
            /**
             * Size is an int, so a value above Integer.MAX_VALUE, about 2.1 billion, cannot be
             * held.
             */
            private int size;
            private String type;
            private String version;

            public String getFirmwareId() {
                return this.firmwareId;
            }

            public String getMd5() {
                return this.md5;
            }

            public String getPath() {
                return this.path;
            }

            public int getSize() {
                return this.size;
            }

            public String getType() {
                return this.type;
            }

            public String getVersion() {
                return this.version;
            }

            public void setFirmwareId(String firmwareId) {
                this.firmwareId = firmwareId;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
