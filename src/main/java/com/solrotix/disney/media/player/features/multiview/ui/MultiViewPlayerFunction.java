/*
 * Function2 wrapper that draws ZoneCard for one zone with the stored unmute-hint flag and volume,
 * using the composer from its first argument.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solrotix.disney.media.player.features.multiview.Zone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiViewPlayerFunction implements Function2 {
	 public final Zone playerState;
	 public final boolean useUnmuteHints;
	 public final float volume;
	 public final int changed;

	 public MultiViewPlayerFunction(Zone playerState, boolean useUnmuteHints, float volume, int changed) {
	    this.playerState = playerState;
	    this.useUnmuteHints = useUnmuteHints;
	    this.volume = volume;
	    this.changed = changed;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // The stored changed value is ORed with 1 before updateChangedFlags, so changed 2 becomes
	    // 3; the second argument is ignored after its type check.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
	    ZoneCardKt.ZoneCard(playerState, useUnmuteHints, volume, composer, flags);
	    return Unit.INSTANCE;
	 }
}
