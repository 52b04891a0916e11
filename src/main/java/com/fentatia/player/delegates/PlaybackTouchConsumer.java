/*
 * An RxJava Consumer that hands each value and the stored function to the playback-session
 * dispatcher for kind 0 or to the player-touched play-ad handler for any other kind. Both branches
 * cast the function to IndexedFunction1Adapter.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.touch.PlayerTouchedDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlaybackTouchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public PlaybackTouchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackSessionDelegate.dispatchObject((IndexedFunction1Adapter) this.function, obj);
                return;
            default:
                PlayerTouchedDelegate.acceptWithPlayAdHandler((IndexedFunction1Adapter) this.function, obj);
                return;
        }
    }
}
