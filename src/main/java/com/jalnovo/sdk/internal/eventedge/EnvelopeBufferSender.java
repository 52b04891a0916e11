/*
 * Function1 adapter that binds an EnvelopeBuffer, a transaction and a queue name. On invoke it
 * casts its argument to String and passes all four values to EnvelopeBuffer.sendToQueue, returning
 * that result.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class EnvelopeBufferSender implements Function1 {
    public final EnvelopeBuffer instance;
    public final ServiceTransaction transaction;
    /**
     * Taken from the constructor parameter queRef and fixed for the adapter's lifetime.
     */
    public final String queueName;



    public EnvelopeBufferSender(EnvelopeBuffer envelopeBuffer,ServiceTransaction serviceTransaction,String queRef){
        this.instance=envelopeBuffer;
        this.transaction=serviceTransaction;
        this.queueName=queRef;
    }

    @Override
    public final Object invoke(Object obj) {
        return EnvelopeBuffer.sendToQueue(this.instance,this.transaction,this.queueName, (String) obj);
    }
}
