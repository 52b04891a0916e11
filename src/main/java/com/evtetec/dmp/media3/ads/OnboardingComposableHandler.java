/*
 * A two-argument function with three behaviours selected by variant: 0 sends the stored context, a
 * Started state and an OnManifest event to InsertionPlaybackStateMachine.startedOnManifest; 1
 * hands a stored composable function to
 * ComposableSingletons$OnboardingViewKt.invokeSingletonContent; any other value draws a
 * full-screen button. The payload type must match the variant, since invoke casts it without
 * checks.
 */
package com.evtetec.dmp.media3.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evtetec.mydisney.view.ComposableSingletons$OnboardingViewKt;
import com.solrotix.disney.media.player.ui.components.playercontrols.PlayerControlsKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingComposableHandler implements Function2 {
    public final int variant;

    public final Object payload;

    /**
     * Always sets variant 2, so invoke takes the default branch; the flags argument is not stored.
     */
    public OnboardingComposableHandler(Modifier modifier, int flags) {
        variant = 2;
        payload = modifier;
    }

    public OnboardingComposableHandler(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.startedOnManifest((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.Started) p1, (InsertionPlaybackStateMachine.Event.OnManifest) p2);
            case 1:
                // Passes the stored Function2 through together with the composer and the raw
                // Integer changed mask from p2.
                return ComposableSingletons$OnboardingViewKt.invokeSingletonContent((Function2) payload, (Composer) p1, (Integer) p2);
            default:
                // p2 is ignored here; the button gets the stored Modifier and a mask from
                // updateChangedFlags(1).
                PlayerControlsKt2.FullScreenButton((Modifier) payload, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
