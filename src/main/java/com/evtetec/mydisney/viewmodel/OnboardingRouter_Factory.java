/*
 * A Dagger factory that creates an OnboardingRouter from a single handler provider: create wraps
 * the provider, and each get resolves the handler and constructs a new router.
 */
package com.evtetec.mydisney.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingRouter_Factory implements Factory<OnboardingRouter> {
    private final Provider<OnboardingRouterHandler> handlerProvider;

    private OnboardingRouter_Factory(Provider<OnboardingRouterHandler> provider) {
        this.handlerProvider = provider;
    }

    public static OnboardingRouter_Factory create(Provider<OnboardingRouterHandler> handlerProvider) {
        return new OnboardingRouter_Factory(handlerProvider);
    }

    /**
     * Also usable directly when a handler is already at hand, bypassing the provider.
     */
    public static OnboardingRouter newInstance(OnboardingRouterHandler handler) {
        return new OnboardingRouter(handler);
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public OnboardingRouter get() {
        return newInstance(this.handlerProvider.get());
    }
}
