/*
 * When run, hides the given ImageView and marks the view's splash fade as finished by resetting
 * currentSplashFade to NONE.
 */
package com.solrotix.fantasy.activity.main.view;

import android.widget.ImageView;

public final class HideImageRunnable implements Runnable {
    public final ImageView imageView;
    public final MainActivityView view;

    public HideImageRunnable(ImageView imageView, MainActivityView mainActivityView) {
        this.imageView = imageView;
        this.view = mainActivityView;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the image also stops taking up layout space.
        this.imageView.setVisibility(8);
        this.view.currentSplashFade = MainActivityView.SplashFadeState.NONE;
    }
}
