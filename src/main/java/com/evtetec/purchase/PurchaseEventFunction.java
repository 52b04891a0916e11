/*
 * Wraps FentatiaPurchaseProvider.isNotUnknownEvent as a Function1, casting each argument to
 * PurchaseEvent.
 */
package com.evtetec.purchase;

import kotlin.jvm.functions.Function1;

public final class PurchaseEventFunction implements Function1 {
    public PurchaseEventFunction() {
    }

    @Override
    public final Object invoke(Object purchaseEvent) {
        return FentatiaPurchaseProvider.isNotUnknownEvent((PurchaseEvent)purchaseEvent);
    }
}
