/*
 * A two-argument function whose constructor fixes both variant and payload type. Variant 0 sends
 * the stored context, an InsertedContent state and an OnRelease event to
 * InsertionPlaybackStateMachine.insertedOnRelease; variant 1 draws a loading indicator with the
 * stored Modifier and returns Unit.
 */
package com.evtetec.dmp.media3.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReleaseOrPlayerControlsHandler implements Function2 {
    public final int variant;

    public final Object payload;

    /**
     * Selects the state-machine branch, storing the context as the payload.
     */
    public ReleaseOrPlayerControlsHandler(com.tinder.a.c.a_2 stateContext) {
        variant = 0;
        payload = stateContext;
    }

    /**
     * Selects the loading-indicator branch; flags is not stored.
     */
    public ReleaseOrPlayerControlsHandler(Modifier modifier, int flags) {
        variant = 1;
        payload = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.insertedOnRelease((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.InsertedContent) p1, (InsertionPlaybackStateMachine.Event.OnRelease) p2);
            default:
                // p2 is not read; the changed mask is built by updateChangedFlags(1) instead.
                com.solrotix.disney.media.player.ui.components.misc.MiscComposables.LoadingIndicator((Modifier) payload, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
