/*
 * Wraps a product list under data; the entries are typed Object, so no structure is imposed on
 * them here.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class ProductListResponse extends BaseResponse {
    private ProductListData data;

    public final ProductListData getData() {
        return data;
    }

    public final void setData(ProductListData data) {
        this.data = data;
    }

    public static final class ProductListData implements JsonBean {

        /**
         * No element type is declared, so callers must inspect or cast each element.
         */
        private List<Object> list;

        public final List<Object> getList() {
            return list;
        }

        public final void setList(List<Object> list) {
            this.list = list;
        }
    }
}
