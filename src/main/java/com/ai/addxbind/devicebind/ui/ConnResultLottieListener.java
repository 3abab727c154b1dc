/*
 * Lets ConnResultActivity react once a Lottie animation composition has loaded, by calling its
 * static onAnimationLoaded.
 */
package com.ai.addxbind.devicebind.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class ConnResultLottieListener implements LottieOnCompositionLoadedListener {
    public final ConnResultActivity activity;

    public ConnResultLottieListener(ConnResultActivity connResultActivity) {
        this.activity = connResultActivity;
    }

    @Override // com.airbnb.lottie.LottieOnCompositionLoadedListener
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        ConnResultActivity.onAnimationLoaded(this.activity);
    }
}
