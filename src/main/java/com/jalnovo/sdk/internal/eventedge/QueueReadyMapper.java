/*
 * Function1 adapter that binds a connection manager and a QueueReadyMessage. On invoke it calls
 * DefaultEventEdgeConnectionManager.mapQueueReadyMessage with both, plus its argument cast to
 * QueueReadyMessage.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.eventedge.QueueReadyMessage;

import kotlin.jvm.functions.Function1;

public final class QueueReadyMapper implements Function1 {
    public final QueueReadyMessage message;
    public final DefaultEventEdgeConnectionManager connectionManager;

    public QueueReadyMapper(DefaultEventEdgeConnectionManager defaultEventEdgeConnectionManager, QueueReadyMessage queueReadyMessage) {
        this.connectionManager = defaultEventEdgeConnectionManager;
        this.message = queueReadyMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        // Two messages reach this call, the one captured at construction and the one passed in,
        // and their order must not be swapped.
        return DefaultEventEdgeConnectionManager.mapQueueReadyMessage(this.connectionManager, this.message, (QueueReadyMessage) obj);
    }
}
