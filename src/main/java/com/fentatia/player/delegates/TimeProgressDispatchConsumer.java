/*
 * An RxJava Consumer with three routes by kind: the controls timer's dispatcher, the time progress
 * bar's callback, or invoking the stored function directly as a TargetedActionFunction.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.media3.TargetedActionFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TimeProgressDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public TimeProgressDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 take any Function1 and pass the value first; only the default
                // branch narrows the function's type.
                ControlsTimerDelegate.dispatchToFunction(obj, this.function);
                return;
            case 1:
                TimeProgressBarDelegate.invokeCallback(obj, this.function);
                return;
            default:
                ((TargetedActionFunction) this.function).invoke(obj);
                return;
        }
    }
}
