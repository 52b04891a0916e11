/*
 * Dagger factory that obtains a DefaultTokenProvider from EdgeSdkModule. The constructor and
 * create() only store the module and three providers, and nothing is resolved until get(). On each
 * get() the access context updater and the access token provider are resolved. The
 * ServiceTransaction provider is handed over unresolved, so the module can obtain a transaction
 * when it needs one.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdgeSdkModule_ProvideTokenProviderFactory implements Factory<DefaultTokenProvider> {
    private final Provider<AccessContextUpdater> accessContextUpdaterProvider;
    private final Provider<AccessTokenProvider> accessTokenProvider;
    private final EdgeSdkModule module;
    private final Provider<ServiceTransaction> transactionProvider;

    public EdgeSdkModule_ProvideTokenProviderFactory(EdgeSdkModule edgeSdkModule, Provider<AccessContextUpdater> provider, Provider<AccessTokenProvider> provider2, Provider<ServiceTransaction> provider3) {
        this.module = edgeSdkModule;
        this.accessContextUpdaterProvider = provider;
        this.accessTokenProvider = provider2;
        this.transactionProvider = provider3;
    }

    /**
     * Static counterpart of the constructor; the providers are stored as given and none is called
     * here.
     */
    public static EdgeSdkModule_ProvideTokenProviderFactory create(EdgeSdkModule edgeSdkModule, Provider<AccessContextUpdater> provider, Provider<AccessTokenProvider> provider2, Provider<ServiceTransaction> provider3) {
        return new EdgeSdkModule_ProvideTokenProviderFactory(edgeSdkModule, provider, provider2, provider3);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is
     * returned. The static path and get() therefore return the same checked value.
     */
    public static DefaultTokenProvider provideTokenProvider(EdgeSdkModule edgeSdkModule, AccessContextUpdater accessContextUpdater, AccessTokenProvider accessTokenProvider2, Provider<ServiceTransaction> provider) {
        DefaultTokenProvider provideTokenProvider = edgeSdkModule.provideTokenProvider(accessContextUpdater, accessTokenProvider2, provider);
        // If the module returns null, a NullPointerException is raised here, so null never reaches
        // the injection site.
        Preconditions.checkNotNullFromProvides(provideTokenProvider);
        return provideTokenProvider;
    }

    @Override
    public DefaultTokenProvider get() {
        // Each call asks the module again and this factory keeps no instance, so any reuse is up
        // to the module or the binding's scope.
        return provideTokenProvider(this.module, this.accessContextUpdaterProvider.get(), this.accessTokenProvider.get(), this.transactionProvider);
    }
}
