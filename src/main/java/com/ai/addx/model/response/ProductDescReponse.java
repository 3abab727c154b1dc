/*
 * Holds product description text under data in three string lists: common, upgrade and sub.
 */
package com.ai.addx.model.response;

import java.util.List;

public class ProductDescReponse extends BaseResponse {
    private ProductDescData data;

    public ProductDescData getData() {
        return data;
    }

    public void setData(ProductDescData data) {
        this.data = data;
    }

    /**
     * A plain holder with one getter and one setter for each list.
     */
    public static final class ProductDescData {
        /**
         * Each list stays null unless set, so check it before use.
         */
        private List<String> common;
        private List<String> upgrade;
        private List<String> sub;

        public List<String> getCommon() {
            return common;
        }

        public List<String> getSub() {
            return sub;
        }

        public List<String> getUpgrade() {
            return upgrade;
        }

        public void setCommon(List<String> common) {
            this.common = common;
        }

        public void setSub(List<String> sub) {
            this.sub = sub;
        }

        public void setUpgrade(List<String> upgrade) {
            this.upgrade = upgrade;
        }
    }
}
