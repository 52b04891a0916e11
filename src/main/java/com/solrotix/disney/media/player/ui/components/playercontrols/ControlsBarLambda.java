/*
 * Defers a call to PlayerControlsKt.audioControls. The accessibility text and affiliate logo state
 * are captured at construction, and invoke passes them with the composer and e3.e(1).
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.AffiliateLogoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControlsBarLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    public final AffiliateLogoViewState $featureState;

    public ControlsBarLambda(AccessibilityText accessibilityState, AffiliateLogoViewState featureState, int changed) {
        this.$accessibilityState = accessibilityState;
        this.$featureState = featureState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        // Accessibility text goes first and logo state second, matching the constructor order. The
        // flag value does not depend on changedArg.
        PlayerControlsKt.audioControls(this.$accessibilityState, this.$featureState, composer, e3.e(1));
        return Unit.INSTANCE;
    }
}
