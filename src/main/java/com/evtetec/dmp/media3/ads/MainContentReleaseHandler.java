/*
 * A two-argument function whose behaviour is chosen by variant: variant 0 handles an OnRelease
 * event in the MainContent state through InsertionPlaybackStateMachine.mainContentOnRelease, and
 * variant 1 draws a Compose Label for a stored string. The constructor used fixes the variant and
 * the payload type, so invoke's casts match what was stored.
 */
package com.evtetec.dmp.media3.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainContentReleaseHandler implements Function2 {
    /**
     * Set only by the constructors: 0 for the state-machine context, 1 for the label text.
     */
    public final int variant;

    public final Object payload;

    public MainContentReleaseHandler(com.tinder.a.c.a_2 stateContext) {
        variant = 0;
        payload = stateContext;
    }

    public MainContentReleaseHandler(String str, int flags) {
        variant = 1;
        payload = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.mainContentOnRelease((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.MainContent) p1, (InsertionPlaybackStateMachine.Event.OnRelease) p2);
            default:
                // p2 is not read in this branch; the changed mask comes from updateChangedFlags(1)
                // and Unit is returned.
                com.solrotix.image.selector.ui.GalleryComposablesKt.Label((String) payload, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
