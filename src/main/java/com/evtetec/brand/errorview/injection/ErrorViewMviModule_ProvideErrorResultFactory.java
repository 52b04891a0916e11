/*
 * A Dagger factory that supplies the integer error result. create stores the module and a provider
 * of the arguments Bundle. On each get the Bundle is fetched and passed to the static
 * provideErrorResult, which returns the module's value unchanged.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorResultFactory implements Factory<Integer> {
    private final ErrorViewMviModule module;

    /**
     * Queried once for each get call, right before the module is asked.
     */
    private final Provider<Bundle> argumentsProvider;

    private ErrorViewMviModule_ProvideErrorResultFactory(ErrorViewMviModule module, Provider<Bundle> provider) {
        this.module = module;
        this.argumentsProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorResultFactory create(ErrorViewMviModule module, Provider<Bundle> provider) {
        return new ErrorViewMviModule_ProvideErrorResultFactory(module, provider);
    }

    /**
     * Returns a primitive int, so unlike the sibling factories there is no
     * Preconditions.checkNotNullFromProvides step; get boxes it into an Integer.
     */
    public static int provideErrorResult(ErrorViewMviModule instance, Bundle bundle) {
        return instance.provideErrorResult(bundle);
    }

    @Override
    public Integer get() {
        // Each call reads the Bundle again and asks the module again, so no value is kept between
        // calls.
        return provideErrorResult(this.module, this.argumentsProvider.get());
    }
}
