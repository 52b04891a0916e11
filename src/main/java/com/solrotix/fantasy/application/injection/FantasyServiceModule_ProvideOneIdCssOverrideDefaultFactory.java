/*
 * Supplies a default CSS-override String from FantasyServiceModule, using a StringHelper obtained
 * from a provider. get() resolves the helper, and the static provideOneIdCssOverrideDefault calls
 * the module and throws NullPointerException if it gets null.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyServiceModule_ProvideOneIdCssOverrideDefaultFactory implements Factory<String> {
    private final FantasyServiceModule module;
    private final Provider<StringHelper> stringHelperProvider;

    public FantasyServiceModule_ProvideOneIdCssOverrideDefaultFactory(FantasyServiceModule fantasyServiceModule, Provider<StringHelper> provider) {
        this.module = fantasyServiceModule;
        this.stringHelperProvider = provider;
    }

    public static FantasyServiceModule_ProvideOneIdCssOverrideDefaultFactory create(FantasyServiceModule fantasyServiceModule, Provider<StringHelper> provider) {
        return new FantasyServiceModule_ProvideOneIdCssOverrideDefaultFactory(fantasyServiceModule, provider);
    }

    /**
     * Static path for a caller that already has the helper; the null check still applies, so an
     * absent value cannot come back as null.
     */
    public static String provideOneIdCssOverrideDefault(FantasyServiceModule fantasyServiceModule, StringHelper stringHelper) {
        String provideOneIdCssOverrideDefault = fantasyServiceModule.provideOneIdCssOverrideDefault(stringHelper);
        Preconditions.checkNotNullFromProvides(provideOneIdCssOverrideDefault);
        return provideOneIdCssOverrideDefault;
    }

    @Override
    public String get() {
        // No value is stored; every call reaches the module again.
        return provideOneIdCssOverrideDefault(this.module, this.stringHelperProvider.get());
    }
}
