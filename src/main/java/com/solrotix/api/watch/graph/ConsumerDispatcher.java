/*
 * An RxJava Consumer that routes each emitted value to a wrapped function according to kind. Kind
 * 0 goes through WatchGraphAPIImpl.invokeAiringsFunction, and every other kind invokes the
 * function directly. Each path casts the function to a specific type.
 */
package com.solrotix.api.watch.graph;

import androidx.compose.foundation.lazy.x;

import com.jalnovo.sdk.internal.media.drm.i;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements Consumer {
    public final Function1 function;
    public final int kind;

    public ConsumerDispatcher(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                WatchGraphAPIImpl.invokeAiringsFunction((x) function, obj);
                break;
            default:
                ((i) function).invoke(obj);
                break;
        }
    }
}
