/*
 * Holds the payload of a payment response: a BaseResponse subclass whose single data field carries
 * a PaymentData with four untyped lists, read and written only through plain getters and setters.
 */
package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class PaymentResponse extends BaseResponse {
    private PaymentData data;

    public final PaymentData getData() {
        return this.data;
    }

    public final void setData(PaymentData paymentData) {
        this.data = paymentData;
    }


    /**
     * Each list is typed List<Object>, so elements come back as whatever the deserializer builds
     * for them and callers must cast; any of the four lists stays null until its setter runs.
     */
    public static final class PaymentData implements JsonBean {
        private List<Object> list;
        private List<Object> purchaseList;
        private List<Object> subList;
        private List<Object> upgradeList;

        public final List<Object> getList() {
            return this.list;
        }

        public final List<Object> getPurchaseList() {
            return this.purchaseList;
        }

        public final List<Object> getSubList() {
            return this.subList;
        }

        public final List<Object> getUpgradeList() {
            return this.upgradeList;
        }

        public final void setList(List<Object> list) {
            this.list = list;
        }

        public final void setPurchaseList(List<Object> list) {
            this.purchaseList = list;
        }

        public final void setSubList(List<Object> list) {
            this.subList = list;
        }

        public final void setUpgradeList(List<Object> list) {
            this.upgradeList = list;
        }
    }
}
