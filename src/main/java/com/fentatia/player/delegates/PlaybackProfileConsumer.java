/*
 * Casts the handler to DispatchFunction in all three branches and passes it, with the emitted
 * item, to the static method that kind picks: dispatchCallback for 0, acceptLogoutResult for 1 and
 * acceptProfileUpdate for anything else. A handler of any other runtime type makes every kind
 * throw ClassCastException.
 */
package com.fentatia.player.delegates;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlaybackProfileConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public PlaybackProfileConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            PlaybackSessionDelegate.dispatchCallback((DispatchFunction) this.handler, obj);
        } else if (i == 1) {
            AuthDisneyBrain.acceptLogoutResult((DispatchFunction) this.handler, obj);
        } else {
            ProfileUpdateProviderDs.acceptProfileUpdate((DispatchFunction) this.handler, obj);
        }
    }
}
