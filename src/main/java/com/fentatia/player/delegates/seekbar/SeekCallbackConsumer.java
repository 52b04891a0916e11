/*
 * RxJava Consumer that routes each item to one of five handlers by the selector fixed at
 * construction, pairing it with the stored function. The branches treat that function differently:
 * some cast it to AdEventListener or y2, and one passes it uncast. The caller must therefore
 * supply the type its selector expects.
 */
package com.fentatia.player.delegates.seekbar;

import androidx.compose.animation.core.y2;

import com.fentatia.player.ads.AdEventListener;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekCallbackConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public SeekCallbackConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Only this branch passes the item before the function, matching the parameter
                // order of SeekBarViewModel.dispatch6.
                SeekBarViewModel.dispatch6(obj, this.function);
                return;
            case 1:
                OnboardingResultFactory.onRegistrationSuccess((AdEventListener) this.function, obj);
                return;
            case 2:
                DefaultEventEdgeConnectionManager.acceptCloseResult((y2) this.function, obj);
                return;
            case 3:
                DefaultSocketClient.invokeOpenFailure((AdEventListener) this.function, obj);
                return;
            default:
                ((AdEventListener) this.function).invoke(obj);
                return;
        }
    }
}
