/*
 * RxJava Consumer that hands each item and its stored callback to the controls timer's visibility
 * dispatch (kind 0) or to the MVI view model's emit step (any other kind).
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.DefaultMviViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchTimerConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchTimerConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsTimerDelegate.dispatchControlsVisibility(obj, this.target);
                return;
            // SwitchAcceptConsumer makes the same kind split but calls notifyConsumer where this
            // branch calls emitToConsumer.
            default:
                DefaultMviViewModel.emitToConsumer(obj, this.target);
                return;
        }
    }
}
