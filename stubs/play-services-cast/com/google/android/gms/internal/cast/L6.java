// Stand-in for com.google.android.gms.internal.cast.L6 (minified Google Play services Cast internals, not served):
// d(value) is the null check that the app's Dagger factories make on what a @Provides method returns, handing on to
// dagger.internal.Preconditions.checkNotNullFromProvides.
package com.google.android.gms.internal.cast;

import dagger.internal.Preconditions;

public final class L6 {
    private L6() {
    }

    public static void d(Object value) {
        Preconditions.checkNotNullFromProvides(value);
    }
}
