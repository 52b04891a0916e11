/*
 * Adapts an RxJava Consumer to one of three static handlers, chosen by a mode fixed at
 * construction; each handler receives the emitted value together with the stored Function1.
 */
package com.fentatia.player.delegates;

import com.evtetec.bet.accountlink.injection.DispatchingFunction;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.telx.id.ObservabilityIdentifier;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public ActionModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Any mode other than 0 or 1, including negatives, takes the default branch.
        switch (this.mode) {
            case 0:
                PauseWhileSeekingDelegate.forwardSeekBarTouched(obj, this.function);
                return;
            case 1:
                // Mode 1 and the default branch cast the function to DispatchingFunction, so any
                // other Function1 throws ClassCastException on the first emission, not at
                // construction.
                MarketingPrivacyService.acceptProfileUpdateEvent((DispatchingFunction) this.function, obj);
                return;
            default:
                ObservabilityIdentifier.invokeFirstFunction((DispatchingFunction) this.function, obj);
                return;
        }
    }
}
