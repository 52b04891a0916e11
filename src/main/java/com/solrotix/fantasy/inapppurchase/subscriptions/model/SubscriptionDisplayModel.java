/*
 * Display settings for one subscription, filled from the config JSON by Gson in the presenter.
 * getBackgroundColor turns the first configured colour string into an ARGB int.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions.model;

import android.graphics.Color;
import androidx.annotation.ColorInt;

import com.solrotix.utilities.LogHelper;

public class SubscriptionDisplayModel {
    private static final String TAG = "SubscriptionDisplayModel";

    private String logoURL;
    private String[] backgroundColors;
    private String tagline;
    public String getLogoURL() { return logoURL; }
    public String[] getBackgroundColors() { return backgroundColors; }
    public String getTagline() { return tagline; }

    @ColorInt
    public int getBackgroundColor() {
        // Opaque black is the fallback for a null or empty array and for an unparseable entry. For
        // example, "#12" fails parseColor and the method returns 0xFF000000.
        int parsedColor = 0xFF000000;
        if (backgroundColors != null && backgroundColors.length > 0) {
            try {
                parsedColor = Color.parseColor(backgroundColors[0]);
            } catch (IllegalArgumentException llex) {
                LogHelper.w(TAG, "Unable to parse color", llex);
            }
        }

        return parsedColor;
    }
}
