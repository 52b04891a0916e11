/*
 * Two Function2 bodies share one class. Kind 0 hands target (as a_2), an Unknown state and a
 * LiveMedia event to unknownToLiveTransition. Any other kind hands target as a String, plus two
 * Airings, to compareByLanguage.
 */
package com.evtetec.dmp.media3;

import com.solrotix.api.watch.graph.WatchGraphAPIImpl;
import com.solrotix.watchespn.sdk.Airing;

import kotlin.jvm.functions.Function2;

/** Two-argument callback that dispatches on {@code kind} using the captured {@code target}. */
public final class LivePointEventFunction implements Function2 {
    public final int kind;
    public final Object target;

    public LivePointEventFunction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // A mismatched argument type surfaces as ClassCastException.
        switch (kind) {
            case 0: return LivePointProvider.unknownToLiveTransition((com.tinder.a.c.a_2) target, (LivePointProvider.State.Unknown) p, (LivePointProvider.Event.LiveMedia) q);
            default: return ((WatchGraphAPIImpl.Companion) null).compareByLanguage((String) target, (Airing) p, (Airing) q);
        }
    }
}
