/*
 * Function1 adapter that captures a connection manager, a transaction, a queue name and a
 * QueueReadyMessage. invoke casts its argument to String and hands all five values to
 * DefaultEventEdgeConnectionManager.handleQueueReady, returning its result.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.eventedge.QueueReadyMessage;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class QueueReadyHandler implements Function1 {
    public final ServiceTransaction transaction;
    public final String queue;
    public final QueueReadyMessage message;
    public final DefaultEventEdgeConnectionManager instance;

    public QueueReadyHandler(DefaultEventEdgeConnectionManager instance,ServiceTransaction serviceTransaction,String queue,QueueReadyMessage message){
        this.instance=instance;
        this.transaction=serviceTransaction;
        this.queue =queue;
        this.message=message;

    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a String, and both the captured queue and the invoke argument are
        // passed, in that order.
        return DefaultEventEdgeConnectionManager.handleQueueReady(instance,this.transaction,this.queue, message, (String) p0);
    }
}
