/*
 * Function2 wrapper that draws AudioLoadingIndicator with the given composer; it keeps only the
 * changed value.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiViewContentFunction implements Function2 {
	 public final int changed;

	 public MultiViewContentFunction(int changed) {
	    this.changed = changed;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // The flags input is changed OR 1, so the 1 bit is always set; for changed 4, this passes
	    // 5 to updateChangedFlags.
	    AudioLoadingIndicatorKt.AudioLoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
	    return Unit.INSTANCE;
	 }
}
