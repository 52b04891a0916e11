/*
 * RxJava Consumer that sends each item to one of four static handlers chosen by kind, first
 * casting the stored target to the type that handler needs. The handlers cover ad quality events,
 * trick-play seek bar time, playback retry ticks and fantasy app error callbacks. Because accept
 * returns nothing, results flow only through those handlers' side effects.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.RecoveryHandler;
import com.fentatia.player.exo.delegates.recovery.RetryDelegate;
import com.solrotix.analytics.broker.ErrorCallback;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

public final class SwitchAnalyticsConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchAnalyticsConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent13((ThrowableMapper) this.target, obj);
                return;
            case 1:
                // Kind 1 expects a Long item; any other boxed type fails the cast before the seek
                // bar delegate is reached.
                SeekBarTimeAndElapsedTimeTextViewDelegate.handleTrickPlayTime((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target, (Long) obj);
                return;
            case 2:
                RetryDelegate.acceptPlaybackTimerTick((RecoveryHandler) this.target, obj);
                return;
            // Kind 3 and any higher or negative value end up here and need an ErrorCallback
            // target.
            default:
                FantasyApplicationViewModel.acceptErrorCallback((ErrorCallback) this.target, obj);
                return;
        }
    }
}
