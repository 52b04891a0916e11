/*
 * Kotlin function that casts its argument to Throwable and maps it through
 * ProfileUpdateProviderDs.mapThrowable.
 */
package com.evtetec.marketingprivacy.profile;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return ProfileUpdateProviderDs.mapThrowable((Throwable) p0);
    }
}
