/*
 * Reads the Screen parcelable stored under the "ARGUMENT_SCREEN" extra of an Intent, typed as
 * Object; null when absent.
 */
package com.evtetec.commerce.screen.injection;

import android.content.Intent;

import com.evtetec.commerce.screen.view.Screen;

public final class IntentScreenExtras {
    public static Object getScreenFromIntent(Intent intent) {
        return intent.getParcelableExtra("ARGUMENT_SCREEN", Screen.class);
    }
}
