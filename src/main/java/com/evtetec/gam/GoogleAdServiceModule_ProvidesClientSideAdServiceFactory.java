/*
 * Dagger factory that yields a ClientSideAdService by passing the Application and
 * ClientSideAdPrivacy, read from their providers, to
 * GoogleAdServiceModule.providesClientSideAdService. get reads both providers and calls the module
 * again on each call, with no caching in this class. The static method lets generated code call
 * the module directly without a factory instance.
 */
package com.evtetec.gam;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAdServiceModule_ProvidesClientSideAdServiceFactory implements Factory<ClientSideAdService> {
    private final GoogleAdServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ClientSideAdPrivacy> clientSideAdPrivacyProvider;

    public GoogleAdServiceModule_ProvidesClientSideAdServiceFactory(GoogleAdServiceModule googleAdServiceModule, Provider<Application> applicationProvider, Provider<ClientSideAdPrivacy> clientSideAdPrivacyProvider) {
        this.module = googleAdServiceModule;
        this.applicationProvider = applicationProvider;
        this.clientSideAdPrivacyProvider = clientSideAdPrivacyProvider;
    }

    @Override
    public ClientSideAdService get() {
        // Providers are read in parameter order, application first, then privacy settings.
        return providesClientSideAdService(this.module, this.applicationProvider.get(), this.clientSideAdPrivacyProvider.get());
    }

    public static GoogleAdServiceModule_ProvidesClientSideAdServiceFactory create(GoogleAdServiceModule googleAdServiceModule, Provider<Application> applicationProvider, Provider<ClientSideAdPrivacy> clientSideAdPrivacyProvider) {
        return new GoogleAdServiceModule_ProvidesClientSideAdServiceFactory(googleAdServiceModule, applicationProvider, clientSideAdPrivacyProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
     * of letting null reach an injection site.
     */
    public static ClientSideAdService providesClientSideAdService(GoogleAdServiceModule googleAdServiceModule, Application application, ClientSideAdPrivacy clientSideAdPrivacy) {
        ClientSideAdService service = googleAdServiceModule.providesClientSideAdService(application, clientSideAdPrivacy);
        // Preconditions.checkNotNullFromProvides is applied to the result before it is returned;
        // the same check follows the server-side provision.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
