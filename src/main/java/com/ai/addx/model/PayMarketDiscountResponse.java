/*
 * Carries one discount payload of boxed ids, a name, a group id, a time value and two show flags,
 * read through getData(). Every payload field is a wrapper type, so null stands for an absent
 * value and stays distinct from 0 or false.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

public final class PayMarketDiscountResponse extends BaseResponse {

    private DiscountData data;

    public final DiscountData getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; passing null makes getData return null again.
     */
    public final void setData(DiscountData payMarketDiscountData) {
        data = payMarketDiscountData;
    }

    public static final class DiscountData implements JsonBean {

        /**
         * The ids are boxed Longs, so compare them with equals rather than ==, which compares
         * references. Long.valueOf shares objects only from -128 to 127, so two separate Longs
         * both holding 1000 can be unequal under ==.
         */
        private Long discountAlertId;
        private Long discountBannerId;
        /**
         * Stored as a Long with no unit conversion, and returned exactly as set.
         */
        private Long inValidTime;
        private Long newAnnualProductId;
        private Long oldMonthProductId;
        private String productName;
        /**
         * Auto-unboxing a null here, as in if (getShouldShowAlert()), throws NullPointerException.
         * Boolean.TRUE.equals(getShouldShowAlert()) reads null as false.
         */
        private Boolean shouldShowAlert;
        private Boolean shouldShowBanner;
        private String subscriptionGroupId;

        public final Long getDiscountAlertId() {
            return discountAlertId;
        }

        public final Long getDiscountBannerId() {
            return discountBannerId;
        }

        public final Long getInValidTime() {
            return inValidTime;
        }

        public final Long getNewAnnualProductId() {
            return newAnnualProductId;
        }

        public final Long getOldMonthProductId() {
            return oldMonthProductId;
        }

        public final String getProductName() {
            return productName;
        }

        public final Boolean getShouldShowAlert() {
            return shouldShowAlert;
        }

        public final Boolean getShouldShowBanner() {
            return shouldShowBanner;
        }

        public final String getSubscriptionGroupId() {
            return subscriptionGroupId;
        }

        public final void setDiscountAlertId(Long discountAlertId) {
            this.discountAlertId = discountAlertId;
        }

        public final void setDiscountBannerId(Long discountBannerId) {
            this.discountBannerId = discountBannerId;
        }

        public final void setInValidTime(Long inValidTime) {
            this.inValidTime = inValidTime;
        }

        public final void setNewAnnualProductId(Long newAnnualProductId) {
            this.newAnnualProductId = newAnnualProductId;
        }

        public final void setOldMonthProductId(Long oldMonthProductId) {
            this.oldMonthProductId = oldMonthProductId;
        }

        public final void setProductName(String productName) {
            this.productName = productName;
        }

        public final void setShouldShowAlert(Boolean shouldShowAlert) {
            this.shouldShowAlert = shouldShowAlert;
        }

        public final void setShouldShowBanner(Boolean shouldShowBanner) {
            this.shouldShowBanner = shouldShowBanner;
        }

        public final void setSubscriptionGroupId(String subscriptionGroupId) {
            this.subscriptionGroupId = subscriptionGroupId;
        }
    }
}
