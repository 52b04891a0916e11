// Stands in for the minified com.google.android.gms.internal.ads.hz2 of the app's build (play-services-ads is
// not served), as com.solrotix.fantasy.articles.AccessibilityUtils calls it: b(context, name, message) is a
// system service looked up by name (Context.getSystemService) and cast to a non-null type, so a missing
// service fails as Kotlin's cast does, with the given message.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hz2 {
    private hz2() {
    }

    public static Object b(Context context, String name, String message) {
        Object service = context.getSystemService(name);
        if (service == null) {
            throw new NullPointerException(message);
        }
        return service;
    }
}
