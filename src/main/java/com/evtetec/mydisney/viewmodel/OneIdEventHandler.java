/*
 * Binds an OnboardingResultFactory into a one-argument callback: each OneIdEvent it receives is
 * passed, together with that factory, to loginAfterOnboarding, and that result is returned.
 */
package com.evtetec.mydisney.viewmodel;

import com.evtetec.mydisney.OneIdEvent;

import kotlin.jvm.functions.Function1;

public final class OneIdEventHandler implements Function1 {
    public final OnboardingResultFactory factory;

    public OneIdEventHandler(OnboardingResultFactory onboardingResultFactory) {
        this.factory = onboardingResultFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException.
        OneIdEvent event = (OneIdEvent) obj;
        return OnboardingResultFactory.loginAfterOnboarding(this.factory, event);
    }
}
