/*
 * Reads the TitleBarColors parcelable stored under "ARGUMENT_TITLE_BAR_COLORS" in a Bundle, giving
 * null when the key is absent.
 */
package com.solrotix.image.selector.injection;

import android.os.Bundle;

import com.solrotix.image.selector.model.TitleBarColors;

public final class TitleBarArguments {
    public static Object getTitleBarColors(final Bundle args) {
        return args.getParcelable("ARGUMENT_TITLE_BAR_COLORS", TitleBarColors.class);
    }
}
