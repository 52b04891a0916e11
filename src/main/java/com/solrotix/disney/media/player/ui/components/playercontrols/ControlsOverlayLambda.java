/*
 * Stores a modifier and three h slot values. On invoke it passes them to PlayerControlsKt.header
 * in header, body, footer order, along with the composer.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.internal.h;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControlsOverlayLambda implements Function2 {
    public final h $bodySlot;
    public final h $footerSlot;
    public final h $headerSlot;
    public final k $modifier;

    public ControlsOverlayLambda(k modifier, h headerSlot, h bodySlot, h footerSlot, int changed) {
        this.$modifier = modifier;
        this.$headerSlot = headerSlot;
        this.$bodySlot = bodySlot;
        this.$footerSlot = footerSlot;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        h headerSlot = this.$headerSlot;
        h bodySlot = this.$bodySlot;
        h footerSlot = this.$footerSlot;
        // Uses the fixed value 3505 for e3.e instead of one derived from the constructor's changed
        // argument or changedArg, so every call passes the same flags.
        int changed = e3.e(3505);
        PlayerControlsKt.header(modifier, headerSlot, bodySlot, footerSlot, composer, changed);
        return Unit.INSTANCE;
    }
}
