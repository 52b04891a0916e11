/*
 * Supplies a String to Dagger by asking FantasyPlayerModule for it, given a PlayerConfiguration
 * taken from a Provider. get() resolves a configuration and hands both to the static
 * provideUserAgent, which callers that already hold a configuration can also call directly.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.mediaplayer.data.PlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyPlayerModule_ProvideUserAgentFactory implements Factory<String> {
    private final FantasyPlayerModule module;
    private final Provider<PlayerConfiguration> configurationProvider;

    public FantasyPlayerModule_ProvideUserAgentFactory(FantasyPlayerModule fantasyPlayerModule, Provider<PlayerConfiguration> provider) {
        this.module = fantasyPlayerModule;
        this.configurationProvider = provider;
    }

    public static FantasyPlayerModule_ProvideUserAgentFactory create(FantasyPlayerModule fantasyPlayerModule, Provider<PlayerConfiguration> provider) {
        return new FantasyPlayerModule_ProvideUserAgentFactory(fantasyPlayerModule, provider);
    }

    public static String provideUserAgent(FantasyPlayerModule fantasyPlayerModule, PlayerConfiguration playerConfiguration) {
        String provideUserAgent = fantasyPlayerModule.provideUserAgent(playerConfiguration);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned, so
        // whatever that call enforces applies to every caller.
        Preconditions.checkNotNullFromProvides(provideUserAgent);
        return provideUserAgent;
    }

    @Override
    public String get() {
        // Nothing is cached here: every get() resolves the configuration Provider again and calls
        // the module again.
        return provideUserAgent(this.module, this.configurationProvider.get());
    }
}
