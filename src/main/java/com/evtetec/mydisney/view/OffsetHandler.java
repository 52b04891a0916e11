/*
 * A stateless one-argument function that casts its input and returns the result of mapOffset.
 */
package com.evtetec.mydisney.view;

import kotlin.jvm.functions.Function1;

public final class OffsetHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OnboardingView$View$1$1.mapOffset((androidx.compose.ui.geometry.e) obj);
    }
}
