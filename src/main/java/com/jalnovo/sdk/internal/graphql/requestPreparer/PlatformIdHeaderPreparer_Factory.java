/*
 * Constructs a PlatformIdHeaderPreparer from a ServiceTransaction provider and a
 * ConfigurationProvider resolved when get() runs, with create() and newInstance() as static entry
 * points.
 */
package com.jalnovo.sdk.internal.graphql.requestPreparer;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformIdHeaderPreparer_Factory implements Factory<PlatformIdHeaderPreparer> {
    private final Provider<ConfigurationProvider> configurationProvider;
    private final Provider<ServiceTransaction> transactionProvider;

    /**
     * The parameters come in the order transaction then configuration, which differs from the
     * field declaration order, so create() and any direct caller must pass them in this order.
     */
    public PlatformIdHeaderPreparer_Factory(Provider<ServiceTransaction> provider, Provider<ConfigurationProvider> provider2) {
        this.transactionProvider = provider;
        this.configurationProvider = provider2;
    }

    public static PlatformIdHeaderPreparer_Factory create(Provider<ServiceTransaction> provider, Provider<ConfigurationProvider> provider2) {
        return new PlatformIdHeaderPreparer_Factory(provider, provider2);
    }

    public static PlatformIdHeaderPreparer newInstance(Provider<ServiceTransaction> provider, ConfigurationProvider configurationProvider) {
        return new PlatformIdHeaderPreparer(provider, configurationProvider);
    }

    @Override
    public PlatformIdHeaderPreparer get() {
        // Only the configuration is resolved now; the transaction provider itself is passed on
        // unresolved, so building a preparer fetches no ServiceTransaction.
        return newInstance(this.transactionProvider, this.configurationProvider.get());
    }
}
