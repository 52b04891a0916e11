/*
 * Adapts a Kotlin Function1 to an RxJava Consumer with four routes picked by id. Id 0 goes to
 * JumpingPermittedDelegate.forwardEvent, 1 to ExcessiveDiscontinuityBufferDelegate.invokeFunction,
 * 2 to ToggleComponentBinder.invokeConsumer, and any other id invokes the function directly.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveDiscontinuityBufferDelegate;
import com.fentatia.player.delegates.buffer.LoginTransactionFunction;
import com.evtetec.commerce.prism.components.binder.BinderSwitchFunction;
import com.evtetec.commerce.prism.components.binder.ToggleComponentBinder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerMulti implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * The expected type depends on id: any Function1 for 0, LoginTransactionFunction for 1 and for
     * ids above 2, and BinderSwitchFunction for 2.
     */
    public final Function1 function;

    public FunctionConsumerMulti(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                JumpingPermittedDelegate.forwardEvent(obj, this.function);
                return;
            case 1:
                // Shares the LoginTransactionFunction type with the default branch, but here the
                // call goes through the buffer delegate's static helper instead of a direct
                // invoke.
                ExcessiveDiscontinuityBufferDelegate.invokeFunction((LoginTransactionFunction) this.function, obj);
                return;
            case 2:
                ToggleComponentBinder.invokeConsumer((BinderSwitchFunction) this.function, obj);
                return;
            default:
                ((LoginTransactionFunction) this.function).invoke(obj);
                return;
        }
    }
}
