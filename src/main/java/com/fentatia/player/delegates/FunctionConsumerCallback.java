/*
 * Turns a Kotlin Function1 into an RxJava Consumer whose accept forwards each value and the
 * function to one of two static helpers. Id 0 selects SeekToLiveViewDelegate.acceptShowAsLive; any
 * other id selects DmpAnalyticsAppDataCallback.invokeOneIdErrorAction.
 */
package com.fentatia.player.delegates;

import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerCallback implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerCallback(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // No cast here, so any Function1 works; the helper takes the value first and the
                // function second.
                SeekToLiveViewDelegate.acceptShowAsLive(obj, this.function);
                return;
            default:
                // The function must be a DmpAnalyticsFunction, checked only when a value arrives.
                DmpAnalyticsAppDataCallback.invokeOneIdErrorAction((DmpAnalyticsFunction) this.function, obj);
                return;
        }
    }
}
