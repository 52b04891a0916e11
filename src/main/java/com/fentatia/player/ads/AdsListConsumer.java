/*
 * Passes consumed events to one of three handlers, each given the stored function target. Kind 0
 * passes it as a plain Function1, while kind 1 and the default cast it to the immutable-list type
 * named in the casts.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.MediaSessionDelegate;
import com.jalnovo.sdk.internal.media.offline.client_signals.DefaultDownloadReporter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsListConsumer implements Consumer {
    public final int kind;
    /**
     * Kind 1 and every kind outside 0 and 1 need the same runtime type, so one target can serve
     * either handler.
     */
    public final Function1 target;

    public AdsListConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Unlike the other two branches, this call takes the event first and the function
                // second.
                DefaultTimelineMarkerManager.consumeEvent(obj, this.target);
                return;
            case 1:
                MediaSessionDelegate.forwardEvent((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b) this.target, obj);
                return;
            default:
                DefaultDownloadReporter.acceptValue((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b) this.target, obj);
                return;
        }
    }
}
