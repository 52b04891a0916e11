/*
 * Adapts a Kotlin function into an RxJava Consumer for three delegates, with the kind choosing
 * which helper receives the value and the function. Kind 0 goes to LiveIndicatorViewDelegate, kind
 * 1 to HideViewsWhileBufferingDelegate, and any other kind to DefaultTrackSelector. No branch
 * casts the target.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.HideViewsWhileBufferingDelegate;
import com.fentatia.player.tracks.DefaultTrackSelector;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DelegateConsumer implements Consumer {
    /**
     * Any value outside 0 and 1, negatives included, takes the default branch.
     */
    public final int kind;
    public final Function1 target;

    public DelegateConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LiveIndicatorViewDelegate.acceptShowAsLive(obj, this.target);
                return;
            case 1:
                HideViewsWhileBufferingDelegate.forwardToFunction(obj, this.target);
                return;
            default:
                DefaultTrackSelector.forwardToFunction(obj, this.target);
                return;
        }
    }
}
