/*
 * An RxJava Consumer with four routes picked by kind. Kinds 0 to 2 each pass the stored function,
 * cast to ConsentFunction, plus the value to a static handler, and any other kind invokes the
 * function directly as r4.
 */
package com.fentatia.player.delegates;

import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView;
import com.evtetec.webapp.core.engine.WebAppEngine;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FullscreenDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FullscreenDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A function that is not a ConsentFunction throws ClassCastException in this
                // branch and in the next two.
                QoEDelegate.acceptInitialize37((ConsentFunction) this.function, obj);
                return;
            case 1:
                FullscreenDmpView.invokeFunctionOnNext((ConsentFunction) this.function, obj);
                return;
            case 2:
                WebAppEngine.acceptTimeoutSignal((ConsentFunction) this.function, obj);
                return;
            default:
                ((androidx.compose.foundation.text.r4) this.function).invoke(obj);
                return;
        }
    }
}
