/*
 * One Function1 class stands in for three callbacks. The int fixed at construction picks which
 * static routine gets the single argument, after that argument is cast to the routine's parameter
 * type.
 */
package com.evtetec.dmp.internal;

import com.evtetec.dmp.PlaybackSession;
import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences;
import com.jalnovo.sdk.internal.eventedge.CadenceCoordinator;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;

import kotlin.jvm.functions.Function1;

/** Single-argument callback that dispatches to one of several targets chosen by {@code kind}. */
public final class SwitchFunction1 implements Function1 {
    /**
     * 0 passes the argument to pausePlaybackSession, 1 to isWithinThirteenMonths, and any other
     * value to createIntervalSource.
     */
    public final int kind;

    public SwitchFunction1(
      int kind
    ) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument's runtime type must match the chosen case, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: return HdmiBroadcastEventListener.pausePlaybackSession((PlaybackSession) p);
            case 1: return EspnBetPreferences.isWithinThirteenMonths((String) p);
            default: return DefaultHttpPollingTimer.createIntervalSource((CadenceCoordinator) p);
        }
    }
}
