/*
 * Tints a switch's track and thumb from color strings, using resource colors when a string is null
 * or empty.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.graphics.Color;

import androidx.appcompat.widget.SwitchCompat;

import com.solrotix.fantasy.lm.football.R;

public final class h {
    /**
     * Non-empty strings go through Color.parseColor, so they must be in a form it accepts, such as
     * "#RRGGBB"; anything else makes it throw IllegalArgumentException.
     */
    public static final void a(SwitchCompat switchCompat, String trackColor, String thumbColor) {
        int hasThumbColor = 0;
        if (trackColor == null || trackColor.length() == 0) {
            switchCompat.getTrackDrawable().setTint(switchCompat.getContext().getColor(R.color.light_greyOT));
        } else {
            switchCompat.getTrackDrawable().setTint(Color.parseColor(trackColor));
        }
        // The flag is 1 only for a non-empty thumbColor.
        if (thumbColor != null && thumbColor.length() != 0) {
            hasThumbColor = 1;
        }
        if (hasThumbColor != 0) {
            switchCompat.getThumbDrawable().setTint(Color.parseColor(thumbColor));
        } else {
            switchCompat.getThumbDrawable().setTint(switchCompat.getContext().getColor(R.color.contentTextColorOT));
        }
    }
}
