/*
 * Function1 adapter that passes a Boolean to one of two mapBooleanResult methods, chosen by
 * methodType: 0 selects EnvelopeBuffer, and any other value selects DustEventBuffer.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import kotlin.jvm.functions.Function1;

public final class BooleanResultMapper implements Function1 {
    public final int methodType;

    public BooleanResultMapper(int methodType) {
        this.methodType = methodType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch ( methodType){
            case 0:{
                // The input is cast to Boolean, so a non-Boolean argument throws
                // ClassCastException.
                return EnvelopeBuffer.mapBooleanResult((Boolean)p0);
            }
            default:{
                return DustEventBuffer.mapBooleanResult((Boolean)p0);
            }
        }
    }
}
