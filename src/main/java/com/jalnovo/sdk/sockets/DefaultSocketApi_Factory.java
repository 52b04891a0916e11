/*
 * Builds DefaultSocketApi instances for the dependency graph from three providers held since
 * construction. get() resolves only the SocketManager up front and passes the transaction and
 * session-info providers on unresolved, so DefaultSocketApi decides when to fetch those.
 * newInstance is the static path for callers that already hold a resolved SocketManager.
 */
package com.jalnovo.sdk.sockets;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.sockets.SocketManager;
import com.jalnovo.sdk.session.SessionInfoExtension;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DefaultSocketApi_Factory implements Factory<DefaultSocketApi> {
    private final Provider<ServiceTransaction> transactionProvider;
    private final Provider<SocketManager> socketManagerProvider;
    private final Provider<SessionInfoExtension> sessionInfoProvider;

    public DefaultSocketApi_Factory(Provider<ServiceTransaction> transactionProvider, Provider<SocketManager> socketManagerProvider, Provider<SessionInfoExtension> sessionInfoProvider) {
        this.transactionProvider = transactionProvider;
        this.socketManagerProvider = socketManagerProvider;
        this.sessionInfoProvider = sessionInfoProvider;
    }

    public static DefaultSocketApi_Factory create(Provider<ServiceTransaction> transactionProvider, Provider<SocketManager> socketManagerProvider, Provider<SessionInfoExtension> sessionInfoProvider) {
        return new DefaultSocketApi_Factory(transactionProvider, socketManagerProvider, sessionInfoProvider);
    }

    public static DefaultSocketApi newInstance(Provider<ServiceTransaction> transaction, SocketManager socketManager, Provider<SessionInfoExtension> sessionInfoProvider) {
        return new DefaultSocketApi(transaction, socketManager, sessionInfoProvider);
    }

    @Override
    public DefaultSocketApi get() {
        // Each call resolves socketManagerProvider once and builds a new DefaultSocketApi. Whether
        // instances are reused depends on how the graph wraps this factory, not on this class.
        return newInstance(transactionProvider, socketManagerProvider.get(), sessionInfoProvider);
    }
}
