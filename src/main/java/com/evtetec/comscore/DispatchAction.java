/*
 * Runs one of two static calls as an RxJava Action, choosing by the kind fixed at construction and
 * passing along the stored target.
 */
package com.evtetec.comscore;

import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStorage;

import io.reactivex.functions.Action;

public final class DispatchAction implements Action {
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 casts the target to ComscoreReceiver. Any other kind casts it to
        // DefaultEnvelopeStorage, so a target of the wrong type throws ClassCastException when run
        // is called.
        switch (this.kind) {
            case 0:
                ComscoreReceiver.initComscoreDelegate$lambda$1((ComscoreReceiver) this.target);
                return;
            default:
                DefaultEnvelopeStorage.clearEnvelopesAsync$lambda$21((DefaultEnvelopeStorage) this.target);
                return;
        }
    }
}
