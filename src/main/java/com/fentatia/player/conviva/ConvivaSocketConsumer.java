/*
 * Consumer that forwards each emitted item to one of three static handlers by index, with the held
 * function cast to the type each handler needs.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEMapperFunction;
import com.fentatia.player.delegates.QoEDelegate;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;
import com.jalnovo.sdk.internal.sockets.SocketStartFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaSocketConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaSocketConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The function must be a ConvivaPaywallMapper for index 0, a QoEMapperFunction for 1 and a
        // SocketStartFunction for any other index. Each is passed before the item.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitResult((ConvivaPaywallMapper) this.function, obj);
                return;
            case 1:
                QoEDelegate.acceptInitialize9((QoEMapperFunction) this.function, obj);
                return;
            default:
                DefaultSocketManager.acceptStartResult((SocketStartFunction) this.function, obj);
                return;
        }
    }
}
