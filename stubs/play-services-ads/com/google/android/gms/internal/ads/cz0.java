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

    /** A reference checked not to be null, failing with the given message. */
    public static <T> T d(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** A builder's required value, checked to have been set (the message names its class). */
    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
