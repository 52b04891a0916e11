/*
 * Adapts a Kotlin function into an RxJava Consumer with two routes chosen by kind: kind 0 forwards
 * each value through PlayPauseViewDelegate.forwardKeyDown, and any other kind through
 * SeekBarViewModel.dispatch3. Both helpers take the value first and the uncast function second.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.SeekBarViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlayPauseConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public PlayPauseConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayPauseViewDelegate.forwardKeyDown(obj, this.target);
                return;
            default:
                SeekBarViewModel.dispatch3(obj, this.target);
                return;
        }
    }
}
