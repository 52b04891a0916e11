/*
 * Casts an account payment success event, context chain and Omniture receiver from untyped
 * arguments and hands them to the Omniture handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.paywall.accounthold.event.UpdateAccountPaymentSuccessEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class AccountPaymentSuccessOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Argument order matters: a value of the wrong type in any position throws
        // ClassCastException here.
        return OmnitureConfigurationKt.handleUpdateAccountPaymentSuccessEvent(
            (UpdateAccountPaymentSuccessEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
