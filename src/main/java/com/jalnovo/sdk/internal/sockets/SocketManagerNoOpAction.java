/*
 * An RxJava Action whose run only calls DefaultSocketManager.noOp.
 */
package com.jalnovo.sdk.internal.sockets;

import io.reactivex.functions.Action;

public final class SocketManagerNoOpAction implements Action {
    @Override
    public final void run() {
        DefaultSocketManager.noOp();
    }
}
