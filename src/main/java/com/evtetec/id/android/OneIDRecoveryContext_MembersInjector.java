/*
 * Dagger members injector for OneIDRecoveryContext. injectMembers pulls one LocalStorage from the
 * provider on each call and passes it to injectStorage, which writes it into the context's storage
 * field.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localdata.LocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneIDRecoveryContext_MembersInjector implements MembersInjector<OneIDRecoveryContext> {
    private final Provider<LocalStorage> storageProvider;

    public OneIDRecoveryContext_MembersInjector(Provider<LocalStorage> provider) {
        this.storageProvider = provider;
    }

    public static MembersInjector<OneIDRecoveryContext> create(Provider<LocalStorage> provider) {
        return new OneIDRecoveryContext_MembersInjector(provider);
    }

    public void injectMembers(OneIDRecoveryContext oneIDRecoveryContext) {
        injectStorage(oneIDRecoveryContext, this.storageProvider.get());
    }

    /**
     * Static, so callers can set the storage directly without a provider. Each call replaces
     * whatever storage the context already held.
     */
    public static void injectStorage(OneIDRecoveryContext oneIDRecoveryContext, LocalStorage localStorage) {
        oneIDRecoveryContext.storage = localStorage;
    }
}
