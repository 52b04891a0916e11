package com.solrotix.utilities;

import android.app.Activity;
import android.graphics.Color;

public final class ColorUtils {

    private static final float STATUS_BAR_DARKEN = 0.8f;
    private static final double LIGHT_LUMINANCE = 0.5;

    private ColorUtils() {
    }

    /**
     * Colours the activity's status bar a shade darker than the given toolbar colour.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= STATUS_BAR_DARKEN;
        activity.getWindow().setStatusBarColor(Color.HSVToColor(Color.alpha(color), hsv));
    }

    /**
     * Whether text drawn over the colour must turn dark to stay readable: true for light colours.
     */
    public static boolean isColorChangeRequired(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > LIGHT_LUMINANCE;
    }
}
