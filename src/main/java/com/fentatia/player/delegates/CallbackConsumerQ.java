/*
 * Consumer with three routes fixed at construction by the selector. Each helper, in AdQoEDelegate,
 * CommerceContainerRouter or DustEventBuffer, receives the stored Function1 cast to its own
 * expected type, then the value.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.DispatchingFunction;
import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerQ implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerQ(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Selector 0 needs the Compose gestures type cast here and selector 1 the Compose
                // text type, so targets for the two are not interchangeable.
                AdQoEDelegate.forwardEvent6((androidx.compose.foundation.gestures.v2) this.target, obj);
                return;
            case 1:
                CommerceContainerRouter.invokeLoginCallback((androidx.compose.ui.text.f1) this.target, obj);
                return;
            default:
                DustEventBuffer.acceptDispatch((DispatchingFunction) this.target, obj);
                return;
        }
    }
}
