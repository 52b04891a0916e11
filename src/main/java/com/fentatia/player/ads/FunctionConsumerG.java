/*
 * RxJava Consumer that hands each item, with a stored Function1, to a static handler chosen by the
 * kind fixed at construction. The handlers cover ad failure on the time-remaining view, playback
 * session media, onboarding registration errors and socket auth retry failures.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.PlaybackSessionDelegate;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerG implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerG(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InsertionTimeRemainingTextViewDelegate.acceptAdFailure(obj, this.function);
                return;
            case 1:
                // Kinds 1 and 2 require the same function type, and kind 3 requires a
                // ThrowableHandlerFunction1. Pairing a kind with the wrong function throws
                // ClassCastException on the first item.
                PlaybackSessionDelegate.acceptMedia((androidx.compose.runtime.snapshots.s) this.function, obj);
                return;
            case 2:
                OnboardingResultFactory.onRegistrationError((androidx.compose.runtime.snapshots.s) this.function, obj);
                return;
            default:
                DefaultSocketClient.invokeRetryAuthFailure((ThrowableHandlerFunction1) this.function, obj);
                return;
        }
    }
}
