/*
 * Dagger factory for DefaultConnectionUpgradeTimer. get() resolves the reactive configuration
 * provider and the Scheduler, but keeps the ServiceTransaction provider unresolved for the timer
 * to call later. It builds a new timer on every call, while create() only stores the three
 * providers.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultConnectionUpgradeTimer_Factory implements Factory<DefaultConnectionUpgradeTimer> {
    private final Provider<RxConfigurationProvider> configurationProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ServiceTransaction> transactionProvider;

    /**
     * The second argument is the transaction provider and the third is the scheduler. Callers pass
     * them by position in this order.
     */
    public DefaultConnectionUpgradeTimer_Factory(Provider<RxConfigurationProvider> provider, Provider<ServiceTransaction> provider2, Provider<Scheduler> provider3) {
        this.configurationProvider = provider;
        this.transactionProvider = provider2;
        this.schedulerProvider = provider3;
    }

    public static DefaultConnectionUpgradeTimer_Factory create(Provider<RxConfigurationProvider> provider, Provider<ServiceTransaction> provider2, Provider<Scheduler> provider3) {
        return new DefaultConnectionUpgradeTimer_Factory(provider, provider2, provider3);
    }

    public static DefaultConnectionUpgradeTimer newInstance(RxConfigurationProvider rxConfigurationProvider, Provider<ServiceTransaction> provider, Scheduler scheduler) {
        return new DefaultConnectionUpgradeTimer(rxConfigurationProvider, provider, scheduler);
    }

    @Override
    public DefaultConnectionUpgradeTimer get() {
        // Each call yields one timer, bound to whatever scheduler the provider returned at that
        // moment.
        return newInstance(this.configurationProvider.get(), this.transactionProvider, this.schedulerProvider.get());
    }
}
