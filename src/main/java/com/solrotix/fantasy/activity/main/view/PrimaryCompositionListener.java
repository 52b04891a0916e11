/*
 * Receives a loaded Lottie composition and stores it in the main view's splashPhase2Composition
 * field, replacing any earlier value; playback is not started here.
 */
package com.solrotix.fantasy.activity.main.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class PrimaryCompositionListener implements LottieListener<LottieComposition> {
    public final MainActivityView view;

    public PrimaryCompositionListener(MainActivityView mainActivityView) {
        this.view = mainActivityView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        this.view.splashPhase2Composition = composition;
    }
}
