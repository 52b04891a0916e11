/*
 * A Dagger factory that supplies the error code String. create pairs an ErrorViewMviModule with a
 * provider of the fragment arguments Bundle. Each get pulls the current Bundle and sends it
 * through the static provideErrorCode, which asks the module for the code and rejects a null
 * result.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorCodeFactory implements Factory<String> {
    private final ErrorViewMviModule module;

    private final Provider<Bundle> argumentsProvider;

    private ErrorViewMviModule_ProvideErrorCodeFactory(ErrorViewMviModule module, Provider<Bundle> provider) {
        this.module = module;
        this.argumentsProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorCodeFactory create(ErrorViewMviModule module, Provider<Bundle> provider) {
        return new ErrorViewMviModule_ProvideErrorCodeFactory(module, provider);
    }

    /**
     * Static entry point so generated components can call the module without building a factory;
     * the returned value is passed through Preconditions.checkNotNullFromProvides before return.
     */
    public static String provideErrorCode(ErrorViewMviModule instance, Bundle bundle) {
        String errorCode = instance.provideErrorCode(bundle);
        // A null code throws NullPointerException here, so a missing value fails at injection time
        // and never reaches the view.
        Preconditions.checkNotNullFromProvides(errorCode);
        return errorCode;
    }

    @Override
    public String get() {
        // Nothing is cached, so each call reads the bundle and asks the module again.
        return provideErrorCode(this.module, this.argumentsProvider.get());
    }
}
