/*
 * Record-style consumer whose kind picks one of three handlers. Kind 0 and the default both expect
 * a CaseDispatchFunction target but send it to different static helpers, while kind 1 works on a
 * MediaSessionDelegate.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.MediaSessionDelegate;
import com.jalnovo.sdk.internal.media.offline.client_signals.DefaultDownloadReporter;

import io.reactivex.functions.Consumer;

public final class AdsRecordConsumer implements Consumer {
    public final int kind;
    /**
     * Because kind 0 and the default share a target type, using the wrong kind with a matching
     * target is not caught by any cast.
     */
    public final Object target;

    public AdsRecordConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultTimelineMarkerManager.invokeGroupSkipped((CaseDispatchFunction) this.target, obj);
                return;
            case 1:
                // Passes the delegate itself, so kind 1 must be constructed with a
                // MediaSessionDelegate.
                MediaSessionDelegate.handleDetached((MediaSessionDelegate) this.target, obj);
                return;
            default:
                DefaultDownloadReporter.acceptEvent((CaseDispatchFunction) this.target, obj);
                return;
        }
    }
}
