/*
 * Binds a retry delegate so that each Long passed to invoke is forwarded, together with that
 * delegate, to its static reset-after-duration helper, and the helper's result is returned.
 */
package com.fentatia.player.exo.delegates.recovery;

import kotlin.jvm.functions.Function1;

public final class RecoveryHandler implements Function1 {

    public final RetryDelegate retryDelegate;

    public RecoveryHandler(RetryDelegate retryDelegate) {
        this.retryDelegate = retryDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        return RetryDelegate.resetAfterPlaybackDuration(this.retryDelegate, (Long) obj);
    }
}
