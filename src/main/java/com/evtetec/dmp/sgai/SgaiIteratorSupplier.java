/*
 * Zero-argument supplier chosen by the kind code. Kind 0 builds
 * SGAIPlugin.interstitialUpdateMessage from a captured Throwable.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function0;

public final class SgaiIteratorSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public SgaiIteratorSupplier(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) target;
                return SGAIPlugin.interstitialUpdateMessage(th);
            default:
                // Other kinds return a fresh iterator from the captured Iterable on every call.
                Iterable iterable = (Iterable) target;
                return iterable.iterator();
        }
    }
}
