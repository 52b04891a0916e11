/*
 * Supplies WebAppCommands for Dagger by giving an AgeBandCommands from its provider to the
 * module's provideAgeBandCommands method and returning the module's result. The private
 * constructor leaves create as the only entry point. get reuses the static method, so its null
 * check covers both the factory path and direct static calls.
 */
package com.evtetec.cuento.webapp.ageband.injection;

import com.evtetec.cuento.webapp.ageband.AgeBandCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAgeBandModule_ProvideAgeBandCommandsFactory implements Factory<WebAppCommands> {
    /**
     * Consulted on every get, so each call passes the provider's current AgeBandCommands to the
     * module.
     */
    private final Provider<AgeBandCommands> ageBandCommandsProvider;
    private final WebAppAgeBandModule module;

    private WebAppAgeBandModule_ProvideAgeBandCommandsFactory(WebAppAgeBandModule webAppAgeBandModule, Provider<AgeBandCommands> provider) {
        this.module = webAppAgeBandModule;
        this.ageBandCommandsProvider = provider;
    }

    public static WebAppAgeBandModule_ProvideAgeBandCommandsFactory create(WebAppAgeBandModule webAppAgeBandModule, Provider<AgeBandCommands> provider) {
        return new WebAppAgeBandModule_ProvideAgeBandCommandsFactory(webAppAgeBandModule, provider);
    }

    /**
     * The static form builds the commands without a factory instance; the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static WebAppCommands provideAgeBandCommands(WebAppAgeBandModule webAppAgeBandModule, AgeBandCommands ageBandCommands) {
        WebAppCommands provideAgeBandCommands = webAppAgeBandModule.provideAgeBandCommands(ageBandCommands);
        Preconditions.checkNotNullFromProvides(provideAgeBandCommands);
        return provideAgeBandCommands;
    }

    @Override
    public final WebAppCommands get() {
        // A failure in the provider surfaces here before the module is reached.
        return provideAgeBandCommands(this.module, this.ageBandCommandsProvider.get());
    }
}
