/*
 * Passes a signpost breadcrumb event, with its context chain and Insights receiver, to the
 * Insights breadcrumb handler and returns its result.
 */
package com.solrotix.fantasy.application.telemetry;

import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.insights.receiver.InsightsReceiver;
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBreadcrumbEvent;

import kotlin.jvm.functions.Function3;

// Function3 adapter that forwards its arguments to a Kotlin top-level handler.
public final class InsightsSignpostBreadcrumbAdapter implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Callers must supply the three values in this order, or a ClassCastException is thrown.
        return InsightsConfigurationKt.handleInsightsSignpostBreadcrumbEvent(
            (InsightsSignpostBreadcrumbEvent) p1,
            (TelxContextChain) p2,
            (InsightsReceiver) p3
        );
    }
}
