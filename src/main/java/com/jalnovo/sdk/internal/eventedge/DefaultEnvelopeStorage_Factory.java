/*
 * Dagger factory that builds a new DefaultEnvelopeStorage on each get(), around the EnvelopeDao
 * taken from its provider; create() only stores that provider.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.eventedge.db.EnvelopeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEnvelopeStorage_Factory implements Factory<DefaultEnvelopeStorage> {
    private final Provider<EnvelopeDao> daoProvider;

    public DefaultEnvelopeStorage_Factory(Provider<EnvelopeDao> provider) {
        this.daoProvider = provider;
    }

    public static DefaultEnvelopeStorage_Factory create(Provider<EnvelopeDao> provider) {
        return new DefaultEnvelopeStorage_Factory(provider);
    }

    public static DefaultEnvelopeStorage newInstance(EnvelopeDao envelopeDao) {
        return new DefaultEnvelopeStorage(envelopeDao);
    }

    @Override
    public DefaultEnvelopeStorage get() {
        // The DAO provider is called on every get(), so separate storages share one DAO only if
        // that binding is scoped.
        return newInstance(this.daoProvider.get());
    }
}
