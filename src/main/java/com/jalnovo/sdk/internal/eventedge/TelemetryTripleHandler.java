/*
 * Function1 adapter with two modes chosen by methodType, both using a captured transaction. Mode 0
 * treats the stored object as an EnvelopeBuffer and sends a Kotlin Triple through
 * EnvelopeBuffer.sendTelemetryEvents. Any other mode treats it as a DefaultTelemetryManager and
 * passes a String to processEventData.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class TelemetryTripleHandler implements Function1 {
    public final int methodType;
    public final ServiceTransaction transaction;
    /**
     * Stored from the constructor parameter named envelopeBuffer, though outside mode 0 it must be
     * a DefaultTelemetryManager; a mismatch throws ClassCastException in invoke.
     */
    public final Object callable;

    public TelemetryTripleHandler(Object envelopeBuffer,ServiceTransaction serviceTransaction, int methodType){
        this.methodType = methodType;
        this.callable =envelopeBuffer;
        this.transaction =serviceTransaction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (methodType){
            case 0:{
                return EnvelopeBuffer.sendTelemetryEvents(((EnvelopeBuffer)callable),this.transaction, (Triple) p0);
            }
            default:{
                // In this mode the argument must be a String, or the cast throws
                // ClassCastException before the telemetry manager is reached.
                String eventData = (String) p0;
                return DefaultTelemetryManager.processEventData(((DefaultTelemetryManager)callable),transaction,eventData);
            }
        }
    }
}
