/*
 * Dispatches a three-argument call to one of two static functions, chosen by the variant fixed at
 * construction. Variant 0 hands a Function2, an o and an Integer to renderContent, and any other
 * value forwards a purchase-restore event with its context chain and receiver to the telemetry
 * handler.
 */
package com.evtetec.reactions.view;

import androidx.compose.runtime.o;

import com.evtetec.omniture.OmnitureReceiver;
import com.evtetec.purchase.PurchaseRestoreAttemptedEvent;
import com.evtetec.telx.TelxContextChain;
import com.solrotix.fantasy.application.telemetry.OmnitureConfigurationKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentReactionViewLambda implements Function3 {
    public final int variant;

    public ContentReactionViewLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // No state other than variant is held, so one instance per variant can be reused. The
        // arguments must match the chosen branch, or the casts throw ClassCastException.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ContentReactionViewKt.renderContent((Function2) obj, (o) obj2, (Integer) obj3);
            default:
                return OmnitureConfigurationKt.handlePurchaseRestoreAttemptedEvent((PurchaseRestoreAttemptedEvent) obj, (TelxContextChain) obj2, (OmnitureReceiver) obj3);
        }
    }
}
