/*
 * Creates StandardQueryParameters from a String by calling
 * FantasyCommonModule.provideStandardQueryParameters. The ConfigurationClient factory in this
 * package consumes the result. get() resolves the String and delegates to the static
 * provideStandardQueryParameters, which rejects a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.melrolio.fantasyservice.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideStandardQueryParametersFactory implements Factory<StandardQueryParameters> {
    private final FantasyCommonModule module;
    /**
     * This String provider is the only input, and its value is passed to the module unchanged.
     */
    private final Provider<String> appVersionProvider;

    /**
     * The String is not read here; it is resolved on each get().
     */
    private FantasyCommonModule_ProvideStandardQueryParametersFactory(FantasyCommonModule fantasyCommonModule, Provider<String> provider) {
        this.module = fantasyCommonModule;
        this.appVersionProvider = provider;
    }

    public static FantasyCommonModule_ProvideStandardQueryParametersFactory create(FantasyCommonModule fantasyCommonModule, Provider<String> provider) {
        return new FantasyCommonModule_ProvideStandardQueryParametersFactory(fantasyCommonModule, provider);
    }

    /**
     * A caller holding the String can call this directly and skip the provider.
     */
    public static StandardQueryParameters provideStandardQueryParameters(FantasyCommonModule fantasyCommonModule, String str) {
        StandardQueryParameters provideStandardQueryParameters = fantasyCommonModule.provideStandardQueryParameters(str);
        Preconditions.checkNotNullFromProvides(provideStandardQueryParameters);
        return provideStandardQueryParameters;
    }

    @Override
    public StandardQueryParameters get() {
        // The String is fetched anew on each call.
        return provideStandardQueryParameters(this.module, this.appVersionProvider.get());
    }
}
