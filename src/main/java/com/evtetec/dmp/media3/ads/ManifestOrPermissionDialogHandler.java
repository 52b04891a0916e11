/*
 * A two-argument function chosen by variant: variant 0 sends the stored context, an Initial state
 * and an OnManifest event to InsertionPlaybackStateMachine.initialOnManifest. Any other variant is
 * a composable body that draws a labeled permission-denied message for the stored string, unless
 * recomposition can be skipped.
 */
package com.evtetec.dmp.media3.ads;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManifestOrPermissionDialogHandler implements Function2 {
    public final int variant;

    public final Object payload;

    public ManifestOrPermissionDialogHandler(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.initialOnManifest((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.Initial) p1, (InsertionPlaybackStateMachine.Event.OnManifest) p2);
            default: {
                Composer composer = (Composer) p1;
                // Skip recomposition when nothing changed
                if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws LabeledMessage from the payload string and the
                    // gallery_permission_denied_message resource, passing 0 as the changed mask.
                    com.solrotix.image.selector.ui.GalleryComposablesKt.LabeledMessage((String) payload, com.solrotix.fantasy.lm.football.R.string.gallery_permission_denied_message, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
