/*
 * Wraps the payment-history reply: BaseResponse carries the common fields, and data holds two
 * PayhistoryBean lists, one of bought products and one of current subscriptions.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.util.List;

public class PayhistoryResponse extends BaseResponse {
    /**
     * Stays null when the reply has no data object, so check it before reading either list.
     */
    private PayhistoryResponse.Data data;

    public PayhistoryResponse.Data getData() {
        return data;
    }

    public void setData(PayhistoryResponse.Data data) {
        this.data = data;
    }

    /**
     * Static, so the JSON library can create it without an outer instance.
     */
    public static class Data implements JsonBean {
        private List<PayhistoryBean> boughtProductList;
        private List<PayhistoryBean> currentSubscriptionProductList;

        public List<PayhistoryBean> getBoughtProductList() {
            return boughtProductList;
        }

        public void setBoughtProductList(List<PayhistoryBean> boughtProductList) {
            this.boughtProductList = boughtProductList;
        }

        public List<PayhistoryBean> getCurrentSubscriptionProductList() {
            return currentSubscriptionProductList;
        }

        public void setCurrentSubscriptionProductList(List<PayhistoryBean> currentSubscriptionProductList) {
            this.currentSubscriptionProductList = currentSubscriptionProductList;
        }
    }
}
