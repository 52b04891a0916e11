/*
 * Receives a loaded Lottie composition and stores it in the main view's splashPhase3Composition
 * field, overwriting any earlier value; nothing else happens on the result.
 */
package com.solrotix.fantasy.activity.main.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class SecondaryCompositionListener implements LottieListener<LottieComposition> {
    public final MainActivityView view;

    public SecondaryCompositionListener(MainActivityView mainActivityView) {
        this.view = mainActivityView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        this.view.splashPhase3Composition = composition;
    }
}
