/*
 * Holds the header state, live flag, back and close callbacks and accessibility text. On each
 * invoke it casts the first argument to the composer type and passes everything to
 * PlayerControlsKt.titleBar. Nothing runs when the object is built, and the callbacks are only
 * forwarded, never called here.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsActionsLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final PlayerHeaderControlsUiState $uiState;
    public final boolean $isLive;

    public ControlsActionsLambda(PlayerHeaderControlsUiState uiState, boolean isLive, Function0 onBack, Function0 onClose, AccessibilityText accessibilityState, int changed) {
        this.$uiState = uiState;
        this.$isLive = isLive;
        this.$onBack = onBack;
        this.$onClose = onClose;
        this.$accessibilityState = accessibilityState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        // The fields are final, so repeated invocations pass the same references each time.
        PlayerHeaderControlsUiState uiState = this.$uiState;
        boolean isLive = this.$isLive;
        Function0 onBack = this.$onBack;
        Function0 onClose = this.$onClose;
        AccessibilityText accessibilityState = this.$accessibilityState;
        // titleBar always receives e3.e(1) as its flags, independent of changedArg and of the
        // constructor's changed argument.
        int changed = e3.e(1);
        PlayerControlsKt.titleBar(uiState, isLive, onBack, onClose, accessibilityState, composer, changed);
        return Unit.INSTANCE;
    }
}
