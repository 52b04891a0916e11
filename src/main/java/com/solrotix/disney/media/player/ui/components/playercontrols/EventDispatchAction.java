/*
 * Turns a Function1 click handler into a Function0. On each invoke it passes the
 * PlayerIntent.PlayNext singleton and returns Unit. No state beyond the handler is kept.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final Function1 $onClick;

    public EventDispatchAction(Function1 onClick) {
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final Function1 onClick = this.$onClick;
        onClick.invoke(PlayerIntent.PlayNext.INSTANCE);
        return Unit.INSTANCE;
    }
}
