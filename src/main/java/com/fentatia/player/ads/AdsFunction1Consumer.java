/*
 * Forwards consumed values to one of three handlers that each take a function-typed target. The
 * field is declared as Function1, but each branch narrows it to a more specific type chosen by
 * kind.
 */
package com.fentatia.player.ads;

import androidx.compose.foundation.text.j;

import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.evtetec.log.android.performance.PerformanceFunction;
import com.evtetec.log.android.performance.StartupPerformanceMeasurement;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsFunction1Consumer implements Consumer {
    public final int kind;
    /**
     * A Function1 that does not have the narrower type its kind expects still passes the
     * constructor and fails only when accept casts it.
     */
    public final Function1 target;

    public AdsFunction1Consumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a target of the single-letter Compose type named in the cast.
                ExcessiveAdBufferingTimeoutDelegate.handleTimeout((j) this.target, obj);
                return;
            case 1:
                // Kind 1 needs an InsertionStatePredicate as its function target.
                OpenMeasurementDelegate.acceptAssetReady((InsertionStatePredicate) this.target, obj);
                return;
            default:
                // Any kind other than 0 or 1 expects a PerformanceFunction.
                StartupPerformanceMeasurement.invokeFunction((PerformanceFunction) this.target, obj);
                return;
        }
    }
}
