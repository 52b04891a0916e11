/*
 * Function2 wrapper that, when invoked with a composer and an integer flag, renders the stored
 * label through MarkdownText with the stored modifier.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposableFunction implements Function2 {
	 public final androidx.compose.ui.k modifier;
	 public final String label;

	 public LabelComposableFunction(androidx.compose.ui.k modifier, String label, int changed) {
	    this.modifier = modifier;
	    this.label = label;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // The second argument must be a non-null Integer or the call throws; its value is
	    // otherwise ignored.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
	    MarkdownTextKt.MarkdownText(modifier, label, composer, flags);
	    return Unit.INSTANCE;
	 }
}
