/*
 * An RxJava Consumer that forwards each value and a stored function to one of three static
 * helpers, chosen by kind. accept returns nothing, so any result a helper gives back is dropped.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;
import com.fentatia.player.plugin.SwitchedFunction2;
import com.evtetec.extension.rx.ZipWithLatestFromKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ControlsZipConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ControlsZipConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsViewDelegate.invokeControlsCallback(obj, this.function);
                return;
            case 1:
                ZipWithLatestFromKt.applyConsumer(obj, this.function);
                return;
            default:
                // Every kind other than 0 and 1 lands here. The function must be a
                // SwitchedFunction2 or the cast throws ClassCastException, and the argument order
                // is the reverse of the other two branches.
                ExoPlaybackSession.invokeNewMediaHandler((SwitchedFunction2) this.function, obj);
                return;
        }
    }
}
