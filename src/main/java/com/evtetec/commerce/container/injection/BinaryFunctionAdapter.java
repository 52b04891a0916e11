/*
 * Wraps one stored function object so it can be passed where RxJava expects a Function or
 * BiFunction, forwarding each call to a static method elsewhere. The variant fixed at construction
 * picks the one-argument target, while the two-argument apply ignores it and always goes to
 * SubscriptionsResultFactory. Each branch casts the function to its own type, so variant and
 * function must be built as a matching pair.
 */
package com.evtetec.commerce.container.injection;

import androidx.compose.ui.text.m0;

import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class BinaryFunctionAdapter implements Function, BiFunction {
    // Selects which wrapped call apply makes.
    public final int variant;
    /**
     * Typed only as kotlin.Function so one field can hold every type the branches cast it to.
     */
    public final kotlin.Function function;

    public BinaryFunctionAdapter(kotlin.Function function, int i) {
        this.variant = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Variant 0 goes to CommerceContainerMviModule with the function as a ServicesMapper;
        // every other value, for example 1, goes to DefaultTelemetryManager with it as a
        // Function1.
        switch (this.variant) {
            case 0:
                return CommerceContainerMviModule.newIntentObservable$lambda$18((ServicesMapper) this.function, obj);
            default:
                return DefaultTelemetryManager.mapServices$lambda$26(obj, (Function1) this.function);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        return SubscriptionsResultFactory.twoArgResult$lambda$12((m0) this.function, first, second);
    }
}
