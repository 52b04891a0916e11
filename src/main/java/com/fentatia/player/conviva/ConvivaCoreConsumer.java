/*
 * Consumer that forwards each emitted item to one of three static handlers selected by index,
 * along with the held function.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.c3;

import com.evtetec.cuento.webapp.paywall.espn.AdvertisingIdFunction;
import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaCoreConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaCoreConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 passes the function uncast, after the item. Index 1 requires an
        // AdvertisingIdFunction and any other index a c3, each given before the item, so a
        // mismatched function throws ClassCastException on the first event.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitNotice(obj, this.function);
                return;
            case 1:
                CoreBrain.notifyAdvertisingIdResult((AdvertisingIdFunction) this.function, obj);
                return;
            default:
                DefaultSocketManager.acceptEnqueueResult((c3) this.function, obj);
                return;
        }
    }
}
