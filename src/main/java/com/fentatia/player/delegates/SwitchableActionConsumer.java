/*
 * Routes every RxJava value down one of four paths, chosen by an integer fixed at construction.
 * Kinds 0 and 1 hand the bound handler to static dispatch helpers. Kind 2, and any other value,
 * cast the handler to a concrete function type and call it directly.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.media.adengine.AdEngineConsumer;
import com.jalnovo.sdk.internal.telemetry.dust.DustExtensionsKt;
import com.solrotix.fantasy.activity.browser.view.ParseModalErrorHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableActionConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Values other than 0, 1 and 2 all fall to the last branch, which casts the handler to
     * BrowserAction.
     */
    public final int kind;

    public SwitchableActionConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            ControlsTimerDelegate.dispatchSeekCommitted(input, handler);
            return;
        }
        if (kind == 1) {
            DustExtensionsKt.dispatchToAdEngine((AdEngineConsumer) handler, input);
            return;
        }
        if (kind == 2) {
            ((ParseModalErrorHandler) handler).invoke(input);
            return;
        }
        ((BrowserAction) handler).invoke(input);
    }
}
