/*
 * Function2 wrapper that calls MultiviewKt.Multiview again with the composer passed as its first
 * argument. It supplies the captured modifier, overlay state, affiliate logo state, subtitle and
 * visibility states and the two callbacks. All seven values are fixed at construction, so each
 * call draws the same inputs until a new instance is made.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solrotix.disney.media.player.features.AffiliateLogoViewState;
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiViewOverlayFunction implements Function2 {
	 public final androidx.compose.ui.k modifier;
	 public final MultiviewOverlayViewState state;
	 public final AffiliateLogoViewState features;
	 public final SubtitleViewState subtitles;
	 public final VisibilityViewState visibility;
	 public final Function0 onClick;
	 /**
	  * Forwarded unchanged to Multiview; this class never calls either callback itself.
	  */
	 public final Function1 onChange;

	 public MultiViewOverlayFunction(androidx.compose.ui.k modifier, MultiviewOverlayViewState state,
	       AffiliateLogoViewState features, SubtitleViewState subtitles, VisibilityViewState visibility,
	       Function0 onClick, Function1 onChange, int changed) {
	    this.modifier = modifier;
	    this.state = state;
	    this.features = features;
	    this.subtitles = subtitles;
	    this.visibility = visibility;
	    this.onClick = onClick;
	    this.onChange = onChange;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    ((Integer) forceArg).getClass();
	    // The flags are built from a constant 1 rather than from the second argument, which is
	    // only checked to be a non-null Integer.
	    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
	    MultiviewKt.Multiview(modifier, state, features, subtitles, visibility, onClick, onChange, composer, flags);
	    return Unit.INSTANCE;
	 }
}
