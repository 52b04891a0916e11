/*
 * RxJava Function adapter that routes apply to one of two static mappers chosen by kind, passing
 * along the wrapped Kotlin function cast to ProfileInvokeFunction.
 */
package com.evtetec.marketingprivacy.profile;

import com.evtetec.util.rx.FlowableKt;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FlowableApplyFunction implements Function {
    public final Function1 function;
    public final int kind;

    public FlowableApplyFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object p0) {
        // Kind 0 goes to the session mapper. Every other value, including negatives, goes to the
        // list mapper.
        switch (this.kind) {
            case 0:
                return ProfileUpdateProviderDs.applySessionMapper((ProfileInvokeFunction) this.function, p0);
            default:
                return FlowableKt.applyListMapper((ProfileInvokeFunction) this.function, p0);
        }
    }
}
