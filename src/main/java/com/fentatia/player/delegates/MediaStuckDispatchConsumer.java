/*
 * An RxJava Consumer that routes each value by kind to the media-stuck playback-ended forwarder,
 * the debug overlay's string update, or an account-deletion consumer. Each receives the stored
 * target cast to its own type.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MediaStuckDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MediaStuckDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Branch 0 passes the value first and the target second, the reverse of the other
                // two branches.
                MediaStuckDelegate.forwardPlaybackEnded(obj, (Function1) this.target);
                return;
            case 1:
                DebugOverlayDelegate.updateDebugStringFromEvent((DebugOverlayDelegate) this.target, obj);
                return;
            default:
                OnboardingIdentityProvider.deleteAccountConsumer((androidx.compose.foundation.lazy.layout.n1) this.target, obj);
                return;
        }
    }
}
