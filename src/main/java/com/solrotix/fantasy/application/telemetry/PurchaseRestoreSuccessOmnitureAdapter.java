/*
 * Passes a purchase restore success event, context chain and Omniture receiver to the Omniture
 * restore success handler.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.purchase.PurchaseRestoreSuccessEvent;
import com.evtetec.telx.TelxContextChain;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class PurchaseRestoreSuccessOmnitureAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A value of the wrong type in any position throws ClassCastException before the handler
        // runs.
        return OmnitureConfigurationKt.handlePurchaseRestoreSuccessEvent(
            (PurchaseRestoreSuccessEvent) p1,
            (TelxContextChain) p2,
            (OmnitureReceiver) p3
        );
    }
}
