/*
 * A Dagger factory that supplies the MviRouter for the error view. Unlike its Bundle-based
 * siblings, it takes its input from an ErrorDependencies provider. create fixes the module and
 * that provider. Each get fetches the dependencies and passes them through the static
 * provideErrorRouter, which null-checks the router the module builds.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorDependencies;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewMviModule_ProvideErrorRouterFactory implements Factory<MviRouter> {
    private final ErrorViewMviModule module;

    /**
     * The router is built from these dependencies alone and does not use the arguments Bundle.
     */
    private final Provider<ErrorDependencies> dependenciesProvider;

    private ErrorViewMviModule_ProvideErrorRouterFactory(ErrorViewMviModule module, Provider<ErrorDependencies> provider) {
        this.module = module;
        this.dependenciesProvider = provider;
    }

    public static ErrorViewMviModule_ProvideErrorRouterFactory create(ErrorViewMviModule module, Provider<ErrorDependencies> provider) {
        return new ErrorViewMviModule_ProvideErrorRouterFactory(module, provider);
    }

    /**
     * The dependencies come from their provider on each get call, and the router is passed through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static MviRouter provideErrorRouter(ErrorViewMviModule instance, ErrorDependencies errorDependencies) {
        MviRouter router = instance.provideErrorRouter(errorDependencies);
        // A null router throws NullPointerException here, before anything can use it to navigate.
        Preconditions.checkNotNullFromProvides(router);
        return router;
    }

    @Override
    public MviRouter get() {
        return provideErrorRouter(this.module, this.dependenciesProvider.get());
    }
}
