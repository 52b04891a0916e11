/*
 * Adapts three unrelated single-argument calls to Kotlin's Function1 so one class can serve in
 * place of several lambdas. The target and selector fixed at construction decide which call invoke
 * makes and how it casts its argument.
 */
package com.evtetec.webapp.service.config;

import com.evtetec.webapp.service.api.config.model.WebAppConfig;
import com.jalnovo.sdk.internal.media.DefaultStreamSampler;

import kotlin.jvm.functions.Function1;
import kotlin.text.g$b;

public final class DispatchingFunction implements Function1 {
    public final int selector;
    public final Object target;

    public DispatchingFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    // The selector picks which wrapped call receives the argument.
    @Override
    public final Object invoke(Object p1) {
        switch (selector) {
            case 0: {
                return WebAppConfigService.broadcastConfig((WebAppConfigService) target, (WebAppConfig) p1);
            }
            case 1: {
                return DefaultStreamSampler.onSampleTick((DefaultStreamSampler) target, (Long) p1);
            }
            // Every selector other than 0 or 1 lands here, so target must be a g$b and the
            // argument an Integer, or the casts throw ClassCastException.
            default: {
                return ((g$b) target).f((Integer) p1);
            }
        }
    }
}
