/*
 * Adapts a stored Function2 into a Kotlin one-argument callback that receives a throwable. The
 * selector, fixed at construction, decides which of two error routines gets the throwable along
 * with that Function2.
 */
package com.evtetec.mydisney.injection;

import androidx.glance.appwidget.t0;

import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Passes a throwable to one of two error handlers, chosen by the selector. */
public final class ThrowableHandler implements Function1 {
    public final Function2 function;
    public final int selector;

    public ThrowableHandler(int i, Function2 function2) {
        this.selector = i;
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object throwable) {
        // Selector 0 returns whatever the onboarding view-model error handler yields; any other
        // value takes the default branch, which always returns Unit.
        switch (this.selector) {
            case 0:
                Function2 function2 = this.function;
                return OnboardingViewModelModule.handleViewModelError(function2, (Throwable) throwable);
            default:
                Function2 state = this.function;
                Throwable error = (Throwable) throwable;
                // The throwable is passed twice, along with a literal label, the
                // ImageSelectorViewModel class and the stored Function2.
                t0.c(error, "throwable", ImageSelectorViewModel.class, state, error);
                return Unit.INSTANCE;
        }
    }
}
