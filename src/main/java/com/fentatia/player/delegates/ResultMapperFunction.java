/*
 * Stateless mapper whose kind decides how invoke turns its argument into a result. Kind 0 passes a
 * Throwable to logError8, and kind 1 passes an ActivityResult to isDecisionRequestResult. Kind 2
 * passes a Boolean to ignoreToggle. Any other kind replaces an AuthenticationViewState with a new
 * one built from false.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.injection.CommerceContainerMviModule;
import com.evtetec.espnbetsheet.view.ui.EspnBetComposablesKt;
import com.evtetec.mvi.relay.ActivityResult;

import kotlin.jvm.functions.Function1;

public final class ResultMapperFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;

    public ResultMapperFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return AdQoEDelegate.logError8((Throwable) obj);
        }
        if (i == 1) {
            return CommerceContainerMviModule.isDecisionRequestResult((ActivityResult) obj);
        }
        if (i == 2) {
            return EspnBetComposablesKt.ignoreToggle((Boolean) obj);
        }
        ((com.solrotix.disney.media.player.features.paywall.AuthenticationViewState) obj).getClass();
        // Reached for every kind outside 0 to 2. The getClass call just before this line throws
        // NullPointerException on a null argument, so the new state built from false is returned
        // only for a non-null AuthenticationViewState.
        return new com.solrotix.disney.media.player.features.paywall.AuthenticationViewState(false);
    }
}
