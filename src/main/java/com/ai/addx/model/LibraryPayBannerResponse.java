/*
 * Carries a response whose payload, LibraryPayBannerData, groups notification fields with
 * recommended products typed by classes nested in ShouldReminderResponse. Both classes only store
 * and return values; the data class implements JsonBean and has no logic of its own.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse;

import java.util.List;

public final class LibraryPayBannerResponse extends BaseResponse {

    /**
     * Null until setData runs, so callers must null-check getData.
     */
    private LibraryPayBannerData data;

    public final LibraryPayBannerData getData() {
        return this.data;
    }

    public final void setData(LibraryPayBannerData libraryPayBannerData) {
        this.data = libraryPayBannerData;
    }

    public static final class LibraryPayBannerData implements JsonBean {
        /**
         * notify, notifyCount and notifyType are boxed, so each can be null; unboxing a null one
         * into a primitive throws NullPointerException.
         */
        private Boolean notify;
        private Integer notifyCount;
        private String notifyMessage;
        private Integer notifyType;
        /**
         * A single recommended product, an object of the DO variant and a list of the plain
         * product type are held separately; none is derived from another, so each must be read on
         * its own.
         */
        private ShouldReminderResponse.RecommendProduct recommendProduct;
        private ShouldReminderResponse.RecommendProductDO recommendProductDO;
        private List<ShouldReminderResponse.RecommendProduct> recommendProductV1;
        /**
         * Plain strings, left null when never set.
         */
        private String slotName;
        private String upgradeFreeBtn;

        public final Boolean getNotify() {
            return this.notify;
        }

        public final Integer getNotifyCount() {
            return this.notifyCount;
        }

        public final String getNotifyMessage() {
            return this.notifyMessage;
        }

        public final Integer getNotifyType() {
            return this.notifyType;
        }

        public final ShouldReminderResponse.RecommendProduct getRecommendProduct() {
            return this.recommendProduct;
        }

        public final ShouldReminderResponse.RecommendProductDO getRecommendProductDO() {
            return this.recommendProductDO;
        }

        /**
         * Returns the stored list itself, so edits made through it change this object.
         */
        public final List<ShouldReminderResponse.RecommendProduct> getRecommendProductV1() {
            return this.recommendProductV1;
        }

        public final String getSlotName() {
            return this.slotName;
        }

        public final String getUpgradeFreeBtn() {
            return this.upgradeFreeBtn;
        }

        public final void setNotify(Boolean notify) {
            this.notify = notify;
        }

        public final void setNotifyCount(Integer notifyCount) {
            this.notifyCount = notifyCount;
        }

        public final void setNotifyMessage(String notifyMessage) {
            this.notifyMessage = notifyMessage;
        }

        public final void setNotifyType(Integer notifyType) {
            this.notifyType = notifyType;
        }

        public final void setRecommendProduct(ShouldReminderResponse.RecommendProduct recommendProduct) {
            this.recommendProduct = recommendProduct;
        }

        public final void setRecommendProductDO(ShouldReminderResponse.RecommendProductDO recommendProductDO) {
            this.recommendProductDO = recommendProductDO;
        }

        public final void setRecommendProductV1(List<ShouldReminderResponse.RecommendProduct> recommendProductV1) {
            this.recommendProductV1 = recommendProductV1;
        }

        public final void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public final void setUpgradeFreeBtn(String upgradeFreeBtn) {
            this.upgradeFreeBtn = upgradeFreeBtn;
        }
    }
}
