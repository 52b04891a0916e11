/*
 * Wraps two one-argument actions as a Function1 selected by kind. Kind 0 records purchase
 * telemetry for a String on a CommerceContainerResultFactory. Any other kind sends a subtitle
 * toggle intent to a stored callback.
 */
package com.evtetec.commerce.container.viewmodel;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ToggleFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CommerceContainerResultFactory.activatedPurchaseTelemetry((CommerceContainerResultFactory) this.target, (String) obj);
            default:
                Function1 function1 = (Function1) this.target;
                ((Boolean) obj).booleanValue();
                function1.invoke(PlayerIntent.ToggleSubtitles.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
