/*
 * Holds the body of an OTA status reply: the response carries one OtaStatusData in data, whose
 * fields describe a device's firmware update and how far its transfer has got. Fields with
 * accessors are private, while otaStatus, localDataProgress and localDataStartTime are public and
 * have no getters or setters, so they are read and written directly.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class GetOtaStatueResponse extends BaseResponse{
    private OtaStatusData data;

    public OtaStatusData getData() {
        return data;
    }

    public void setData(OtaStatusData data) {
        this.data = data;
    }

    /**
     * Int fields stay 0 and String fields stay null until they are set.
     */
    public static final class OtaStatusData implements JsonBean{
        public int otaStatus;//当前状态值
        private int inProgress; //正在进行OTA更新状态
        private String serialNumber; //当前正在进行OTA更新的设备SN
        private int status; //OTA更新状态
        private String targetFirmware; //当前OTA过程中固件更新包版本号
        /**
         * Read together with transferredSize; both are ints, so neither size can exceed
         * Integer.MAX_VALUE.
         */
        private int totalSize; //固件包大小
        private int transferredSize; //当前已传输大小
        /**
         * Public and without an accessor, unlike the private fields around it.
         */
        public int localDataProgress;//本地传输大小
        public long localDataStartTime;//local start upload time

        public int getInProgress() {
            return inProgress;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getStatus() {
            return status;
        }

        public String getTargetFirmware() {
            return targetFirmware;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getTransferredSize() {
            return transferredSize;
        }

        public void setInProgress(int inProgress) {
            this.inProgress = inProgress;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetFirmware(String targetFirmware) {
            this.targetFirmware = targetFirmware;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setTransferredSize(int transferredSize) {
            this.transferredSize = transferredSize;
        }
    }
}
