/*
 * Adapts a Kotlin function into an RxJava Consumer whose kind picks one of four static helpers.
 * Kinds 0, 1 and 2 all cast the target to ShutterFunction and pass it, ahead of the value, to
 * ShutterViewDelegate, SubscriptionsView and DefaultHttpPollingTimer. Any other kind casts it to
 * LicenseFailureCallback for FantasyApplicationViewModel.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.LicenseFailureCallback;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PollingConsumer implements Consumer {
    public final int kind;
    /**
     * One ShutterFunction can sit behind three kinds here; this consumer's kind, not the
     * function's own kind, picks the helper that receives it.
     */
    public final Function1 target;

    public PollingConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ShutterViewDelegate.invokeShutterFunction((ShutterFunction) this.target, obj);
                return;
            case 1:
                SubscriptionsView.acceptUpNavigationEvent((ShutterFunction) this.target, obj);
                return;
            case 2:
                DefaultHttpPollingTimer.acceptCoordinator((ShutterFunction) this.target, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptSessionSummaryCreate((LicenseFailureCallback) this.target, obj);
                return;
        }
    }
}
