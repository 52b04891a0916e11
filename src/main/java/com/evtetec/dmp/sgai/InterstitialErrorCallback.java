/*
 * Stateless callback that casts its argument to Throwable and hands it to
 * InterstitialManager.logInterstitialError.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function1;

public final class InterstitialErrorCallback implements Function1 {
    public InterstitialErrorCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return InterstitialManager.logInterstitialError(th);
    }
}
