/*
 * Function0 whose invoke() runs one of two bodies chosen by classId: 0 returns c.a of a c target,
 * and any other value makes an AiringAuthViewModel target dispatch the ShowPaywall intent and
 * return Unit.
 */
package com.braze.triggers.actions;

import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.paywall.PaywallIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * The target must match the cast of the branch the int selects, or invoke() throws
     * ClassCastException.
     */
    public i(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return c.a((c) this.target);
            default:
                ((AiringAuthViewModel) this.target).dispatchIntent(PaywallIntent.ShowPaywall.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
