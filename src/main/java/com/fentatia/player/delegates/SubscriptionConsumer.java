/*
 * Adapts a Kotlin function into an RxJava Consumer with three routes selected by kind. Kind 0
 * casts the target to s for AdQoEDelegate. Kind 1 and every other kind both cast it to
 * MatchupReduceDispatcher, handing it to SeekToStartViewDelegate and to
 * FantasyApplicationViewModel respectively.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SubscriptionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SubscriptionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent28((androidx.compose.foundation.gestures.s) this.target, obj);
                return;
            case 1:
                SeekToStartViewDelegate.invokeDispatcher((MatchupReduceDispatcher) this.target, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptBrazeStartup((MatchupReduceDispatcher) this.target, obj);
                return;
        }
    }
}
