/*
 * Models the reply to a check on whether to show a reminder and which products to recommend.
 * ShouldReminderData sits in data and holds the shouldReminder flag plus five product holders:
 * three single RecommendProduct references, a RecommendProduct4GDO and a RecommendProductDO, the
 * last two wrapping lists of RecommendProduct. All nested types implement Serializable alongside
 * JsonBean, so a whole data tree can go through Java serialization as long as its runtime list
 * objects are serializable too. Apart from supportAllCamera, every method is a plain getter or
 * setter with no checks.
 */
package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ShouldReminderResponse extends BaseResponse {
    private ShouldReminderData data;

    /**
     * A single recommended product; every field is mutable and may be null except productId, which
     * is a primitive defaulting to 0.
     */
    public static final class RecommendProduct implements JsonBean, Serializable {
        private Integer maxDeviceNum;
        private int productId;
        private Boolean productName;
        /**
         * Initialised so the getter returns a non-null string when the field is never set; calling
         * setSubscriptionGroupId(null) still stores null.
         */
        private String subscriptionGroupId = "";

        // No device limit (null or 0) means the product covers every camera.
        public final boolean supportAllCamera() {
            if (getMaxDeviceNum() == null) {
                return true;
            }
            // Reached only when the first read was non-null; the value is read again and unboxed,
            // so a limit of 0 yields true and a limit of 3 yields false.
            Integer maxDeviceNum = getMaxDeviceNum();
            return maxDeviceNum != null && maxDeviceNum.intValue() == 0;
        }


        public final Integer getMaxDeviceNum() {
            return this.maxDeviceNum;
        }

        public final int getProductId() {
            return this.productId;
        }

        public final Boolean getProductName() {
            return this.productName;
        }

        public final String getSubscriptionGroupId() {
            return this.subscriptionGroupId;
        }

        public final void setMaxDeviceNum(Integer num) {
            this.maxDeviceNum = num;
        }

        public final void setProductId(int i) {
            this.productId = i;
        }

        public final void setProductName(Boolean bool) {
            this.productName = bool;
        }

        public final void setSubscriptionGroupId(String str) {
            this.subscriptionGroupId = str;
        }

    }


    public final ShouldReminderData getData() {
        return this.data;
    }

    public final void setData(ShouldReminderData shouldReminderData) {
        this.data = shouldReminderData;
    }


    /**
     * Pairs a recommendation list with the id of the product to preselect;
     * defaultSelectedProductId is a nullable Integer, so an absent id is distinct from a productId
     * of 0, and nothing here checks that the id appears in the list.
     */
    public static final class RecommendProduct4GDO implements JsonBean, Serializable {
        private Integer defaultSelectedProductId;
        private List<RecommendProduct> recommendProductList;

        public final Integer getDefaultSelectedProductId() {
            return this.defaultSelectedProductId;
        }

        public final List<RecommendProduct> getRecommendProductList() {
            return this.recommendProductList;
        }

        public final void setDefaultSelectedProductId(Integer num) {
            this.defaultSelectedProductId = num;
        }

        public final void setRecommendProductList(List<RecommendProduct> list) {
            this.recommendProductList = list;
        }
    }


    /**
     * A richer recommendation set: a main list and a separate yearly list of RecommendProduct,
     * each with its own feature-group string, plus the preselected product id and a trial length
     * in days; all fields start null and the class keeps no link between the two lists.
     */
    public static final class RecommendProductDO implements JsonBean, Serializable {
        private String buttonFeatureGroup;
        private Integer defaultSelectedProductId;
        private Integer freeTrialDay;
        private List<RecommendProduct> recommendProductList;
        private List<RecommendProduct> recommendProductYearList;
        private String yearFeatureGroup;

        public final String getButtonFeatureGroup() {
            return this.buttonFeatureGroup;
        }

        public final Integer getDefaultSelectedProductId() {
            return this.defaultSelectedProductId;
        }

        public final Integer getFreeTrialDay() {
            return this.freeTrialDay;
        }

        public final List<RecommendProduct> getRecommendProductList() {
            return this.recommendProductList;
        }

        public final List<RecommendProduct> getRecommendProductYearList() {
            return this.recommendProductYearList;
        }

        public final String getYearFeatureGroup() {
            return this.yearFeatureGroup;
        }

        public final void setButtonFeatureGroup(String str) {
            this.buttonFeatureGroup = str;
        }

        public final void setDefaultSelectedProductId(Integer num) {
            this.defaultSelectedProductId = num;
        }

        public final void setFreeTrialDay(Integer num) {
            this.freeTrialDay = num;
        }

        public final void setRecommendProductList(List<RecommendProduct> list) {
            this.recommendProductList = list;
        }

        public final void setRecommendProductYearList(List<RecommendProduct> list) {
            this.recommendProductYearList = list;
        }

        public final void setYearFeatureGroup(String str) {
            this.yearFeatureGroup = str;
        }
    }


    /**
     * Top-level payload of the reminder response. The boxed Boolean and Integer fields stay null
     * when absent, so callers must check them before unboxing, while shouldReminder is a
     * primitive.
     */
    public static final class ShouldReminderData implements JsonBean, Serializable {
        private Boolean containsOfficialSim;
        private Boolean hasPendingFreeLicense;
        private Integer localMarketDeviceNum;
        /**
         * localMarketProductNew and localMarketProductOld are independent references; either or
         * both may be null, and neither is derived from the other.
         */
        private RecommendProduct localMarketProductNew;
        private RecommendProduct localMarketProductOld;
        private String preSolutionIdBlack5;
        private String queryId;
        private RecommendProduct recommendProduct;
        private RecommendProduct4GDO recommendProduct4GDO;
        private RecommendProductDO recommendProductDO;
        private Integer recommendProductType;
        /**
         * Declared as the concrete ArrayList, unlike the List fields elsewhere, so its getter and
         * setter expose and accept only ArrayList instances.
         */
        private ArrayList<String> rotationChartList;
        /**
         * Primitive, so a missing value reads as false and getShouldReminder never returns null.
         */
        private boolean shouldReminder;
        private String slotName;
        private String sourceBlack5;
        private String userId;

        public final Boolean getContainsOfficialSim() {
            return this.containsOfficialSim;
        }

        public final Boolean getHasPendingFreeLicense() {
            return this.hasPendingFreeLicense;
        }

        public final Integer getLocalMarketDeviceNum() {
            return this.localMarketDeviceNum;
        }

        public final RecommendProduct getLocalMarketProductNew() {
            return this.localMarketProductNew;
        }

        public final RecommendProduct getLocalMarketProductOld() {
            return this.localMarketProductOld;
        }

        public final String getPreSolutionIdBlack5() {
            return this.preSolutionIdBlack5;
        }

        public final String getQueryId() {
            return this.queryId;
        }

        public final RecommendProduct getRecommendProduct() {
            return this.recommendProduct;
        }

        public final RecommendProduct4GDO getRecommendProduct4GDO() {
            return this.recommendProduct4GDO;
        }

        public final RecommendProductDO getRecommendProductDO() {
            return this.recommendProductDO;
        }

        public final Integer getRecommendProductType() {
            return this.recommendProductType;
        }

        public final ArrayList<String> getRotationChartList() {
            return this.rotationChartList;
        }

        public final boolean getShouldReminder() {
            return this.shouldReminder;
        }

        public final String getSlotName() {
            return this.slotName;
        }

        public final String getSourceBlack5() {
            return this.sourceBlack5;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setContainsOfficialSim(Boolean bool) {
            this.containsOfficialSim = bool;
        }

        public final void setHasPendingFreeLicense(Boolean bool) {
            this.hasPendingFreeLicense = bool;
        }

        public final void setLocalMarketDeviceNum(Integer num) {
            this.localMarketDeviceNum = num;
        }

        public final void setLocalMarketProductNew(RecommendProduct recommendProduct) {
            this.localMarketProductNew = recommendProduct;
        }

        public final void setLocalMarketProductOld(RecommendProduct recommendProduct) {
            this.localMarketProductOld = recommendProduct;
        }

        public final void setPreSolutionIdBlack5(String str) {
            this.preSolutionIdBlack5 = str;
        }

        public final void setQueryId(String str) {
            this.queryId = str;
        }

        public final void setRecommendProduct(RecommendProduct recommendProduct) {
            this.recommendProduct = recommendProduct;
        }

        public final void setRecommendProduct4GDO(RecommendProduct4GDO recommendProduct4GDO) {
            this.recommendProduct4GDO = recommendProduct4GDO;
        }

        public final void setRecommendProductDO(RecommendProductDO recommendProductDO) {
            this.recommendProductDO = recommendProductDO;
        }

        public final void setRecommendProductType(Integer num) {
            this.recommendProductType = num;
        }

        public final void setRotationChartList(ArrayList<String> arrayList) {
            this.rotationChartList = arrayList;
        }

        public final void setShouldReminder(boolean z) {
            this.shouldReminder = z;
        }

        public final void setSlotName(String str) {
            this.slotName = str;
        }

        public final void setSourceBlack5(String str) {
            this.sourceBlack5 = str;
        }

        public final void setUserId(String str) {
            this.userId = str;
        }
    }


}
