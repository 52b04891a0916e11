// Stand-in for the Open Measurement SDK's entry class (minified `a`; the OM SDK isn't served). A plain ad-measurement
// stand-in: activation is recorded so that ad sessions can be made; nothing is measured or sent.
package com.iab.omid.library.partner;

import android.content.Context;

public final class a {
    private static volatile boolean activated;

    private a() {
    }

    /** Activates the SDK for the application. */
    public static void a(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        activated = true;
    }

    /** Whether {@link #a(Context)} has been called. */
    public static boolean isActive() {
        return activated;
    }

    /** Activates the SDK for the application (the unminified name of {@link #a(Context)}). */
    public static void activate(Context context) {
        a(context);
    }
}
