/*
 * Draws the multiview scaffold when invoked with a composer and flags. It first composes a wrapper
 * whose content, MultiviewWrapperContent, gets the dismiss and hide callbacks, the overlay state,
 * the subtitle and affiliate states and the alpha animatable. It then makes a second call whose
 * content is MultiviewAnimatedContent for the state. That second call receives a boolean that
 * combines visibleState with the current value of the animatable.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.animation.m0;
import androidx.compose.material.z4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a2;

import com.solrotix.disney.media.player.features.AffiliateLogoViewState;
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiViewScaffoldFunction implements Function2 {
	 public final androidx.compose.animation.core.c alphaAnimatable;
	 public final Function1 onDismiss;
	 public final MultiviewOverlayViewState state;
	 public final SubtitleViewState subtitlesState;
	 public final AffiliateLogoViewState features;
	 public final Function0 onHide;
	 public final a2 visibleState;

	 public MultiViewScaffoldFunction(androidx.compose.animation.core.c alphaAnimatable, Function1 onDismiss,
	       MultiviewOverlayViewState state, SubtitleViewState subtitlesState, AffiliateLogoViewState features,
	       Function0 onHide, a2 visibleState) {
	    this.alphaAnimatable = alphaAnimatable;
	    this.onDismiss = onDismiss;
	    this.state = state;
	    this.subtitlesState = subtitlesState;
	    this.features = features;
	    this.onHide = onHide;
	    this.visibleState = visibleState;
	 }

	 @Override
	 public final Object invoke(Object composerArg, Object forceArg) {
	    Composer composer = (Composer) composerArg;
	    // If the low two flag bits equal 2 and the composer reports skipping, the body is skipped:
	    // flags 6 gives 6 & 3 = 2 and may skip, while flags 7 gives 3 and always composes.
	    if ((((Integer) forceArg).intValue() & 3) == 2 && composer.getSkipping()) {
	       composer.skipToGroupEnd();
	    } else {
	       // The wrapper is composed before the second block, so it is emitted first.
	       z4.b(null, null, null,
	             androidx.compose.runtime.internal.i.c(-1079548643,
	                   new MultiviewWrapperContent(onDismiss, state, alphaAnimatable, subtitlesState, features, onHide), composer),
	             composer, 3072);
	       // Shown only while visible and the overlay alpha is above zero.
	       androidx.compose.animation.q.c((Boolean) visibleState.getValue() && ((Number) alphaAnimatable.d()).floatValue() > 0.0F, null,
	             m0.a(null, 3), m0.b(null, 3), null,
	             androidx.compose.runtime.internal.i.c(-293316063, new MultiviewAnimatedContent(state), composer), composer, 200064);
	    }
	    return Unit.INSTANCE;
	 }
}
