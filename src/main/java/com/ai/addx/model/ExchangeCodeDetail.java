/*
 * Holds a response whose payload is one DataBean, which nests a ProductBean and two lists of
 * TierTermListBean entries. Every class here only stores and returns values through getters and
 * setters, with no validation or derived state, so callers get the data exactly as it was set.
 * DataBean and its nested types implement Serializable themselves; the outer class adds only the
 * data field to what BaseResponse provides.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public final class ExchangeCodeDetail extends BaseResponse {

    /**
     * Null until setData is called; getData returns it as is, so callers must handle a response
     * that has no payload.
     */
    private DataBean data;

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean dataBean) {
        this.data = dataBean;
    }


    /**
     * Describes one item with its pricing, storage and tier text; price and currency here are
     * strings, unlike the int fields of the same names in ProductBean.
     */
    public static final class DataBean implements Serializable {

        /**
         * Primitive, so it reads false when never set; its getter is named getAvailable rather
         * than isAvailable.
         */
        private boolean available;
        private String currency;
        /**
         * Both product id fields are int and default to 0 when unset, so a 0 cannot be told apart
         * from a missing value.
         */
        private int defaultProductId;
        private int defaultProductIdIos;
        private String discount;
        private int id;
        private String name;
        private String price;
        private ProductBean product;
        /**
         * Typed Object, so it holds whatever value was set; callers must check the runtime type
         * before using it.
         */
        private Object purchaseDescription;
        private String storage;
        private String subhead;
        /**
         * Shares the TierTermListBean element type with tierTermList, so each entry in either list
         * carries a title, a description and a URL string.
         */
        private List<TierTermListBean> tierDescribeList;
        private String tierNameKey;
        /**
         * Boxed Integer, so unlike the int fields it can be null; unboxing it into an int without
         * a null check throws NullPointerException.
         */
        private Integer tierServiceType;
        private List<TierTermListBean> tierTermList;
        private String unit;

        public final boolean getAvailable() {
            return this.available;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final int getDefaultProductId() {
            return this.defaultProductId;
        }

        public final int getDefaultProductIdIos() {
            return this.defaultProductIdIos;
        }

        public final String getDiscount() {
            return this.discount;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPrice() {
            return this.price;
        }

        public final ProductBean getProduct() {
            return this.product;
        }

        public final Object getPurchaseDescription() {
            return this.purchaseDescription;
        }

        public final String getStorage() {
            return this.storage;
        }

        public final String getSubhead() {
            return this.subhead;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this bean.
         */
        public final List<TierTermListBean> getTierDescribeList() {
            return this.tierDescribeList;
        }

        public final String getTierNameKey() {
            return this.tierNameKey;
        }

        public final Integer getTierServiceType() {
            return this.tierServiceType;
        }

        public final List<TierTermListBean> getTierTermList() {
            return this.tierTermList;
        }

        public final String getUnit() {
            return this.unit;
        }

        public final void setAvailable(boolean available) {
            this.available = available;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setDefaultProductId(int defaultProductId) {
            this.defaultProductId = defaultProductId;
        }

        public final void setDefaultProductIdIos(int defaultProductIdIos) {
            this.defaultProductIdIos = defaultProductIdIos;
        }

        public final void setDiscount(String discount) {
            this.discount = discount;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPrice(String price) {
            this.price = price;
        }

        /**
         * Stores the reference passed in, so later changes to that ProductBean are visible through
         * getProduct.
         */
        public final void setProduct(ProductBean productBean) {
            this.product = productBean;
        }

        public final void setPurchaseDescription(Object purchaseDescription) {
            this.purchaseDescription = purchaseDescription;
        }

        public final void setStorage(String storage) {
            this.storage = storage;
        }

        public final void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public final void setTierDescribeList(List<TierTermListBean> tierDescribeList) {
            this.tierDescribeList = tierDescribeList;
        }

        public final void setTierNameKey(String tierNameKey) {
            this.tierNameKey = tierNameKey;
        }

        public final void setTierServiceType(Integer tierServiceType) {
            this.tierServiceType = tierServiceType;
        }

        /**
         * Keeps the caller's list instance; passing null makes getTierTermList return null.
         */
        public final void setTierTermList(List<TierTermListBean> tierTermList) {
            this.tierTermList = tierTermList;
        }

        public final void setUnit(String unit) {
            this.unit = unit;
        }


        /**
         * Nested product record; currency and price are int here, so code combining them with
         * DataBean's string price and currency must convert between the types.
         */
        public static final class ProductBean implements Serializable {

            private String body;
            /**
             * cdate, keyId, mdate and status are all typed Object and keep whatever value was set,
             * including null.
             */
            private Object cdate;
            private int currency;
            private int id;
            private Object keyId;
            private Object mdate;
            /**
             * month, price, tierId and type are primitive ints that read 0 when never set.
             */
            private int month;
            private int price;
            private Object status;
            private String subject;
            private String tenantId;
            private int tierId;
            private int type;

            public final String getBody() {
                return this.body;
            }

            public final Object getCdate() {
                return this.cdate;
            }

            public final int getCurrency() {
                return this.currency;
            }

            public final int getId() {
                return this.id;
            }

            public final Object getKeyId() {
                return this.keyId;
            }

            public final Object getMdate() {
                return this.mdate;
            }

            public final int getMonth() {
                return this.month;
            }

            public final int getPrice() {
                return this.price;
            }

            public final Object getStatus() {
                return this.status;
            }

            public final String getSubject() {
                return this.subject;
            }

            public final String getTenantId() {
                return this.tenantId;
            }

            public final int getTierId() {
                return this.tierId;
            }

            public final int getType() {
                return this.type;
            }

            public final void setBody(String body) {
                this.body = body;
            }

            public final void setCdate(Object cdate) {
                this.cdate = cdate;
            }

            public final void setCurrency(int currency) {
                this.currency = currency;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final void setKeyId(Object keyId) {
                this.keyId = keyId;
            }

            public final void setMdate(Object mdate) {
                this.mdate = mdate;
            }

            public final void setMonth(int month) {
                this.month = month;
            }

            public final void setPrice(int price) {
                this.price = price;
            }

            public final void setStatus(Object status) {
                this.status = status;
            }

            public final void setSubject(String subject) {
                this.subject = subject;
            }

            public final void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public final void setTierId(int tierId) {
                this.tierId = tierId;
            }

            public final void setType(int type) {
                this.type = type;
            }

        }


        /**
         * Small text entry used by both tier lists of DataBean; all three fields are strings that
         * start out null.
         */
        public static final class TierTermListBean implements Serializable {

            private String describe;
            private String title;
            private String url;

            public final String getDescribe() {
                return describe;
            }

            public final String getTitle() {
                return title;
            }

            public final String getUrl() {
                return url;
            }

            public final void setDescribe(String describe) {
                this.describe = describe;
            }

            public final void setTitle(String title) {
                this.title = title;
            }

            public final void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
