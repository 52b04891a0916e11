/*
 * An RxJava Action whose run only calls DefaultSocketClient.noOpRetryAuth.
 */
package com.jalnovo.sdk.internal.sockets;

import io.reactivex.functions.Action;

public final class RetryAuthObserver implements Action {
    @Override
    public final void run() {
        DefaultSocketClient.noOpRetryAuth();
    }
}
