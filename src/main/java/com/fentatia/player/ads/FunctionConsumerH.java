package com.fentatia.player.ads;

import com.fentatia.player.delegates.LiveWindowEdgeDelegate;
import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.mydisney.OneIdSessionConfigCallbackFunction;
import com.evtetec.mydisney.OneIdSessionRepository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that routes each item, with a stored Function1, by the kind code fixed at
 * construction. The routes are an ad-changed callback on the playback session, live-window time
 * changes, a debug overlay listener and a OneID config consumer. The last route calls the function
 * itself. Kinds 0, 2 and the default all require a TargetFunction1.
 */
public final class FunctionConsumerH implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerH(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultPlaybackSession.invokeOnAdChanged((TargetFunction1) this.function, obj);
                return;
            case 1:
                LiveWindowEdgeDelegate.acceptTimeChanged(obj, this.function);
                return;
            case 2:
                DebugOverlayDelegate.dispatchToListener29((TargetFunction1) this.function, obj);
                return;
            case 3:
                OneIdSessionRepository.invokeOneIdConsumer((OneIdSessionConfigCallbackFunction) this.function, obj);
                return;
            // Any kind not in 0 to 3 skips the helpers and calls the TargetFunction1 directly. Its
            // return value is discarded because accept returns nothing.
            default:
                ((TargetFunction1) this.function).invoke(obj);
                return;
        }
    }
}
