/*
 * Click listener that forwards each click to the static PayDisacountHelper.onBannerClicked,
 * passing the helper, activity, pair and layout captured at construction. The fields are final, so
 * one instance always sends the same arguments.
 */
package com.ai.guard.vicohome.modules;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Pair;

public final class DiscountClickListener implements View.OnClickListener {
    public final PayDisacountHelper discountHelper;
    public final AppCompatActivity activity;
    /**
     * Raw kotlin Pair, passed along without inspecting its contents.
     */
    public final Pair pair;
    public final ConstraintLayout constraintLayout;

    public DiscountClickListener(PayDisacountHelper discountHelper, AppCompatActivity activity, Pair pair, ConstraintLayout constraintLayout) {
        this.discountHelper = discountHelper;
        this.activity = activity;
        this.pair = pair;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final void onClick(View it) {
        PayDisacountHelper.onBannerClicked(this.discountHelper, this.activity, this.pair, this.constraintLayout);
    }
}
