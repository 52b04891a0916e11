/*
 * Adapts a Kotlin Function1 into an RxJava Consumer. Id 0 calls QoEDelegate.acceptInitialize19,
 * and any other id calls BamSessionStateObserver.notifySubscriptions.
 */
package com.fentatia.player.delegates;

import com.evtetec.paywall.BamSessionStateObserver;
import com.evtetec.paywall.PairSessionMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerSession implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerSession(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The function must be an ObjectFunctionDispatch, this package's id-switched
                // Function1.
                QoEDelegate.acceptInitialize19((ObjectFunctionDispatch) this.function, obj);
                return;
            default:
                // Non-zero ids require a PairSessionMapper; both branches pass the function before
                // the value.
                BamSessionStateObserver.notifySubscriptions((PairSessionMapper) this.function, obj);
                return;
        }
    }
}
