/*
 * RxJava Consumer that pairs each incoming item with a stored Function1 and sends both to one of
 * four static handlers, picked by the kind code fixed at construction. The handlers cover the ads
 * manager, live-window playlist changes, a debug overlay listener and a OneID session error path.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.LiveWindowEdgeDelegate;
import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.mydisney.OneIdSessionErrorFunction;
import com.evtetec.mydisney.OneIdSessionRepository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerD implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerD(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 all expect an ActionDispatchFunction. Only the default branch takes
                // a different function type, and a wrong pairing throws ClassCastException.
                BtmpAdsManager.invokeFunctionHandler((ActionDispatchFunction) this.function, obj);
                return;
            case 1:
                LiveWindowEdgeDelegate.acceptPlaylistChange((ActionDispatchFunction) this.function, obj);
                return;
            case 2:
                DebugOverlayDelegate.dispatchToListener25((ActionDispatchFunction) this.function, obj);
                return;
            default:
                OneIdSessionRepository.invokeConsumer((OneIdSessionErrorFunction) this.function, obj);
                return;
        }
    }
}
