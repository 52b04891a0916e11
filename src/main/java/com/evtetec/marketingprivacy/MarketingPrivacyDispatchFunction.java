/*
 * Function1 that pairs a captured target with a variant index. invoke casts the target to the type
 * that variant expects and calls a static helper with it and the argument. Variant 0 reports a
 * Throwable through MarketingPrivacyService, 1 maps a OneIdEvent through OnboardingResultFactory,
 * and any other value hands a Throwable to ObservabilityIdentifier.onRefreshError.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;
import com.evtetec.telx.id.ObservabilityIdentifier;

import kotlin.jvm.functions.Function1;

public final class MarketingPrivacyDispatchFunction implements Function1 {
    // Selects which function body invoke runs
    public final int variant;
    /**
     * Its runtime type must match the variant; a mismatch throws ClassCastException only when
     * invoke runs.
     */
    public final Object target;

    public MarketingPrivacyDispatchFunction(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MarketingPrivacyService.reportProfileUpdateError((MarketingPrivacyService) this.target, (Throwable) obj);
            case 1:
                return OnboardingResultFactory.registerLaterAfterOnboarding((OnboardingResultFactory) this.target, (OneIdEvent) obj);
            default:
                return ObservabilityIdentifier.onRefreshError((ObservabilityIdentifier) this.target, (Throwable) obj);
        }
    }
}
