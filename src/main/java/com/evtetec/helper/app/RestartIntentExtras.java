/*
 * Returns the Intent extra stored under extra_restart_intent, using the typed getParcelableExtra
 * added in API 33.
 */
package com.evtetec.helper.app;

import android.content.Intent;

public final class RestartIntentExtras {

    public static Object getRestartIntent(Intent intent) {
        return intent.getParcelableExtra("extra_restart_intent", Intent.class);
    }
}
