/*
 * Maps the plan page payload: data holds a recommended product id plus two lists of TierBean, the
 * main list and an additional one. Each TierBean carries its product lists, supported devices and
 * describe rows, an optional server FreeProduct, and a localFreeProductBean set through its
 * setter. The helper methods derive flags from tierType, freeProduct and localFreeProductBean,
 * each doing its own null check so callers need none.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.CommonProductBean;
import com.ai.addx.model.JsonBean;
import com.ai.addx.model.PaySupportDevice;
import com.ai.addx.model.SubProductBean;
import com.ai.addx.model.UpgradeProductBean;
import java.io.Serializable;
import java.util.List;

/**
 * The cloud plans (tiers) on sale with their products, for the plan page.
 */
public class TierListResponseV2 extends BaseResponse {
    private TierListResponseV2.DataBean data;

    public TierListResponseV2.DataBean getData() {
        return data;
    }

    public void setData(TierListResponseV2.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {
        /**
         * Boxed Integer, null when the server omits it; unboxing it straight into an int would
         * throw NullPointerException.
         */
        private Integer commendProductId;
        private List<TierBean> list;
        /**
         * Further tiers beside list; both lists are null rather than empty when absent.
         */
        private List<TierBean> additionalList;

        public Integer getCommendProductId() {
            return commendProductId;
        }

        public void setCommendProductId(Integer commendProductId) {
            this.commendProductId = commendProductId;
        }

        public List<TierBean> getList() {
            return list;
        }

        public void setList(List<TierBean> list) {
            this.list = list;
        }

        public List<TierBean> getAdditionalList() {
            return additionalList;
        }

        public void setAdditionalList(List<TierBean> additionalList) {
            this.additionalList = additionalList;
        }

        /**
         * One plan. tierType "BIRD" marks the bird-fan plans; freeProduct is the free item such a plan may give away.
         */
        public static class TierBean implements JsonBean, Serializable {
            private int id;
            private String tierUid;
            private String tierType;
            private String subhead;
            /**
             * Primitive int, so a missing value reads 0 rather than null.
             */
            private int defaultProductId;
            /**
             * Sent by the server and read by birdFreeItemExit and birdReceived; null means the
             * plan offers no free item.
             */
            private TierBean.FreeProduct freeProduct;
            private List<PaySupportDevice> supportDeviceList;
            private List<TierBean.TierDescribeListBean> tierDescribeList;
            /**
             * Spelled commomProductList; the accessors keep that spelling.
             */
            private List<CommonProductBean> commomProductList;
            private List<SubProductBean> subProductList;
            private List<UpgradeProductBean> upgradeProductList;
            /**
             * Separate from freeProduct: haveFreeProduct and getLocalFreeProductId read only this
             * field and never freeProduct, so the two free-product notions must not be mixed up.
             */
            private SubProductBean localFreeProductBean;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTierUid() {
                return tierUid;
            }

            public void setTierUid(String tierUid) {
                this.tierUid = tierUid;
            }

            public String getTierType() {
                return tierType;
            }

            public void setTierType(String tierType) {
                this.tierType = tierType;
            }

            public String getSubhead() {
                return subhead;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public int getDefaultProductId() {
                return defaultProductId;
            }

            public void setDefaultProductId(int defaultProductId) {
                this.defaultProductId = defaultProductId;
            }

            public TierBean.FreeProduct getFreeProduct() {
                return freeProduct;
            }

            public void setFreeProduct(TierBean.FreeProduct freeProduct) {
                this.freeProduct = freeProduct;
            }

            public List<PaySupportDevice> getSupportDeviceList() {
                return supportDeviceList;
            }

            public void setSupportDeviceList(List<PaySupportDevice> supportDeviceList) {
                this.supportDeviceList = supportDeviceList;
            }

            public List<TierBean.TierDescribeListBean> getTierDescribeList() {
                return tierDescribeList;
            }

            public void setTierDescribeList(List<TierBean.TierDescribeListBean> tierDescribeList) {
                this.tierDescribeList = tierDescribeList;
            }

            public List<CommonProductBean> getCommomProductList() {
                return commomProductList;
            }

            public void setCommomProductList(List<CommonProductBean> commomProductList) {
                this.commomProductList = commomProductList;
            }

            public List<SubProductBean> getSubProductList() {
                return subProductList;
            }

            public void setSubProductList(List<SubProductBean> subProductList) {
                this.subProductList = subProductList;
            }

            public List<UpgradeProductBean> getUpgradeProductList() {
                return upgradeProductList;
            }

            public void setUpgradeProductList(List<UpgradeProductBean> upgradeProductList) {
                this.upgradeProductList = upgradeProductList;
            }

            public SubProductBean getLocalFreeProductBean() {
                return localFreeProductBean;
            }

            public void setLocalFreeProductBean(SubProductBean localFreeProductBean) {
                this.localFreeProductBean = localFreeProductBean;
            }
            
            /**
             * The id of the recommended free product picked for this plan, or null when none was picked.
             */
            public Integer getLocalFreeProductId() {
                // Returns Integer so the null case survives: a bean whose getProductId() gives 12
                // yields 12, no bean yields null. Assigning the result to an int without a check
                // throws NullPointerException when no bean is set.
                return localFreeProductBean == null ? null : localFreeProductBean.getProductId();
            }
            
            /**
             * Whether this is a bird-fan plan.
             */
            public boolean currentBirdType() {
                // Case-insensitive and null-safe because the constant is the receiver: "bird" and
                // "Bird" match, and a null tierType gives false instead of throwing.
                return "BIRD".equalsIgnoreCase(tierType);
            }
            
            /**
             * Whether a free trial product was picked for this plan.
             */
            public boolean haveFreeProduct() {
                // Tests only localFreeProductBean; a plan with a server freeProduct but no local
                // bean still returns false.
                return localFreeProductBean != null;
            }
            
            /**
             * Whether this plan gives a free item away.
             */
            public boolean birdFreeItemExit() {
                // Checks only that freeProduct is present; whether it was already taken is left to
                // birdReceived.
                return freeProduct != null;
            }
            
            /**
             * Whether the user already took this plan's free item.
             */
            public boolean birdReceived() {
                // The null check short-circuits first, so a plan without freeProduct gives false
                // rather than throwing; true needs both a freeProduct and received set to true.
                return freeProduct != null && freeProduct.getReceived();
            }

            /**
             * A plan's free item: a product id, a month string and whether the user has received
             * it; received is primitive, so it reads false when absent.
             */
            public static class FreeProduct implements JsonBean, Serializable {
                private int productId;
                /**
                 * Kept as text as sent, not as a number.
                 */
                private String month;
                private boolean received;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                /**
                 * Named getReceived rather than isReceived; birdReceived calls it.
                 */
                public boolean getReceived() {
                    return received;
                }

                public void setReceived(boolean received) {
                    this.received = received;
                }
            }

            /**
             * One describe row of a plan: a title, its text and a url, each a string that stays
             * null until set.
             */
            public static class TierDescribeListBean implements JsonBean, Serializable {
                private String title;
                private String describe;
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
