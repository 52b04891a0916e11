/*
 * Lets one stored Function1 serve as an RxJava Predicate or Function by forwarding to static
 * methods in other modules. The variant set at construction picks the apply target, while test
 * ignores it and always forwards to CommerceContainerMviModule. Each branch casts target to a
 * narrower type, so a mismatched variant and target pair fails with ClassCastException on the
 * first call rather than at construction.
 */
package com.evtetec.commerce.container.injection;

import androidx.compose.ui.text.g0;

import com.fentatia.player.delegates.ResultMapperFunction;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsListMapper;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;
import com.evtetec.webapp.core.lifecycle.WebAppLifetime;
import com.evtetec.webapp.core.lifecycle.WebAppLifetimeCallback;
import com.jalnovo.sdk.internal.eventedge.EnvelopeBuffer;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;
import com.jalnovo.sdk.internal.telemetry.TelemetryCallback;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateFunctionAdapter implements Predicate, Function {
    // Selects which wrapped call apply makes.
    public final int variant;
    public final Function1 target;

    public PredicateFunctionAdapter(Function1 function, int i) {
        this.variant = i;
        this.target = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Variants 1, 2 and 3 pick SubscriptionsResultFactory, WebAppLifetime and EnvelopeBuffer;
        // any other value, 0 and negatives included, falls to DefaultTelemetryManager.
        switch (this.variant) {
            case 1:
                return SubscriptionsResultFactory.loadResultFunction$lambda$6((SubscriptionsListMapper) this.target, obj);
            case 2:
                return WebAppLifetime.applyLifetimeCallback((WebAppLifetimeCallback) this.target, obj);
            case 3:
                return EnvelopeBuffer.applyCompletableFunction((g0) this.target, obj);
            default:
                return DefaultTelemetryManager.applyTelemetryCallback((TelemetryCallback) this.target, obj);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The predicate result comes only from the delegate, which receives the target as a
        // ResultMapperFunction and the tested item.
        return CommerceContainerMviModule.AuthPredicate$lambda$5((ResultMapperFunction) this.target, obj);
    }
}
