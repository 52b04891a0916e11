/*
 * Supplies a default client-id String by asking FantasyServiceModule, which is handed a
 * StringHelper. get() resolves the helper from its provider and calls the static
 * provideOneIdClientIdDefault. A null string from the module therefore ends in
 * NullPointerException and is never injected.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyServiceModule_ProvideOneIdClientIdDefaultFactory implements Factory<String> {
    private final FantasyServiceModule module;
    /**
     * Only the helper is injected; the module decides which string to produce from it.
     */
    private final Provider<StringHelper> stringHelperProvider;

    public FantasyServiceModule_ProvideOneIdClientIdDefaultFactory(FantasyServiceModule fantasyServiceModule, Provider<StringHelper> provider) {
        this.module = fantasyServiceModule;
        this.stringHelperProvider = provider;
    }

    public static FantasyServiceModule_ProvideOneIdClientIdDefaultFactory create(FantasyServiceModule fantasyServiceModule, Provider<StringHelper> provider) {
        return new FantasyServiceModule_ProvideOneIdClientIdDefaultFactory(fantasyServiceModule, provider);
    }

    /**
     * The value comes from the module, which reads it through the StringHelper. It passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String provideOneIdClientIdDefault(FantasyServiceModule fantasyServiceModule, StringHelper stringHelper) {
        String provideOneIdClientIdDefault = fantasyServiceModule.provideOneIdClientIdDefault(stringHelper);
        Preconditions.checkNotNullFromProvides(provideOneIdClientIdDefault);
        return provideOneIdClientIdDefault;
    }

    @Override
    public String get() {
        // The helper is resolved again on each call, so each injection of this String repeats the
        // module lookup.
        return provideOneIdClientIdDefault(this.module, this.stringHelperProvider.get());
    }
}
