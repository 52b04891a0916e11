/*
 * Forwards each RxJava value, with the bound handler, to a static helper selected by an integer
 * fixed at construction. Kind 0 goes to PositionReachedDelegate, kind 1 to
 * FollowProgressBarDelegate, and every other kind to ProfileUpdateProviderDs.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.trickplay.FollowProgressBarDelegate;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.evtetec.marketingprivacy.profile.ThrowableMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchablePositionConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchablePositionConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // Only this branch passes the handler uncast and puts the value first; the other
            // branches cast the handler before the call.
            PositionReachedDelegate.invokeOnPositionMarkerClear(input, handler);
            return;
        }
        if (kind == 1) {
            FollowProgressBarDelegate.dispatchFollowProgress((androidx.compose.foundation.text.k2) handler, input);
            return;
        }
        ProfileUpdateProviderDs.acceptErrorEvent((ThrowableMapper) handler, input);
    }
}
