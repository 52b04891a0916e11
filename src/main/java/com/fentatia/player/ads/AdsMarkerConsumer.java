/*
 * Consumer that routes values to one of three receivers by kind. The stored target is cast per
 * branch to the type its static helper expects, and the value is passed along unchanged as the
 * second argument.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.mydisney.repository.ResultMapper;
import com.jalnovo.sdk.internal.android.sinks.DustEdgeSink;

import io.reactivex.functions.Consumer;

public final class AdsMarkerConsumer implements Consumer {
    public final int kind;
    /**
     * Kind 0 needs a DefaultTimelineMarkerManager, kind 1 the Compose type named in its cast, and
     * any other kind a ResultMapper.
     */
    public final Object target;

    public AdsMarkerConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Gives the manager the emitted value so it can reset its state when new media
                // starts.
                DefaultTimelineMarkerManager.resetOnNewMedia((DefaultTimelineMarkerManager) this.target, obj);
                return;
            case 1:
                DebugOverlayDelegate.dispatchToListener37((androidx.compose.foundation.lazy.layout.k1) this.target, obj);
                return;
            default:
                DustEdgeSink.acceptResult((ResultMapper) this.target, obj);
                return;
        }
    }
}
