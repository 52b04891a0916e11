/*
 * When run, sets the main view's currentSplashFade back to NONE without touching image visibility
 * or any other view state.
 */
package com.solrotix.fantasy.activity.main.view;

public final class ResetStateRunnable implements Runnable {
    public final MainActivityView view;

    public ResetStateRunnable(MainActivityView mainActivityView) {
        this.view = mainActivityView;
    }

    @Override
    public final void run() {
        this.view.currentSplashFade = MainActivityView.SplashFadeState.NONE;
    }
}
