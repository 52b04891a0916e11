/*
 * An RxJava Action whose run only calls DefaultSocketClient.noOpIncomingMessage.
 */
package com.jalnovo.sdk.internal.sockets;

import io.reactivex.functions.Action;

public final class AuthChallengeObserver implements Action {
    @Override
    public final void run() {
        DefaultSocketClient.noOpIncomingMessage();
    }
}
