// Stand-in for the minified class cz0 of play-services-ads (not served), as the app's minified build
// calls it: the null checks of Dagger's generated code, handed on to dagger.internal.Preconditions.
package com.google.android.gms.internal.ads;

import dagger.internal.Preconditions;

public final class cz0 {
    private cz0() {
    }

    /** A provides method's result, checked not to be null. */
    public static <T> T e(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** A reference checked not to be null, with a message built from the template and argument. */
    public static <T> T c(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
