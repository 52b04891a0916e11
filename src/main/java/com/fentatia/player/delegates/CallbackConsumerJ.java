/*
 * Consumer over a stored Function1 with four routes, to AdQoEDelegate, CommerceContainerRouter,
 * DustEventBuffer or FantasyAppConfigProvider, picked by the constructor's selector.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.commerce.container.router.DispatchFunction;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.solrotix.fantasy.application.injection.FantasyAppConfigProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerJ implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerJ(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Only this branch passes the value first and leaves the function uncast.
                AdQoEDelegate.forwardEvent27(obj, this.target);
                return;
            case 1:
                // The DispatchFunction is the router package's type, as imported, not the purchase
                // package's type of the same name that BufferedValueConsumerA casts to.
                CommerceContainerRouter.invokeLoginResult((DispatchFunction) this.target, obj);
                return;
            case 2:
                DustEventBuffer.acceptBufferEvent((androidx.compose.foundation.text.contextmenu.internal.f1) this.target, obj);
                return;
            // Selectors 3 and up, or negative, need the same router DispatchFunction as selector
            // 1.
            default:
                FantasyAppConfigProvider.invokeUserConsentCallback((DispatchFunction) this.target, obj);
                return;
        }
    }
}
