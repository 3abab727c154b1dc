/*
 * Reply listing the active devices and the additional supported items. It uses the same layout as
 * the other replies, BaseResponse plus a data object.
 */
package com.ai.addx.model;

import com.a4x.paymentcore.model.response.PaymentAddtionSupportBean;
import com.ai.addx.model.response.BaseResponse;
import java.util.List;

public class PaymentServiceResponse extends BaseResponse {
    private PaymentServiceResponse.Data data;

    public PaymentServiceResponse.Data getData() {
        return data;
    }

    public void setData(PaymentServiceResponse.Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so Gson or fastjson can instantiate it directly.
     */
    public static class Data implements JsonBean {
        private List<PaySupportDevice> activeDeviceList;
        /**
         * Either list stays null when the reply omits it; it is not replaced with an empty list.
         */
        private List<PaymentAddtionSupportBean> additionList;

        public List<PaySupportDevice> getActiveDeviceList() {
            return activeDeviceList;
        }

        public void setActiveDeviceList(List<PaySupportDevice> activeDeviceList) {
            this.activeDeviceList = activeDeviceList;
        }

        public List<PaymentAddtionSupportBean> getAdditionList() {
            return additionList;
        }

        public void setAdditionList(List<PaymentAddtionSupportBean> additionList) {
            this.additionList = additionList;
        }
    }
}
