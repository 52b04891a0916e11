/*
 * Binds an ESPNPaywallRepository and a CommerceAnalytics at construction. A later two-argument
 * call with a Flow and a list of paywall handlers then builds a container through
 * generateContainer. The two-argument apply in CardBinderFunction routes through this type.
 */
package com.evtetec.commerce.espn;

import com.evtetec.api.commerce.model.Flow;
import com.evtetec.purchase.CommerceAnalytics;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FlowListFunction implements Function2 {
    public final ESPNPaywallRepository repository;
    public final CommerceAnalytics analytics;

    public FlowListFunction(ESPNPaywallRepository repository, CommerceAnalytics analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object flowValue, Object handlersValue) {
        // If the arguments arrive in the other order or with other types, these casts throw
        // ClassCastException.
        Flow flow = (Flow) flowValue;
        List paywallHandlers = (List) handlersValue;
        return ESPNPaywallRepository.generateContainer(
            repository,
            analytics,
            flow,
            paywallHandlers
        );
    }
}
