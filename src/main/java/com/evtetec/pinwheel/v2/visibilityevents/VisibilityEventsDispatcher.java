/*
 * Lets one Function1 class stand for three unrelated transformations, chosen at construction by
 * kind. It keeps no other state, so instances with the same kind behave alike.
 */
package com.evtetec.pinwheel.v2.visibilityevents;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.DefaultOnlineMediaClient;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared by several lambdas; kind selects which function is applied.
public final /* synthetic */ class VisibilityEventsDispatcher implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ VisibilityEventsDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a Pair and kind 1 a Services. Any other kind, such as 2, falls to the
        // default branch and expects a JumpButtonsViewState, so a mismatched value fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return VisibilityEventsGeneratorRecyclerViewOnScrollListener.notifyCallback((Pair) value);
            case 1:
                return DefaultOnlineMediaClient.h((Services) value);
            default:
                // Returns the result of copy$default on the given state, called with six false
                // arguments and the int 59.
                return JumpButtonsViewState.copy$default((JumpButtonsViewState) value, false, false, false, false, false, false, 59);
        }
    }
}
