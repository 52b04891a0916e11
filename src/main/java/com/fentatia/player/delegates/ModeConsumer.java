/*
 * Turns a mode and a Function1 into an RxJava Consumer that sends each emitted value, with the
 * function, to one of three static handlers.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.daterange.DateRangeFunction;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public ModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Mode 0 and mode 1 pass the value first and the function second; the default branch
        // reverses that order and casts the function to DateRangeFunction, which throws
        // ClassCastException for any other Function1.
        switch (this.mode) {
            case 0:
                AbstractJumpViewDelegate.consumeSeekableState(obj, this.function);
                return;
            case 1:
                RemainingTimeTextViewDelegate.acceptMaxTimeChangedEvent(obj, this.function);
                return;
            default:
                WebAppCommands.forwardPublishAction((DateRangeFunction) this.function, obj);
                return;
        }
    }
}
