/*
 * A Dagger factory that supplies the ErrorFragmentConfiguration. The module and a provider of the
 * arguments Bundle are set once through create. On each get the provider yields the Bundle, and
 * the static provideErrorFragmentConfiguration asks the module to turn it into a configuration
 * that must not be null.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorFragmentConfigurationFactory implements Factory<ErrorFragmentConfiguration> {
    private final ErrorViewMviModule module;

    private final Provider<Bundle> argumentsProvider;

    private ErrorViewMviModule_ProvideErrorFragmentConfigurationFactory(ErrorViewMviModule module, Provider<Bundle> provider) {
        this.module = module;
        this.argumentsProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorFragmentConfigurationFactory create(ErrorViewMviModule module, Provider<Bundle> provider) {
        return new ErrorViewMviModule_ProvideErrorFragmentConfigurationFactory(module, provider);
    }

    /**
     * Callers that already hold a module and a Bundle can call this directly and skip building a
     * factory.
     */
    public static ErrorFragmentConfiguration provideErrorFragmentConfiguration(ErrorViewMviModule instance, Bundle bundle) {
        ErrorFragmentConfiguration configuration = instance.provideErrorFragmentConfiguration(bundle);
        // Throws NullPointerException if the module gives null, so a Bundle without a usable
        // configuration fails here.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }

    @Override
    public ErrorFragmentConfiguration get() {
        // The Bundle is looked up fresh on every call, and the result is not memoised.
        return provideErrorFragmentConfiguration(this.module, this.argumentsProvider.get());
    }
}
