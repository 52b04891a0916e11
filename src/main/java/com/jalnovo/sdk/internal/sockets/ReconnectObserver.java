/*
 * An RxJava Action whose run only calls DefaultSocketClient.noOpReconnect.
 */
package com.jalnovo.sdk.internal.sockets;

import io.reactivex.functions.Action;

public final class ReconnectObserver implements Action {
    @Override
    public final void run() {
        DefaultSocketClient.noOpReconnect();
    }
}
