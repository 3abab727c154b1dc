/*
 * Comparator that orders ProductBean items ascending by getOrder through Kotlin's compareValues; a
 * non-ProductBean argument throws ClassCastException.
 */
package com.a4x.payment.fragment;

import com.ai.addx.model.ProductBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object t1, Object t2) {
        // With orders 3 and 1, the result is positive, so the product with order 1 sorts first.
        return ComparisonsKt.compareValues(((ProductBean) t1).getOrder(), ((ProductBean) t2).getOrder());
    }
}
