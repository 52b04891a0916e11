/*
 * Dispatches each emitted item by kind. Kind 0 passes a Boolean to handleLiveMedia on a
 * PercentageCompletionDelegate target, and kind 1 forwards to dispatchPlayPausedClick. Other kinds
 * invoke the RampSeekFunction target directly. The kind 0 call sits after the if block and is
 * reached only because both inner branches return.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;

import io.reactivex.functions.Consumer;

public final class PercentageCompletionConsumer implements Consumer {
    // Selects the call that accept makes.
    public final int kind;
    public final Object target;

    public PercentageCompletionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                RampSeekAndSkipDelegate.dispatchPlayPausedClick((com.fentatia.player.delegates.seekbar.RampSeekFunction) this.target, obj);
                return;
            } else {
                ((com.fentatia.player.delegates.seekbar.RampSeekFunction) this.target).invoke(obj);
                return;
            }
        }
        // The Boolean cast accepts null but throws ClassCastException for an argument of any other
        // type.
        PercentageCompletionDelegate.handleLiveMedia((PercentageCompletionDelegate) this.target, (Boolean) obj);
    }
}
