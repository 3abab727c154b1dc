/*
 * Records each page index selected in the paging view into the activity's cardShowNums collection.
 */
package com.payment.activity;

import app.payment.listener.PageSelectListener;

public final class PaymentFreePageListener implements PageSelectListener {
    final PaymentFreeActivity activity;

    /**
     * 构造函数
     */
    PaymentFreePageListener(PaymentFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        // Each selection adds the index; whether repeats are kept depends on the type of
        // cardShowNums.
        this.activity.cardShowNums.add(pageIndex);
    }
}
