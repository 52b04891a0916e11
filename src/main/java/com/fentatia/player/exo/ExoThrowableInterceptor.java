/*
 * Supplies a throwable interceptor that defers to a shared listener helper. It also offers a
 * static shortcut for opening shared preferences.
 */
package com.fentatia.player.exo;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentatia.player.ThrowableInterceptor;
import com.braze.managers.c;

public final class ExoThrowableInterceptor implements ThrowableInterceptor {
    @Override // com.fentatia.player.ThrowableInterceptor
    public boolean intercept(Throwable throwable) {
        // The helper's boolean is returned unchanged as the intercept decision.
        return ExoPlayerListeners.passThrough(throwable);
    }

    /**
     * Wraps name in a new StringBuilder and passes it, with the other arguments, to a static
     * helper whose result is returned as is.
     */
    public static SharedPreferences openPreferences(int mode, Context context, String name, String key, String model) {
        return c.a(context, key, model, new StringBuilder(name), mode);
    }
}
