/*
 * Forwards a Kotlin function call to one of two static helpers with the stored target: index 0
 * passes a Long to the decoder delegate's retry preparation, and any other index passes a
 * queue-ready message to the socket manager's acknowledgement emitter.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.jalnovo.sdk.eventedge.QueueReadyMessage;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class SocketOrRecoveryFunction implements Function1 {

    public final int caseIndex;

    public final Object target;

    public SocketOrRecoveryFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return DecoderRecoveryDelegate.prepareForRetry((DecoderRecoveryDelegate) this.target, (Long) obj);
            default:
                return DefaultSocketManager.emitDequeuedAcknowledgement((DefaultSocketManager) this.target, (QueueReadyMessage) obj);
        }
    }
}
