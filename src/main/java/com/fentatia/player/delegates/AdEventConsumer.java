/*
 * Sends each item an Rx stream emits to one of three static handlers, chosen by the kind given to
 * the constructor. The target is cast to the type the chosen handler takes, so a target that does
 * not match its kind makes accept throw ClassCastException.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.DecisionEventMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdEventConsumer implements Consumer {
    // Selects the call that accept makes.
    public final int kind;
    public final Object target;

    public AdEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AdEventDelegate.handleResetForNewMedia((AdEventDelegate) this.target, obj);
        } else if (i != 1) {
            DecisionEventMapper.acceptOnHold((androidx.compose.foundation.text.contextmenu.internal.d) this.target, obj);
        } else {
            RemainingTimeTextViewDelegate.acceptSeekbarTouchedEvent(obj, (Function1) this.target);
        }
    }
}
