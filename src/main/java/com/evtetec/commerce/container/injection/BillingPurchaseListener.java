/*
 * Adapts two unrelated callbacks onto static methods elsewhere: purchase updates go to
 * CommerceContainerMviModule, and each RxJava Function input goes to DefaultTelemetryManager.
 */
package com.evtetec.commerce.container.injection;

import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;

import io.reactivex.functions.Function;

import java.util.List;

public final class BillingPurchaseListener implements Function {
    public final void onPurchasesUpdated(com.android.billingclient.api.d billingResult, List list) {
        CommerceContainerMviModule.onPurchasesUpdated$lambda$23(billingResult, list);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The input must be a Throwable; any other type fails the cast with ClassCastException
        // before the delegate runs.
        return DefaultTelemetryManager.sam$io_reactivex_functions_Function$0$1((Throwable) obj);
    }
}
