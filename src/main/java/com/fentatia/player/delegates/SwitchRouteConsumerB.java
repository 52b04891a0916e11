/*
 * RxJava Consumer with three routes by kind: an ad quality event forwarder, new skip schedules for
 * the skip view, or network tracking in the fantasy app view model. Each route passes the stored
 * callback along with the item.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchRouteConsumerB implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchRouteConsumerB(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent2((androidx.compose.ui.text.g0) this.target, obj);
                return;
            case 1:
                // Only kind 1 takes the item first and leaves the callback as a plain Function1.
                SkipViewDelegate.acceptNewSchedules(obj, this.target);
                return;
            default:
                FantasyApplicationViewModel.acceptNetworkTracking((androidx.compose.foundation.gestures.h1) this.target, obj);
                return;
        }
    }
}
