/*
 * Stateless callback that casts its argument to Throwable and passes it to
 * SGAIPlugin.logBreakAssetSubscribeError.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function1;

public final class SgaiErrorHandler implements Function1 {
    public SgaiErrorHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return SGAIPlugin.logBreakAssetSubscribeError(th);
    }
}
