/*
 * Adapts a stored Function1 into an RxJava Consumer. Each accepted item is passed, item first and
 * function second, to one of three static helpers chosen by the kind fixed at construction. The
 * helpers cover the break-session end, the playback rate and a seek-bar view model dispatch.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.PlayPauseViewDelegate;
import com.fentatia.player.delegates.seekbar.SeekBarViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerA implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerA(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InsertionTimeRemainingTextViewDelegate.acceptBreakSessionEnd(obj, this.function);
                return;
            case 1:
                PlayPauseViewDelegate.forwardPlaybackRate(obj, this.function);
                return;
            default:
                SeekBarViewModel.dispatch7(obj, this.function);
                return;
        }
    }
}
