/*
 * Stateless mapper whose kind picks one of two static conversions: kind 0 turns a Long into a
 * highlight result, and any other kind handles a String release id.
 */
package com.fentatia.player.ads;

import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher;

import kotlin.jvm.functions.Function1;

public final class AdsLongStringMapper implements Function1 {
    /**
     * Selects the conversion and with it the input type invoke needs: a Long for kind 0, a String
     * otherwise.
     */
    public final int kind;

    public AdsLongStringMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DefaultTimelineMarkerManager.noHighlight((Long) obj);
            default:
                // A non-String input fails with ClassCastException, and null passes through the
                // cast.
                return DefaultHeartbeatEventDispatcher.ignoreReleaseId((String) obj);
        }
    }
}
