/*
 * Sends each RxJava value and the bound handler to one of two static helpers, chosen by an integer
 * fixed at construction. Kind 0 goes to AwaitUserInteractionDelegate with the handler cast to
 * InteractionBooleanFunction. Any other kind goes to DustEventBuffer with the handler cast to
 * DialogEventHandler.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.view.DialogEventHandler;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableTelemetryConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableTelemetryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AwaitUserInteractionDelegate.acceptSeekBarTouch((InteractionBooleanFunction) handler, input);
        } else {
            DustEventBuffer.dispatchDialogEvent((DialogEventHandler) handler, input);
        }
    }
}
