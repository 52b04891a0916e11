/*
 * Adapts a Function1 action sink into a no-argument Function0. Each invoke sends the
 * PlayerIntent.Pause2 singleton to it and returns Unit.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchTapAction implements Function0 {
    public final Function1 $onAction;

    public DispatchTapAction(Function1 onAction) {
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final Function1 onAction = this.$onAction;

        // The INSTANCE singleton is sent each time, never a new object.
        PlayerIntent.Pause2 pause2 = PlayerIntent.Pause2.INSTANCE;

        onAction.invoke(pause2);
        return Unit.INSTANCE;
    }
}
