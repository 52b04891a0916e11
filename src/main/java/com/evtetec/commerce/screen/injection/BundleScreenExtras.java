/*
 * Reads the Screen parcelable stored under "ARGUMENT_SCREEN" in a Bundle, typed as Object; a
 * missing entry gives null.
 */
package com.evtetec.commerce.screen.injection;

import android.os.Bundle;

import com.evtetec.commerce.screen.view.Screen;

public final class BundleScreenExtras {
    public static Object getScreenFromBundle(Bundle arguments) {
        return arguments.getParcelable("ARGUMENT_SCREEN", Screen.class);
    }
}
