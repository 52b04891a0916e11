/*
 * RxJava Function that wraps a Kotlin Function1 and applies it through one of two static helpers
 * chosen by the kind code.
 */
package com.evtetec.dmp.sgai;

import androidx.compose.foundation.layout.t0;

import com.evtetec.extension.rx.FlatFilterKt;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SgaiFunctionFilter implements Function {

    public final Function1 function;
    public final int kind;

    public SgaiFunctionFilter(Function1 function1, int i) {
        kind = i;
        function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 requires the wrapped function to be a PodBreakNetTypeCallback, and
                // InterstitialManager.mapBreakToCompletable receives it together with the element.
                PodBreakNetTypeCallback podBreakNetTypeCallback = (PodBreakNetTypeCallback) function;
                return InterstitialManager.mapBreakToCompletable(podBreakNetTypeCallback, obj);
            default:
                // Any other kind casts the function to t0 and passes it with the element to
                // FlatFilterKt.flatFilterMap.
                return FlatFilterKt.flatFilterMap((t0) function, obj);
        }
    }
}
