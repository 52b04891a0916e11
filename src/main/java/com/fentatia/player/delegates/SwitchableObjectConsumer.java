/*
 * Pairs each RxJava value with a bound target and hands both to a static helper chosen by an
 * integer fixed at construction. Kind 0 goes to AwaitUserInteractionDelegate, kind 1 to
 * VisibilityEventsGeneratorRecyclerViewOnScrollListener, and every other kind to
 * FantasySwidUseCase.
 */
package com.fentatia.player.delegates;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsDispatcher;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import com.solrotix.fantasy.application.privacy.FantasySwidUseCase;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each value and a bound target to a handler selected by {@code kind}.
 */
public final class SwitchableObjectConsumer implements Consumer {

    /**
     * Typed as Object because each kind casts it to a different class; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchableObjectConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AwaitUserInteractionDelegate.handleObjectInteraction((AwaitUserInteractionDelegate) target, input);
            return;
        }
        if (kind == 1) {
            VisibilityEventsGeneratorRecyclerViewOnScrollListener.invokeConsumer((VisibilityEventsDispatcher) target, input);
            return;
        }
        FantasySwidUseCase.acceptError((androidx.compose.foundation.layout.g) target, input);
    }
}
