/*
 * Function2 wrapper that calls MultiViewOverlayKt.MultiViewOverlay with the stored overlay state,
 * width and the close and change callbacks, passing through the composer it is invoked with.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiViewSettingsFunction implements Function2 {
	 public final MultiviewOverlayViewState state;
	 public final float width;
	 public final Function0 onClose;
	 public final Function1 onChange;

	 public MultiViewSettingsFunction(MultiviewOverlayViewState state, float width, Function0 onClose, Function1 onChange, int changed) {
	    this.state = state;
	    this.width = width;
	    this.onClose = onClose;
	    this.onChange = onChange;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // Flags come from a constant 1; the second invoke argument must be a non-null Integer, but
	    // its value never reaches MultiViewOverlay.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
	    MultiViewOverlayKt.MultiViewOverlay(state, width, onClose, onChange, composer, flags);
	    return Unit.INSTANCE;
	 }
}
