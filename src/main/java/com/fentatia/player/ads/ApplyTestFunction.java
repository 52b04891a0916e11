/*
 * Lets one stored Kotlin Function1 serve two RxJava callback shapes, a mapping apply and a boolean
 * test. Each call hands the stored function and the incoming item to a static helper that does the
 * real work.
 */
package com.fentatia.player.ads;

import com.evtetec.marketingprivacy.MarketingPrivacyDispatchFunction;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ApplyTestFunction implements io.reactivex.functions.n, Function {
    public final Function1 function;

    public ApplyTestFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        // Throws ClassCastException unless the wrapped function is a
        // MarketingPrivacyDispatchFunction.
        return OnboardingResultFactory.flatMapRegisterLaterEvent((MarketingPrivacyDispatchFunction) this.function, p0);
    }

    @Override // io.reactivex.functions.n
    public final boolean test(Object p0) {
        return InsertionEvents.invokeAdTimePredicate((androidx.compose.foundation.text.f0) this.function, p0);
    }
}
