/*
 * Callback that delivers a loaded TierV2List together with a list of strings.
 */
package com.a4x.payment.fragment;

import com.a4x.paymentcore.model.response.TierV2List;

import java.util.List;

public interface TierLoadCallback {

    void onLoadV1(TierV2List tiers, List<String> list);
}
