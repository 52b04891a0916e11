/*
 * RxJava Consumer that passes each item, with a stored callback, to one of three static handlers
 * by kind: the media-stuck delegate's idle forwarder, the debug overlay's listener dispatch, or an
 * onboarding lightbox consumer.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.delegates.debug.DebugResultMapper;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchDebugConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchDebugConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaStuckDelegate.forwardPlaybackIdle(obj, this.target);
                return;
            case 1:
                // Kind 1 and the default both need a DebugResultMapper target, so one mapper class
                // can feed either the debug overlay or the onboarding path.
                DebugOverlayDelegate.dispatchToListener19((DebugResultMapper) this.target, obj);
                return;
            default:
                OnboardingIdentityProvider.lightboxConsumer((DebugResultMapper) this.target, obj);
                return;
        }
    }
}
