/*
 * Adapts one of two callbacks to the Kotlin Function1 interface, choosing the target by a mode
 * fixed at construction. Mode 0 holds a connection manager and forwards a Pair to
 * DefaultEventEdgeConnectionManager.throwCapabilityMissing$lambda$11. Mode 1 holds a socket client
 * and forwards a Throwable to DefaultSocketClient.handleSendError. Both modes pass the same
 * captured envelope and transaction.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.eventedge.MessageEnvelope;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AuthChallengeErrorHandler implements Function1 {
    /**
     * Set only by whichever constructor is used: 0 routes invoke to the connection manager, 1 to
     * the socket client.
     */
    public final int methodType;
    public final MessageEnvelope envelope;
    public final ServiceTransaction transaction;
    /**
     * Holds either the connection manager or the socket client, and invoke casts it according to
     * methodType, so the two fields must stay in step.
     */
    public final Object udpHandler;

    public AuthChallengeErrorHandler(MessageEnvelope messageEnvelope, DefaultEventEdgeConnectionManager defaultEventEdgeConnectionManager,ServiceTransaction serviceTransaction){
        methodType = 0;

        this.envelope = messageEnvelope;
        this.udpHandler = defaultEventEdgeConnectionManager;
        this.transaction = serviceTransaction;
    }

    public AuthChallengeErrorHandler(ServiceTransaction serviceTransaction, DefaultSocketClient defaultSocketClient,MessageEnvelope envelope){
        methodType = 1;
        this.transaction = serviceTransaction;
        this.udpHandler = defaultSocketClient;
        this.envelope = envelope;
    }

    @Override
    public final Object invoke(Object p0) {

        switch (methodType){
            case (0):{
                // The argument must be a Pair here; any other type throws ClassCastException.
                return DefaultEventEdgeConnectionManager.throwCapabilityMissing$lambda$11(envelope, (DefaultEventEdgeConnectionManager)udpHandler, transaction, (Pair) p0);
            }
            // Any methodType other than 0 lands here, and only the second constructor produces
            // such a value.
            default:
                return DefaultSocketClient.handleSendError(transaction, (DefaultSocketClient) udpHandler, envelope, (Throwable) p0);
        }


    }
}
