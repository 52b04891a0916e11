/*
 * Adapts a stored Function1 to an RxJava Consumer with four routes, to
 * FatalPlaybackExceptionDelegate, BufferCounterDelegate, MediaRouteObserver and
 * DefaultLicenseErrorManager, chosen by the constructor's selector. Each helper takes the value
 * first and the Function1 second, uncast, so no branch here can fail a cast and any Function1 is
 * accepted as the target.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferCounterDelegate;
import com.fentatia.player.services.mediaroute.MediaRouteObserver;
import com.jalnovo.sdk.internal.media.offline.DefaultLicenseErrorManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerD implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerD(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                FatalPlaybackExceptionDelegate.acceptException(obj, this.target);
                return;
            case 1:
                BufferCounterDelegate.invokeFunction7(obj, this.target);
                return;
            case 2:
                MediaRouteObserver.invokeFunction(obj, this.target);
                return;
            // Selectors 3 and above, or negative, reach DefaultLicenseErrorManager.
            default:
                DefaultLicenseErrorManager.acceptLicenseError(obj, this.target);
                return;
        }
    }
}
