/*
 * An RxJava Consumer that routes each value by kind to one of five static handlers: an
 * interstitial marker callback, an excessive-buffering idle handler, an identity-flow disposable
 * consumer, a license error forwarder, or an access-context acceptor. The stored target is typed
 * Object because each route casts it to a different type.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.mydisney.OneIdServiceDisposableFunction;
import com.jalnovo.sdk.internal.media.offline.DefaultLicenseErrorManager;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;
import com.jalnovo.sdk.internal.token.DeviceAccessContext;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LicenseDispatchConsumer implements Consumer {
    public final int kind;
    /**
     * Its required type is fixed by kind, so the pair passed to the constructor must match,
     * otherwise the cast in accept throws ClassCastException.
     */
    public final Object target;

    public LicenseDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InterstitialReachedDelegate.invokeMarkerCallback(obj, (Function1) this.target);
                return;
            case 1:
                ExcessiveBufferingTimeoutDelegate.onPlaybackIdle2((ExcessiveBufferingTimeoutDelegate) this.target, obj);
                return;
            case 2:
                OneIdService.consumeIdentityFlowDisposable((OneIdServiceDisposableFunction) this.target, obj);
                return;
            case 3:
                DefaultLicenseErrorManager.forwardLicenseError((androidx.compose.foundation.text.input.internal.d2) this.target, obj);
                return;
            default:
                DefaultDeviceAccessContextHelper.acceptAccessContext((DeviceAccessContext) this.target, obj);
                return;
        }
    }
}
