/*
 * Forwards each emitted item to one of three static handlers chosen by kind. The handler is cast
 * to ControlsFunction for kind 0 and for any kind other than 1, and to SwitchResultFunction for
 * kind 1.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ControlsConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public ControlsConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ControlsViewDelegate.forwardControlsEvent((ControlsFunction) this.handler, obj);
        } else if (i != 1) {
            ExoPlaybackSession.invokeAdClickConsumer((ControlsFunction) this.handler, obj);
        } else {
            UpNextTimeDelegate.acceptUpNextTime((SwitchResultFunction) this.handler, obj);
        }
    }
}
