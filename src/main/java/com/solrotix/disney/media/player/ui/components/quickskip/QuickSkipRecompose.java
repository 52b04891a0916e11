/*
 * Stores the modifier, both skip callbacks, the QuickSkipSide state, the DeviceSize helper and a
 * width, so each invoke with a composer repeats one DoubleTapButtonKt.DoubleTapButton call. A
 * single flags word is passed, built from changedFlags with bit 0 forced on.
 */
package com.solrotix.disney.media.player.ui.components.quickskip;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuickSkipRecompose implements Function2 {
    public final k modifier;
    public final Function0 onSkipBack;
    public final Function0 onSkipForward;
    public final QuickSkipSide state;
    public final com.solrotix.disney.media.player.ui.utils.DeviceSize layoutHelper;
    public final float width;
    public final int changedFlags;

    public QuickSkipRecompose(k modifier, Function0 onSkipBack, Function0 onSkipForward, QuickSkipSide state, com.solrotix.disney.media.player.ui.utils.DeviceSize layoutHelper, float width, int changedFlags) {
        this.modifier = modifier;
        this.onSkipBack = onSkipBack;
        this.onSkipForward = onSkipForward;
        this.state = state;
        this.layoutHelper = layoutHelper;
        this.width = width;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be an androidx.compose.runtime.o, or the cast throws ClassCastException
        // before the button call.
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        // For example, changedFlags 0 gives e3.e(1) and changedFlags 4 gives e3.e(5). A value with
        // bit 0 already set reaches e3.e unchanged.
        int updatedFlags = e3.e(changedFlags | 1);
        DoubleTapButtonKt.DoubleTapButton(this.modifier, this.onSkipBack, this.onSkipForward, this.state, this.layoutHelper, this.width, composer, updatedFlags);
        return Unit.a;
    }
}
