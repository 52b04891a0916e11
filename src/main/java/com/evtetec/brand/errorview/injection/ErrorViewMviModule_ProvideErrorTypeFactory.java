/*
 * A Dagger factory that supplies the ErrorName for the screen. create fixes an ErrorViewMviModule
 * and a Bundle provider. Each get fetches the arguments Bundle and calls the static
 * provideErrorType, which lets the module map the Bundle to an ErrorName.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import com.evtetec.brand.errorview.ErrorName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorTypeFactory implements Factory<ErrorName> {
    private final ErrorViewMviModule module;

    private final Provider<Bundle> argumentsProvider;

    private ErrorViewMviModule_ProvideErrorTypeFactory(ErrorViewMviModule module, Provider<Bundle> provider) {
        this.module = module;
        this.argumentsProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorTypeFactory create(ErrorViewMviModule module, Provider<Bundle> provider) {
        return new ErrorViewMviModule_ProvideErrorTypeFactory(module, provider);
    }

    /**
     * The module's value goes through Preconditions.checkNotNullFromProvides before it is handed
     * out.
     */
    public static ErrorName provideErrorType(ErrorViewMviModule instance, Bundle bundle) {
        // Callers with their own module and Bundle can use this static path without a factory
        // instance.
        ErrorName name = instance.provideErrorType(bundle);
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public ErrorName get() {
        // Each call reads the Bundle and asks the module again, so nothing is cached.
        return provideErrorType(this.module, this.argumentsProvider.get());
    }
}
