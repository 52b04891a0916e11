/*
 * Wraps one of two zero-argument callbacks as a Kotlin Function0, and the kind field picks which
 * one runs when invoke is called.
 */
package com.jalnovo.sdk.internal.sockets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveKeyInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public ActiveKeyInitializer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs target to be a DefaultSocketClient and returns getActiveKey's result. Any
        // other kind needs a Function0, runs it and returns Unit; a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultSocketClient.getActiveKey((DefaultSocketClient) this.target);
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
