/*
 * Response extending BaseResponse whose data payload bundles several values. These are a user VIP
 * id, a current rolling day with the list of rolling day values offered, and an outOfPlanKey
 * string. It also carries a ServiceActiveDevice, two PaySupportDevice lists (notInTierDeviceList
 * and notInTierDeviceThirdPartyList), PaymentAddtionSupportBean entries and TierDescribeList
 * entries. The nested DataBean only stores and returns what it is given.
 */
package com.a4x.paymentcore.model.response;

import com.ai.addx.model.PaySupportDevice;
import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 获取当前等级的套餐详情
 *
 */
public final class VipServiceResponse extends BaseResponse {

    /**
     * Null until setData runs, so readers must check it before reaching any of the fields below.
     */
    private DataBean data;

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public static final class DataBean implements Serializable {

        private List<PaySupportDevice> notInTierDeviceList;
        private List<PaySupportDevice> notInTierDeviceThirdPartyList;
        private String outOfPlanKey;
        /**
         * Nullable Integer; nothing in this class checks that it appears in supportRollingDay, so
         * any pairing of the two is up to the code that fills them.
         */
        private Integer rollingDay;
        private ServiceActiveDevice serviceActiveDevice;
        private List<PaymentAddtionSupportBean> serviceAdditionList;
        /**
         * The element type is boxed Integer, so the list itself may be null and may also hold null
         * entries.
         */
        private List<Integer> supportRollingDay;
        private List<TierDescribeList> tierDescribeList;
        /**
         * Shares its name and Integer type with the userVipId in RollingDayEntry, but no code here
         * links the two.
         */
        private Integer userVipId;

        public final List<PaySupportDevice> getNotInTierDeviceList() {
            return notInTierDeviceList;
        }

        public final List<PaySupportDevice> getNotInTierDeviceThirdPartyList() {
            return notInTierDeviceThirdPartyList;
        }

        public final String getOutOfPlanKey() {
            return outOfPlanKey;
        }

        public final Integer getRollingDay() {
            return rollingDay;
        }

        public final ServiceActiveDevice getServiceActiveDevice() {
            return serviceActiveDevice;
        }

        public final List<PaymentAddtionSupportBean> getServiceAdditionList() {
            return serviceAdditionList;
        }

        public final List<Integer> getSupportRollingDay() {
            return supportRollingDay;
        }

        public final List<TierDescribeList> getTierDescribeList() {
            return tierDescribeList;
        }

        public final Integer getUserVipId() {
            return userVipId;
        }

        public final void setNotInTierDeviceList(List<PaySupportDevice> notInTierDeviceList) {
            this.notInTierDeviceList = notInTierDeviceList;
        }

        public final void setNotInTierDeviceThirdPartyList(List<PaySupportDevice> notInTierDeviceThirdPartyList) {
            this.notInTierDeviceThirdPartyList = notInTierDeviceThirdPartyList;
        }

        public final void setOutOfPlanKey(String outOfPlanKey) {
            this.outOfPlanKey = outOfPlanKey;
        }

        public final void setRollingDay(Integer rollingDay) {
            this.rollingDay = rollingDay;
        }

        public final void setServiceActiveDevice(ServiceActiveDevice serviceActiveDevice) {
            this.serviceActiveDevice = serviceActiveDevice;
        }

        public final void setServiceAdditionList(List<PaymentAddtionSupportBean> serviceAdditionList) {
            this.serviceAdditionList = serviceAdditionList;
        }

        /**
         * Keeps the caller's list object itself, so editing that list afterwards changes what
         * getSupportRollingDay returns.
         */
        public final void setSupportRollingDay(List<Integer> supportRollingDay) {
            this.supportRollingDay = supportRollingDay;
        }

        public final void setTierDescribeList(List<TierDescribeList> tierDescribeList) {
            this.tierDescribeList = tierDescribeList;
        }

        public final void setUserVipId(Integer userVipId) {
            this.userVipId = userVipId;
        }
    }

}
