package com.evtetec.commerce.screen;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class ScreenInsets {
    /**
     * Returns the navigation bar and display cutout insets, ignoring their visibility.
     *
     * @param windowInsets most current WindowInsets
     * @return navigation bar and display cutout insets
     */
    public static Insets getNavigationAndCutoutInsets(WindowInsets windowInsets) {
        // 130 = navigation bars (2) | display cutout (128)
        return windowInsets.getInsetsIgnoringVisibility(130);
    }
}
