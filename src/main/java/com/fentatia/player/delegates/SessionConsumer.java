/*
 * Adapts a Kotlin function into an RxJava Consumer with two routes: kind 0 sends each value and
 * the function to UpNextTimeDelegate, and any other kind sends them to
 * ExoPlaybackSession.invokeSkipConsumer. The target is passed uncast, so any Function1 is
 * accepted.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SessionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SessionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UpNextTimeDelegate.forwardToFunction(obj, this.target);
                return;
            default:
                ExoPlaybackSession.invokeSkipConsumer(obj, this.target);
                return;
        }
    }
}
