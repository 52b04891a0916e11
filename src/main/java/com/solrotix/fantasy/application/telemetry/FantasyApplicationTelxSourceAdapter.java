/*
 * Combines four optionals into a user session bundle through the context source function.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.util.SimpleOptional;

import kotlin.jvm.functions.Function4;

// Function4 adapter that forwards four optionals to
// FantasyApplicationTelxContextSourceKt.toUserSessionBundle().
public final class FantasyApplicationTelxSourceAdapter implements Function4 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // All four arguments are cast to SimpleOptional and passed in the same order they arrive.
        return FantasyApplicationTelxContextSourceKt.toUserSessionBundle(
            (SimpleOptional) p1,
            (SimpleOptional) p2,
            (SimpleOptional) p3,
            (SimpleOptional) p4
        );
    }
}
