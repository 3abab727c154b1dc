/*
 * Wraps a cloud-service status payload in a BaseResponse: the response carries one
 * CloudServiceData, which holds its fields as boxed values with plain getters and setters. Nothing
 * is computed or validated, and every value is read and written exactly as stored.
 */
package com.ai.settingcore.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class DeviceCloudServiceResponse extends BaseResponse {
    /**
     * Null until setData is called, so callers of getData must handle a missing payload.
     */
    private CloudServiceData data;

    /**
     * As a static nested class, it can be created without an outer response instance.
     */
    public final static class CloudServiceData implements JsonBean {
        /**
         * The fields are boxed types, so a value that was never set stays null rather than 0 or
         * false, and unboxing a getter's result without a check throws NullPointerException.
         */
        private Integer endTime;
        private Integer freeLicenseId;
        private Boolean hasVip;
        /**
         * The elements are untyped, so readers must cast each one themselves.
         */
        private List<Object> tierList;
        private String tierNameKey;
        private Boolean vipNotifyShow;
        private Integer vipTag;

        public final Integer getEndTime() {
            return this.endTime;
        }

        public final Integer getFreeLicenseId() {
            return this.freeLicenseId;
        }

        public final Boolean getHasVip() {
            return this.hasVip;
        }

        public final List<Object> getTierList() {
            return this.tierList;
        }

        public final String getTierNameKey() {
            return this.tierNameKey;
        }

        public final Boolean getVipNotifyShow() {
            return this.vipNotifyShow;
        }

        public final Integer getVipTag() {
            return this.vipTag;
        }

        public final void setEndTime(Integer num) {
            this.endTime = num;
        }

        public final void setFreeLicenseId(Integer num) {
            this.freeLicenseId = num;
        }

        public final void setHasVip(Boolean bool) {
            this.hasVip = bool;
        }

        public final void setTierList(List<Object> list) {
            this.tierList = list;
        }

        public final void setTierNameKey(String str) {
            this.tierNameKey = str;
        }

        public final void setVipNotifyShow(Boolean bool) {
            this.vipNotifyShow = bool;
        }

        public final void setVipTag(Integer num) {
            this.vipTag = num;
        }
    }

    public final CloudServiceData getData() {
        return this.data;
    }

    public final void setData(CloudServiceData cloudServiceData) {
        this.data = cloudServiceData;
    }
}
