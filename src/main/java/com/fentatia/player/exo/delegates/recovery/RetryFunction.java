/*
 * Binds a retry delegate so that each Long passed to invoke is forwarded with it to the static
 * reprepare-and-resume helper, whose result is returned.
 */
package com.fentatia.player.exo.delegates.recovery;

import kotlin.jvm.functions.Function1;

public final class RetryFunction implements Function1 {

    public final RetryDelegate retryDelegate;

    public RetryFunction(RetryDelegate retryDelegate) {
        this.retryDelegate = retryDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        return RetryDelegate.reprepareAndResume(this.retryDelegate, (Long) obj);
    }
}
