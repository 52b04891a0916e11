/*
 * Turns a stored target into an RxJava Action that takes no input. Kind 0 triggers restore
 * telemetry on a CommerceContainerResultFactory. Any other kind reports completion to a
 * GooglePlayAdvertisingIdProvider.
 */
package com.evtetec.commerce.container.viewmodel;

import com.jalnovo.sdk.internal.media.adengine.GooglePlayAdvertisingIdProvider;

import io.reactivex.functions.Action;

public final class DispatchRunnable implements Action {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The target's type must match the branch chosen by kind, or the cast throws
        // ClassCastException before anything runs.
        switch (this.kind) {
            case 0:
                CommerceContainerResultFactory.activatedRestoreTelemetry((CommerceContainerResultFactory) this.target);
                return;
            default:
                GooglePlayAdvertisingIdProvider.onActionComplete((GooglePlayAdvertisingIdProvider) this.target);
                return;
        }
    }
}
