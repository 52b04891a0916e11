/*
 * Passes each RxJava value and the bound handler to one static helper, selected by an integer
 * fixed at construction. Kind 0 goes to AdQoEDelegate, kind 1 to SkipViewDelegate and every other
 * kind to FantasyApplicationViewModel. Only the fallback casts the handler before the call; the
 * first two pass it as a plain Function1.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AdQoEDelegate.forwardEvent20(input, handler);
            return;
        }
        if (kind == 1) {
            SkipViewDelegate.acceptSeeking(input, handler);
            return;
        }
        FantasyApplicationViewModel.acceptBrazeFlag((androidx.compose.foundation.text.contextmenu.internal.p0) handler, input);
    }
}
