/*
 * Function2 wrapper that draws MultiviewItemsKt.ZoneHighlight with the stored modifier, taking the
 * composer from its first argument.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableFunction implements Function2 {
	 public final androidx.compose.ui.k modifier;

	 public ModifierComposableFunction(androidx.compose.ui.k modifier, int changed) {
	    this.modifier = modifier;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // The flags come from a fixed 1, not from the incoming second argument, which must still
	    // be a non-null Integer.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
	    MultiviewItemsKt.ZoneHighlight(modifier, composer, flags);
	    return Unit.INSTANCE;
	 }
}
