package com.a4x.paymentcore.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a price query for several products: the products in the order they were asked
 * for, and the id of the query they belong to.
 */
public class ProductListEntry implements Serializable {
    private List<ProductEntry> productList = new ArrayList<>();
    private String queryId;

    public List<ProductEntry> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductEntry> productList) {
        this.productList = productList;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
}
