/*
 * A stateless three-argument function for the onboarding content slot: it casts the content
 * Function2, the composer and the change value, then forwards them unchanged to
 * invokeOnboardingContent.
 */
package com.evtetec.mydisney.view;

import androidx.compose.runtime.o;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OnboardingViewSlot implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        o composer = (o) obj2;
        Integer changed = (Integer) obj3;
        return ComposableSingletons$OnboardingViewKt.invokeOnboardingContent(content, composer, changed);
    }
}
