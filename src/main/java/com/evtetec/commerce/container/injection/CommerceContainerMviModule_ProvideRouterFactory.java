/*
 * Adapts a CommerceContainerRouter into the MviRouter binding through the module's provideRouter
 * method. The static create call fixes the module and the router provider. Each get resolves a
 * router from that provider and runs the checked static method, so the module is asked again on
 * every call.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final Provider<CommerceContainerRouter> commerceRouterProvider;
    private final CommerceContainerMviModule module;

    private CommerceContainerMviModule_ProvideRouterFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<CommerceContainerRouter> commerceRouterProvider) {
        this.module = commerceContainerMviModule;
        this.commerceRouterProvider = commerceRouterProvider;
    }

    public static CommerceContainerMviModule_ProvideRouterFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<CommerceContainerRouter> commerceRouterProvider) {
        return new CommerceContainerMviModule_ProvideRouterFactory(commerceContainerMviModule, commerceRouterProvider);
    }

    /**
     * The module's result is handed to Preconditions.checkNotNullFromProvides before it is
     * returned. Keep that call in place if this method is edited.
     */
    public static MviRouter provideRouter(CommerceContainerMviModule commerceContainerMviModule, CommerceContainerRouter commerceContainerRouter) {
        MviRouter provideRouter = commerceContainerMviModule.provideRouter(commerceContainerRouter);
        Preconditions.checkNotNullFromProvides(provideRouter);
        return provideRouter;
    }

    @Override
    public MviRouter get() {
        // The router is fetched from its provider inside get. Whether the same router instance
        // comes back each time therefore depends on how that provider is scoped, not on this
        // class.
        return provideRouter(this.module, this.commerceRouterProvider.get());
    }
}
