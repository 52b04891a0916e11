/*
 * Routes RxJava values to four handlers of a stored Kotlin Function1, chosen by id. Id 0 goes to
 * TotalTimeTextViewDelegate.dispatchMaxTime, 1 to ExoPlaybackSession.invokeMediaItemConsumer, 2 to
 * GooglePlayAdvertisingIdProvider.invokeFunction, and any other id invokes the function as a
 * SwitchedFunction1.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;
import com.fentatia.player.plugin.SwitchedFunction1;
import com.jalnovo.sdk.internal.media.adengine.GooglePlayAdvertisingIdProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerFanout implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * Required runtime type by id: ControlsSwitchFunction for 0 and 2, any Function1 for 1, and
     * SwitchedFunction1 for all higher ids.
     */
    public final Function1 function;

    public FunctionConsumerFanout(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                TotalTimeTextViewDelegate.dispatchMaxTime((ControlsSwitchFunction) this.function, obj);
                return;
            case 1:
                // This is the only branch without a cast, and the value goes before the function.
                ExoPlaybackSession.invokeMediaItemConsumer(obj, this.function);
                return;
            case 2:
                GooglePlayAdvertisingIdProvider.invokeFunction((ControlsSwitchFunction) this.function, obj);
                return;
            default:
                ((SwitchedFunction1) this.function).invoke(obj);
                return;
        }
    }
}
