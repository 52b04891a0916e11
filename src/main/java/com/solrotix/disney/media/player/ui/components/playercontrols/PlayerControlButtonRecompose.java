/*
 * Holds every argument of one PlayerControlsLayoutKt.PlayerControlButton call, so each invoke with
 * a composer repeats that call with the same values. invoke casts its first argument to the
 * runtime composer type and builds the first flags word from changedFlags with bit 0 set.
 * defaultFlags is passed on as given.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerControlButtonRecompose implements Function2 {
    public final int iconRes;
    public final float width;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final androidx.compose.ui.k modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public PlayerControlButtonRecompose(int iconRes, float width, String label, Function0 onClick, boolean enabled, androidx.compose.ui.k modifier, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.width = width;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 turns bit 0 on before e3.e. For example, changedFlags 6 becomes 7, and 7
        // stays 7.
        int updatedFlags = e3.e(changedFlags | 1);
        PlayerControlsLayoutKt.PlayerControlButton(iconRes, width, this.label, this.onClick, this.enabled, this.modifier, composer, updatedFlags, this.defaultFlags);
        return Unit.a;
    }
}
