/*
 * A Kotlin one-argument mapper whose selector picks between the onboarding error pass-through for
 * an Observable and a sink's onError for a throwable.
 */
package com.evtetec.mydisney.repository;

import com.jalnovo.sdk.internal.android.sinks.DustEdgeSink;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public final int selector;

    public ResultMapper(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 reaches the Observable branch; every other selector treats the argument as a
        // Throwable.
        switch (this.selector) {
            case 0:
                Observable stream = (Observable) obj;
                return OnboardingIdentityProvider.errorPassThrough(stream);
            default:
                Throwable error = (Throwable) obj;
                return DustEdgeSink.onError(error);
        }
    }
}
