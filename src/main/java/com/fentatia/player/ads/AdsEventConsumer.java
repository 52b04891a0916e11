/*
 * Dispatches stream events to one of five receivers, chosen by the kind code fixed at
 * construction. Each branch casts the stored target to the type its receiver needs, either passing
 * it with the event to a static helper or calling the target directly.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.LoadingIndicatorDelegate;
import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.delegates.debug.DispatchConsumer;
import com.fentatia.player.error.BTMPException;
import com.jalnovo.sdk.internal.media.offline.SchedulerCallback;
import com.jalnovo.sdk.internal.media.offline.WorkManagerDownloadScheduler;

import io.reactivex.functions.Consumer;

public final class AdsEventConsumer implements Consumer {
    public final int kind;
    /**
     * Its type depends on kind. Kinds 2 and the default both expect a DispatchConsumer; kind 2
     * goes through a static helper and the default calls invoke directly.
     */
    public final Object target;

    public AdsEventConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the session itself as the target, so kind 0 must be built with a
                // DefaultPlaybackSession.
                DefaultPlaybackSession.onResetForNewMedia((DefaultPlaybackSession) this.target, obj);
                return;
            case 1:
                ((LoadingIndicatorDelegate) this.target).onPlaybackException((BTMPException) obj);
                return;
            case 2:
                DebugOverlayDelegate.dispatchToConsumer((DispatchConsumer) this.target, obj);
                return;
            case 3:
                WorkManagerDownloadScheduler.handleSchedulerEvent((SchedulerCallback) this.target, obj);
                return;
            // Covers every kind outside 0 to 3.
            default:
                ((DispatchConsumer) this.target).invoke(obj);
                return;
        }
    }
}
