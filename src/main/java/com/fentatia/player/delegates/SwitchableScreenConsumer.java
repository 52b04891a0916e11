/*
 * Forwards each RxJava value by an integer fixed at construction. Kind 0 sends it with the uncast
 * handler to MediaStuckDelegate and kind 1 sends it to ConfigRepository. Kind 2, like every other
 * kind, calls the handler directly as a DispatchFunction1.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.screen.view.DispatchFunction1;
import com.evtetec.libconfigservice.repository.ConfigRepository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableScreenConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableScreenConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            MediaStuckDelegate.forwardBufferChange(input, handler);
            return;
        }
        if (kind == 1) {
            ConfigRepository.invokeSuccessConsumer((DispatchFunction1) handler, input);
            return;
        }
        // Kind 2 and the fallback run the same call, so kind 2 behaves like any unmatched value.
        if (kind == 2) {
            ((DispatchFunction1) handler).invoke(input);
            return;
        }
        ((DispatchFunction1) handler).invoke(input);
    }
}
