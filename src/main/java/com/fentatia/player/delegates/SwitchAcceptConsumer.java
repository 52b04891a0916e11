/*
 * RxJava Consumer that forwards each item, with a stored Kotlin callback, to one of two static
 * dispatchers picked by kind: 0 goes to the controls visibility lock, anything else to the MVI
 * view model's notify step.
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.DefaultMviViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchAcceptConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchAcceptConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsTimerDelegate.dispatchVisibilityLock(obj, this.target);
                return;
            // Any kind other than 0 lands here, so the field has only two distinct effects.
            default:
                DefaultMviViewModel.notifyConsumer(obj, this.target);
                return;
        }
    }
}
