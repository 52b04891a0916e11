/*
 * Two-way RxJava Consumer: mode 0 hands the value and function to AudioRecoveryDelegate, any other
 * mode to KeyForwardingPlayer.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.media.KeyForwardingPlayer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlayerModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public PlayerModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only mode 0 accepts any Function1; every other mode casts it to
        // PlaylistKeyForwardDispatcher and throws ClassCastException if it is not one.
        switch (this.mode) {
            case 0:
                AudioRecoveryDelegate.acceptWithConsumer(obj, this.function);
                return;
            default:
                KeyForwardingPlayer.forwardContentAdvisory((PlaylistKeyForwardDispatcher) this.function, obj);
                return;
        }
    }
}
