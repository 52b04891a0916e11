/*
 * On each invoke, chooses between two intents based on a flag in the captured jump-button state,
 * then passes the chosen intent to the action callback.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JumpToggleAction implements Function0 {
    public final JumpButtonsViewState $jumpState;
    public final Function1 $onAction;

    public JumpToggleAction(JumpButtonsViewState jumpState, Function1 onAction) {
        this.$jumpState = jumpState;
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read at invoke time from the stored state object, not copied at construction.
        boolean showJump = this.$jumpState.showDoubleTapLeft;
        Function1 onAction = this.$onAction;

        // When the flag is true, a new Forward built with true is sent; otherwise the
        // ToggleControlsVisibility singleton is sent.
        if (showJump) {
            PlayerIntent.Forward fwdAction = new PlayerIntent.Forward(true);
            onAction.invoke(fwdAction);
        } else {
            PlayerIntent.ToggleControlsVisibility toggle = PlayerIntent.ToggleControlsVisibility.INSTANCE;
            onAction.invoke(toggle);
        }

        return Unit.INSTANCE;
    }
}
