/*
 * Function2 wrapper that calls MultiviewItemsKt.MultiviewItems with the stored scope, overlay
 * state, width and close and action callbacks, using the composer from its first argument.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayComposableFunction implements Function2 {
	 public final androidx.constraintlayout.compose.m scope;
	 public final MultiviewOverlayViewState state;
	 public final float width;
	 public final Function0 onClose;
	 /**
	  * Passed through to MultiviewItems, never called here.
	  */
	 public final Function1 onAction;

	 public OverlayComposableFunction(androidx.constraintlayout.compose.m scope, MultiviewOverlayViewState state, float width,
	       Function0 onClose, Function1 onAction, int changed) {
	    this.scope = scope;
	    this.state = state;
	    this.width = width;
	    this.onClose = onClose;
	    this.onAction = onAction;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // Unlike the other wrappers in this package, the flags start from 9, not 1; the second
	    // argument is checked to be a non-null Integer and otherwise ignored.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(9);
	    MultiviewItemsKt.MultiviewItems(scope, state, width, onClose, onAction, composer, flags);
	    return Unit.INSTANCE;
	 }
}
