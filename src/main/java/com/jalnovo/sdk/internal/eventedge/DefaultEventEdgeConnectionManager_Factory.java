/*
 * Dagger factory for DefaultEventEdgeConnectionManager. The manager depends on configuration,
 * socket and HTTP envelope managers, an event filter cache, a subject updater, access tokens, a
 * session reference table and a connection upgrade timer. create() and the constructor only store
 * ten providers. Each get() resolves eight of them and passes the ServiceTransaction and
 * SessionInfoExtension providers through unresolved. The manager can therefore read the current
 * transaction and session info when it needs them, rather than values fixed at construction.
 * newInstance accepts the same ten arguments in resolved form.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.sockets.EventSubjectUpdater;
import com.jalnovo.sdk.internal.sockets.SocketManager;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEventEdgeConnectionManager_Factory implements Factory<DefaultEventEdgeConnectionManager> {
    private final Provider<AccessTokenProvider> accessTokenProvider;
    private final Provider<ConnectionUpgradeTimer> connectionUpgradeTimerProvider;
    private final Provider<RxConfigurationProvider> configurationProvider;
    private final Provider<EventEdgeFilterCache> eventFilterCacheProvider;
    private final Provider<HttpEnvelopeManager> httpEnvelopeManagerProvider;
    private final Provider<SessionInfoExtension> sessionInfoProvider;
    private final Provider<SessionReferenceTable> sessionReferenceTableProvider;
    private final Provider<SocketManager> socketManagerProvider;
    private final Provider<EventSubjectUpdater> subjectUpdaterProvider;
    private final Provider<ServiceTransaction> transactionProvider;

    /**
     * Fields are assigned by parameter position, not by their declaration order. The positional
     * order is configuration, socket manager, HTTP envelope manager, filter cache, transaction,
     * subject updater, session info, access token, reference table, upgrade timer. create() and
     * newInstance use this same order.
     */
    public DefaultEventEdgeConnectionManager_Factory(Provider<RxConfigurationProvider> provider, Provider<SocketManager> provider2, Provider<HttpEnvelopeManager> provider3, Provider<EventEdgeFilterCache> provider4, Provider<ServiceTransaction> provider5, Provider<EventSubjectUpdater> provider6, Provider<SessionInfoExtension> provider7, Provider<AccessTokenProvider> provider8, Provider<SessionReferenceTable> provider9, Provider<ConnectionUpgradeTimer> provider10) {
        this.configurationProvider = provider;
        this.socketManagerProvider = provider2;
        this.httpEnvelopeManagerProvider = provider3;
        this.eventFilterCacheProvider = provider4;
        this.transactionProvider = provider5;
        this.subjectUpdaterProvider = provider6;
        this.sessionInfoProvider = provider7;
        this.accessTokenProvider = provider8;
        this.sessionReferenceTableProvider = provider9;
        this.connectionUpgradeTimerProvider = provider10;
    }

    public static DefaultEventEdgeConnectionManager_Factory create(Provider<RxConfigurationProvider> provider, Provider<SocketManager> provider2, Provider<HttpEnvelopeManager> provider3, Provider<EventEdgeFilterCache> provider4, Provider<ServiceTransaction> provider5, Provider<EventSubjectUpdater> provider6, Provider<SessionInfoExtension> provider7, Provider<AccessTokenProvider> provider8, Provider<SessionReferenceTable> provider9, Provider<ConnectionUpgradeTimer> provider10) {
        return new DefaultEventEdgeConnectionManager_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * The fifth and seventh parameters are Provider types, unlike the rest, so a resolved
     * ServiceTransaction or SessionInfoExtension cannot be passed in those positions.
     */
    public static DefaultEventEdgeConnectionManager newInstance(RxConfigurationProvider rxConfigurationProvider, SocketManager socketManager, HttpEnvelopeManager httpEnvelopeManager, EventEdgeFilterCache eventEdgeFilterCache, Provider<ServiceTransaction> provider, EventSubjectUpdater eventSubjectUpdater, Provider<SessionInfoExtension> provider2, AccessTokenProvider accessTokenProvider2, SessionReferenceTable sessionReferenceTable, ConnectionUpgradeTimer connectionUpgradeTimer) {
        return new DefaultEventEdgeConnectionManager(rxConfigurationProvider, socketManager, httpEnvelopeManager, eventEdgeFilterCache, provider, eventSubjectUpdater, provider2, accessTokenProvider2, sessionReferenceTable, connectionUpgradeTimer);
    }

    @Override
    public DefaultEventEdgeConnectionManager get() {
        // Java evaluates arguments left to right, so the eight providers are called in this order
        // and their objects exist before the manager does. The two passed as providers are left
        // for the manager to call. If any provider throws, no manager is built.
        return newInstance(this.configurationProvider.get(), this.socketManagerProvider.get(), this.httpEnvelopeManagerProvider.get(), this.eventFilterCacheProvider.get(), this.transactionProvider, this.subjectUpdaterProvider.get(), this.sessionInfoProvider, this.accessTokenProvider.get(), this.sessionReferenceTableProvider.get(), this.connectionUpgradeTimerProvider.get());
    }
}
