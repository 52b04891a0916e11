/*
 * Lets an RxJava stream drive a Kotlin function. Kind 0 routes each value and the function through
 * PlayPauseViewDelegate.forwardAwaitingInteraction, and any other kind invokes the target directly
 * after casting it to MarketingPrivacyMultiFunction.
 */
package com.fentatia.player.delegates;

import com.evtetec.marketingprivacy.MarketingPrivacyMultiFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MarketingConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public MarketingConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayPauseViewDelegate.forwardAwaitingInteraction(obj, this.target);
                return;
            default:
                ((MarketingPrivacyMultiFunction) this.target).invoke(obj);
                return;
        }
    }
}
