/*
 * Forwards each accepted value to ConvivaBindings, CuentoProductRepository or
 * MediaGatewayActivity, depending on the case index given at construction.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.k3;

import com.evtetec.commerce.CuentoProductRepository;
import com.evtetec.mediaplayer.gateway.MediaGatewayActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaProductConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaProductConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardProductEvent(p0, this.callback);
                return;
            case 1:
                // Both this branch and the default cast the callback to k3, so a consumer built
                // for any index but 0 needs such a callback.
                CuentoProductRepository.forwardEvent((k3) this.callback, p0);
                return;
            default:
                MediaGatewayActivity.forwardEvent((k3) this.callback, p0);
                return;
        }
    }
}
