/*
 * Serves as a Function1 dispatcher over five unrelated services. The constructor's kind decides
 * which static method runs and how the target and the argument are cast. Every branch returns the
 * helper's result unchanged, so the runtime return type varies by kind.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferCounterDelegate;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import io.reactivex.Flowable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DelegateFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DelegateFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both expect a boxed Long argument; a boxed Integer fails the cast
                // even though it is numeric.
                return DateRangeDelegate.onTimeChanged((DateRangeDelegate) this.target, (Long) obj);
            case 1:
                return BufferCounterDelegate.isPlayingAndUnlogged((BufferCounterDelegate) this.target, (Long) obj);
            case 2:
                return AgeSignalsService.createRetryPublisher((AgeSignalsService) this.target, (Flowable) obj);
            case 3:
                return OneIdService.logoutCookiesAndOnboarding((OneIdService) this.target, (Pair) obj);
            default:
                // The default branch covers kind 4 and any other value. It expects a
                // ServiceTransaction target and a Throwable argument.
                return DefaultDeviceAccessContextHelper.handleTransactionError((ServiceTransaction) this.target, (Throwable) obj);
        }
    }
}
