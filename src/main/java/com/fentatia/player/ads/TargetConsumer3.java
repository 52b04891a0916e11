/*
 * RxJava Consumer over one stored target, selected by kind. Kinds 0 and 2 send the target with the
 * item to playback-session and debug overlay helpers. Kind 1 forwards buffer signals to the
 * loading indicator, and any other kind invokes the target itself.
 */
package com.fentatia.player.ads;

import androidx.compose.foundation.lazy.layout.z0;

import com.fentatia.player.delegates.LoadingIndicatorDelegate;
import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

public final class TargetConsumer3 implements Consumer {
    public final int kind;
    public final Object target;

    public TargetConsumer3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and the default all require the same target type; only kind 1 expects
                // a LoadingIndicatorDelegate.
                DefaultPlaybackSession.invokeOnInterstitialChanged((z0) this.target, obj);
                return;
            case 1:
                LoadingIndicatorDelegate.onBufferSignal((LoadingIndicatorDelegate) this.target, obj);
                return;
            case 2:
                DebugOverlayDelegate.dispatchToListener33((z0) this.target, obj);
                return;
            default:
                z0 handler = (z0) this.target;
                handler.invoke(obj);
                return;
        }
    }
}
