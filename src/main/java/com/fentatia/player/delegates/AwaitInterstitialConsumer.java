/*
 * Bridges an RxJava Consumer to one of two static callbacks, each taking the captured Function1
 * and the emitted item. Id 0 sends items to the session clean-up handler, which expects a
 * FlatFilterFunction, and every other id sends them to the break-insertion callback.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.sgai.BreakDisposableCallback;
import com.evtetec.dmp.sgai.InterstitialManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AwaitInterstitialConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public AwaitInterstitialConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AwaitUserInteractionDelegate.acceptCleanUpForNextSession((FlatFilterFunction) this.captured, obj);
                return;
            default:
                // Any id except 0 reaches this branch, negatives included, and here the function
                // must be a BreakDisposableCallback.
                InterstitialManager.invokeBreakInsertionsCallback((BreakDisposableCallback) this.captured, obj);
                return;
        }
    }
}
