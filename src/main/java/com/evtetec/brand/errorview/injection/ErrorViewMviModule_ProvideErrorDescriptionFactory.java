/*
 * A Dagger factory that supplies the error description String. It holds an ErrorViewMviModule and
 * a Bundle provider, both fixed by create. Each get hands the provided arguments Bundle to the
 * static provideErrorDescription, which delegates to the module and null-checks the text before
 * returning it.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorDescriptionFactory implements Factory<String> {
    private final ErrorViewMviModule module;

    /**
     * Read only inside get and never at construction, so the Bundle does not need to exist when
     * the factory is built.
     */
    private final Provider<Bundle> argumentsProvider;

    private ErrorViewMviModule_ProvideErrorDescriptionFactory(ErrorViewMviModule errorViewMviModule, Provider<Bundle> provider) {
        this.module = errorViewMviModule;
        this.argumentsProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorDescriptionFactory create(ErrorViewMviModule errorViewMviModule, Provider<Bundle> provider) {
        return new ErrorViewMviModule_ProvideErrorDescriptionFactory(errorViewMviModule, provider);
    }

    /**
     * The bundle is fetched fresh from the provider on every get, so a changed arguments bundle
     * yields a new description; Preconditions.checkNotNullFromProvides sees each value.
     */
    public static String provideErrorDescription(ErrorViewMviModule instance, Bundle bundle) {
        String errorDescription = instance.provideErrorDescription(bundle);
        // A null description from the module throws NullPointerException instead of being
        // injected.
        Preconditions.checkNotNullFromProvides(errorDescription);
        return errorDescription;
    }

    @Override
    public String get() {
        return provideErrorDescription(this.module, this.argumentsProvider.get());
    }
}
