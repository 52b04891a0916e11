/*
 * Dagger factory for DefaultEventEdgeManager. The manager combines the connection manager, three
 * processors (token refresh, refresh-token exchange, age verification), the session reference
 * table, envelope storage, configuration, access tokens, a session info updater and the extension
 * registry. The constructor and create() store twelve providers without calling any. On each
 * get(), ten are resolved, while the ServiceTransaction and SessionInfoExtension providers are
 * passed unresolved so the manager obtains the current transaction and session info on demand.
 * newInstance takes the same twelve arguments in resolved form.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.session.SessionInfoUpdater;
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor;
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor;
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.ExtensionRegistry;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEventEdgeManager_Factory implements Factory<DefaultEventEdgeManager> {
    private final Provider<AccessTokenProvider> accessTokenProvider;
    private final Provider<AgeVerificationEventProcessor> ageVerificationEventProcessorProvider;
    private final Provider<RxConfigurationProvider> configurationProvider;
    private final Provider<EnvelopeStorage> envelopeStorageProvider;
    private final Provider<ExchangeRefreshTokenEventProcessor> exchangeRefreshTokenEventProcessorProvider;
    private final Provider<ExtensionRegistry> extensionRegistryProvider;
    private final Provider<SessionInfoExtension> sessionInfoProvider;
    private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;
    private final Provider<SessionReferenceTable> sessionReferenceTableProvider;
    private final Provider<TokenRefreshEventProcessor> tokenRefreshEventProcessorProvider;
    private final Provider<EventEdgeConnectionManager> eventEdgeConnectionManagerProvider;
    private final Provider<ServiceTransaction> transactionProvider;

    /**
     * Parameter position, not field declaration order, decides where each provider lands. The
     * first argument is the transaction provider and the second is the connection manager,
     * matching create() and newInstance.
     */
    public DefaultEventEdgeManager_Factory(Provider<ServiceTransaction> provider, Provider<EventEdgeConnectionManager> provider2, Provider<TokenRefreshEventProcessor> provider3, Provider<ExchangeRefreshTokenEventProcessor> provider4, Provider<AgeVerificationEventProcessor> provider5, Provider<SessionReferenceTable> provider6, Provider<EnvelopeStorage> provider7, Provider<RxConfigurationProvider> provider8, Provider<SessionInfoExtension> provider9, Provider<AccessTokenProvider> provider10, Provider<SessionInfoUpdater> provider11, Provider<ExtensionRegistry> provider12) {
        this.transactionProvider = provider;
        this.eventEdgeConnectionManagerProvider = provider2;
        this.tokenRefreshEventProcessorProvider = provider3;
        this.exchangeRefreshTokenEventProcessorProvider = provider4;
        this.ageVerificationEventProcessorProvider = provider5;
        this.sessionReferenceTableProvider = provider6;
        this.envelopeStorageProvider = provider7;
        this.configurationProvider = provider8;
        this.sessionInfoProvider = provider9;
        this.accessTokenProvider = provider10;
        this.sessionInfoUpdaterProvider = provider11;
        this.extensionRegistryProvider = provider12;
    }

    public static DefaultEventEdgeManager_Factory create(Provider<ServiceTransaction> provider, Provider<EventEdgeConnectionManager> provider2, Provider<TokenRefreshEventProcessor> provider3, Provider<ExchangeRefreshTokenEventProcessor> provider4, Provider<AgeVerificationEventProcessor> provider5, Provider<SessionReferenceTable> provider6, Provider<EnvelopeStorage> provider7, Provider<RxConfigurationProvider> provider8, Provider<SessionInfoExtension> provider9, Provider<AccessTokenProvider> provider10, Provider<SessionInfoUpdater> provider11, Provider<ExtensionRegistry> provider12) {
        return new DefaultEventEdgeManager_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * The Provider-typed parameters are first and ninth; every other argument must already be
     * resolved.
     */
    public static DefaultEventEdgeManager newInstance(Provider<ServiceTransaction> provider, EventEdgeConnectionManager eventEdgeConnectionManager, TokenRefreshEventProcessor tokenRefreshEventProcessor, ExchangeRefreshTokenEventProcessor exchangeRefreshTokenEventProcessor, AgeVerificationEventProcessor ageVerificationEventProcessor, SessionReferenceTable sessionReferenceTable, EnvelopeStorage envelopeStorage, RxConfigurationProvider rxConfigurationProvider, Provider<SessionInfoExtension> provider2, AccessTokenProvider accessTokenProvider2, SessionInfoUpdater sessionInfoUpdater, ExtensionRegistry extensionRegistry) {
        // The manager is built from exactly the values passed in and nothing is cached, so each
        // call yields a new DefaultEventEdgeManager.
        DefaultEventEdgeManager defaultEventEdgeManager = new DefaultEventEdgeManager(provider, eventEdgeConnectionManager, tokenRefreshEventProcessor, exchangeRefreshTokenEventProcessor, ageVerificationEventProcessor, sessionReferenceTable, envelopeStorage, rxConfigurationProvider, provider2, accessTokenProvider2, sessionInfoUpdater, extensionRegistry);
        return defaultEventEdgeManager;
    }

    @Override
    public DefaultEventEdgeManager get() {
        // Arguments are evaluated left to right, so the connection manager is requested first and
        // the extension registry last. If a provider throws, no manager is built, but objects
        // created by earlier providers in the list may already exist.
        return newInstance(this.transactionProvider, this.eventEdgeConnectionManagerProvider.get(), this.tokenRefreshEventProcessorProvider.get(), this.exchangeRefreshTokenEventProcessorProvider.get(), this.ageVerificationEventProcessorProvider.get(), this.sessionReferenceTableProvider.get(), this.envelopeStorageProvider.get(), this.configurationProvider.get(), this.sessionInfoProvider, this.accessTokenProvider.get(), this.sessionInfoUpdaterProvider.get(), this.extensionRegistryProvider.get());
    }
}
