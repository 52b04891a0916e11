/*
 * A Dagger factory that supplies the first ErrorIntent. It needs nothing but the module itself.
 * Each get calls the static provideInitialIntent, which asks the module and null-checks the
 * result.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.view.ErrorIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorViewMviModule_ProvideInitialIntentFactory implements Factory<ErrorIntent> {
    private final ErrorViewMviModule module;

    private ErrorViewMviModule_ProvideInitialIntentFactory(ErrorViewMviModule errorViewMviModule) {
        this.module = errorViewMviModule;
    }

    public static ErrorViewMviModule_ProvideInitialIntentFactory create(ErrorViewMviModule errorViewMviModule) {
        return new ErrorViewMviModule_ProvideInitialIntentFactory(errorViewMviModule);
    }

    public static ErrorIntent provideInitialIntent(ErrorViewMviModule instance) {
        ErrorIntent intent = instance.provideInitialIntent();
        // Throws NullPointerException if the module yields no intent.
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }

    @Override
    public ErrorIntent get() {
        // No caching, so each call asks the module for the intent again.
        return provideInitialIntent(this.module);
    }
}
