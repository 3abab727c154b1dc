/*
 * Serializable holder for two separate ProductList lists, one monthly and one yearly. The
 * accessors store and return the list references exactly as given, with no merging, sorting or
 * copying.
 */
package com.a4x.paymentcore.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * tier v2
 *
 */

public final class TierV2List implements Serializable {
    private List<ProductList> monthlyProductList;
    private List<ProductList> yearlyProductList;

    public final List<ProductList> getMonthlyProductList() {
        return monthlyProductList;
    }

    public final List<ProductList> getYearlyProductList() {
        return yearlyProductList;
    }

    public final void setMonthlyProductList(List<ProductList> monthlyProductList) {
        this.monthlyProductList = monthlyProductList;
    }

    public final void setYearlyProductList(List<ProductList> yearlyProductList) {
        this.yearlyProductList = yearlyProductList;
    }

}
