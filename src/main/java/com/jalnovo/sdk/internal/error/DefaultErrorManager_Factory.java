/*
 * Dagger factory for DefaultErrorManager. Each get() resolves the configuration provider and the
 * PublishSubject of ServiceExceptionCaseMatch lists, then constructs a new manager. The
 * ServiceTransaction provider is passed unresolved, so the manager can fetch a transaction itself
 * when needed. newInstance takes the same arguments in resolved form, for callers that construct
 * the manager directly.
 */
package com.jalnovo.sdk.internal.error;

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Provider;

public final class DefaultErrorManager_Factory implements Factory<DefaultErrorManager> {
    private final Provider<ConfigurationProvider> configurationProvider;
    private final Provider<PublishSubject<List<ServiceExceptionCaseMatch>>> exceptionsUpdateNotifierProvider;
    private final Provider<ServiceTransaction> transactionProvider;

    /**
     * The parameter order is configuration, then transaction, then notifier. This differs from the
     * field declaration order, and create() passes arguments in this same positional order.
     */
    public DefaultErrorManager_Factory(Provider<ConfigurationProvider> provider, Provider<ServiceTransaction> provider2, Provider<PublishSubject<List<ServiceExceptionCaseMatch>>> provider3) {
        this.configurationProvider = provider;
        this.transactionProvider = provider2;
        this.exceptionsUpdateNotifierProvider = provider3;
    }

    public static DefaultErrorManager_Factory create(Provider<ConfigurationProvider> provider, Provider<ServiceTransaction> provider2, Provider<PublishSubject<List<ServiceExceptionCaseMatch>>> provider3) {
        return new DefaultErrorManager_Factory(provider, provider2, provider3);
    }

    public static DefaultErrorManager newInstance(ConfigurationProvider configurationProvider2, Provider<ServiceTransaction> provider, PublishSubject<List<ServiceExceptionCaseMatch>> publishSubject) {
        return new DefaultErrorManager(configurationProvider2, provider, publishSubject);
    }

    @Override
    public DefaultErrorManager get() {
        // Whether managers share one subject depends on the binding behind this provider; the
        // factory forwards whatever that provider yields.
        return newInstance(this.configurationProvider.get(), this.transactionProvider, this.exceptionsUpdateNotifierProvider.get());
    }
}
