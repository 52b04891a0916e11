/*
 * Consumer with two branches: kind 0 passes max-time changes to
 * InsertionTimeRemainingTextViewDelegate along with the plain function target, and any other kind
 * forwards tail-edge events through PlayPauseViewDelegate.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.PlayPauseViewDelegate;
import com.fentatia.player.delegates.SwitchBoundFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsViewConsumer implements Consumer {
    public final int kind;
    /**
     * Only the default branch narrows this, to SwitchBoundFunction, so kind 0 accepts any
     * Function1.
     */
    public final Function1 target;

    public AdsViewConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Takes the value before the function, unlike the default branch.
                InsertionTimeRemainingTextViewDelegate.acceptMaxTimeChange(obj, this.target);
                return;
            default:
                PlayPauseViewDelegate.forwardReachingTailEdge((SwitchBoundFunction) this.target, obj);
                return;
        }
    }
}
