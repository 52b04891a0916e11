// Stand-in for com.google.android.gms.internal.cast.z0 (minified Google Play services Cast internals, not served):
// c(value, message) is the null check the app calls before handing defaults to CastOptions.
package com.google.android.gms.internal.cast;

import java.util.Objects;

public final class z0 {
    private z0() {
    }

    public static <T> T c(T value, Object message) {
        return Objects.requireNonNull(value, String.valueOf(message));
    }
}
