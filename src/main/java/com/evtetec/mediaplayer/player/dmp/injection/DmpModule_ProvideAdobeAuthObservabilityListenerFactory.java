/*
 * Dagger factory that builds an AuthEventListener by passing a SignpostManager to
 * DmpModule.provideAdobeAuthObservabilityListener. get() resolves the manager from its provider on
 * each call and delegates to the static method. That method checks the module's result before
 * returning it, so a listener is built on every call without caching.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.auth.adobe.core.observability.AuthEventListener;
import com.solrotix.framework.insights.signpostmanager.SignpostManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideAdobeAuthObservabilityListenerFactory implements Factory<AuthEventListener> {
    private final DmpModule module;
    /**
     * Resolved only inside get(), so creating the factory does not create a SignpostManager.
     */
    private final Provider<SignpostManager> signpostManagerProvider;

    private DmpModule_ProvideAdobeAuthObservabilityListenerFactory(DmpModule dmpModule, Provider<SignpostManager> provider) {
        this.module = dmpModule;
        this.signpostManagerProvider = provider;
    }

    @Override
    public AuthEventListener get() {
        // Every call resolves the manager and asks the module for a listener again.
        return provideAdobeAuthObservabilityListener(this.module, this.signpostManagerProvider.get());
    }

    public static DmpModule_ProvideAdobeAuthObservabilityListenerFactory create(DmpModule module, Provider<SignpostManager> signpostManagerProvider) {
        return new DmpModule_ProvideAdobeAuthObservabilityListenerFactory(module, signpostManagerProvider);
    }

    public static AuthEventListener provideAdobeAuthObservabilityListener(DmpModule module, SignpostManager signpostManager) {
        AuthEventListener listener = module.provideAdobeAuthObservabilityListener(signpostManager);
        // The listener goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(listener);
        return listener;
    }
}
