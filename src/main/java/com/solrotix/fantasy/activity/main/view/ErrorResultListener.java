/*
 * Reacts to a failed Lottie result by sending the OpenHelp intent to the main view; the Throwable
 * itself is neither logged nor inspected.
 */
package com.solrotix.fantasy.activity.main.view;

import com.airbnb.lottie.LottieListener;

public final class ErrorResultListener implements LottieListener<Throwable> {
    public final MainActivityView view;

    public ErrorResultListener(MainActivityView mainActivityView) {
        this.view = mainActivityView;
    }

    @Override
    public final void onResult(Throwable th) {
        this.view.produceIntent(MainViewIntent.OpenHelp.INSTANCE);
    }
}
