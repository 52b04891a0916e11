package com.evtetec.purchase;

import com.jalnovo.sdk.eventedge.ValidationBuffer;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state besides kind, so instances with equal kind behave the same.
 */
public final class DispatchFunction implements Function1 {
    // Selects which function invoke() applies: 0 for the connect error handler, anything else for the boolean result.
    public final int kind;

    public DispatchFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Boolean for non-zero kinds and a Throwable for kind 0, or the
        // cast throws.
        switch (this.kind) {
            default: {
                return ValidationBuffer.ignoreBooleanResult((Boolean)p1);
            }
            case 0: 
        }
        return FentatiaPurchaseProvider.logConnectError((Throwable)p1);
    }
}
