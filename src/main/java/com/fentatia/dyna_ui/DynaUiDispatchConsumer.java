/*
 * Adapts an RxJava Consumer callback to one of two static handlers, chosen by the kind value fixed
 * at construction.
 */
package com.fentatia.dyna_ui;

import androidx.compose.foundation.layout.z1;

import com.fentatia.player.delegates.TimeProgressBarDelegate;

import io.reactivex.functions.Consumer;

/** Shared consumer whose behaviour is selected by {@code kind}. */
public final class DynaUiDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DynaUiDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 treats each emitted value as a Throwable and reports it for the DynaUi target;
        // every other kind goes to the delegate, and a target or value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DynaUi.onSetupError((DynaUi) this.target, (Throwable) value);
                break;
            default:
                TimeProgressBarDelegate.forwardToFunction((z1) this.target, value);
                break;
        }
    }
}
