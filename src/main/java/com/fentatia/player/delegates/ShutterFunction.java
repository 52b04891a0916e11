/*
 * Implements Function1 as a dispatcher over three targets chosen by kind, returning each helper's
 * result. Kind 0 applies a Boolean to a ShutterViewDelegate, and kind 1 passes an
 * UpNavigationPressed event to a SubscriptionsView. Any other kind passes a CadenceCoordinator to
 * DefaultHttpPollingTimer.storeCoordinator.
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.relay.UpNavigationPressed;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.jalnovo.sdk.internal.eventedge.CadenceCoordinator;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;

import kotlin.jvm.functions.Function1;

public final class ShutterFunction implements Function1 {
    public final int kind;
    /**
     * PollingConsumer wraps instances of this class, so the object stored here must match the type
     * that this instance's kind casts it to.
     */
    public final Object target;

    public ShutterFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShutterViewDelegate.applyShutterState((ShutterViewDelegate) this.target, (Boolean) obj);
            case 1:
                return SubscriptionsView.handleUpNavigation((SubscriptionsView) this.target, (UpNavigationPressed) obj);
            default:
                return DefaultHttpPollingTimer.storeCoordinator((DefaultHttpPollingTimer) this.target, (CadenceCoordinator) obj);
        }
    }
}
