/*
 * Supplies an AgeBandBrain for Dagger by passing the current WebAppAgeBandDependencies and
 * AgeBandCommands from their providers to the module's provideAgeBandBrainInstance method.
 * Factories are built only through create because the constructor is private. get delegates to the
 * static method, so the null check applies whether the brain is requested through the factory or
 * built directly. The AgeBandBrain produced here is the type that
 * WebAppAgeBandModule_ProvideAgeBandBrainFactory takes from its own provider.
 */
package com.evtetec.cuento.webapp.ageband.injection;

import com.evtetec.cuento.webapp.ageband.AgeBandBrain;
import com.evtetec.cuento.webapp.ageband.AgeBandCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAgeBandModule_ProvideAgeBandBrainInstanceFactory implements Factory<AgeBandBrain> {
    private final Provider<AgeBandCommands> ageBandCommandsProvider;
    /**
     * Both providers are queried on each get, so every brain is built from their current values.
     */
    private final Provider<WebAppAgeBandDependencies> dependenciesProvider;
    private final WebAppAgeBandModule module;

    private WebAppAgeBandModule_ProvideAgeBandBrainInstanceFactory(WebAppAgeBandModule webAppAgeBandModule, Provider<WebAppAgeBandDependencies> provider, Provider<AgeBandCommands> provider2) {
        this.module = webAppAgeBandModule;
        this.dependenciesProvider = provider;
        this.ageBandCommandsProvider = provider2;
    }

    public static WebAppAgeBandModule_ProvideAgeBandBrainInstanceFactory create(WebAppAgeBandModule webAppAgeBandModule, Provider<WebAppAgeBandDependencies> provider, Provider<AgeBandCommands> provider2) {
        return new WebAppAgeBandModule_ProvideAgeBandBrainInstanceFactory(webAppAgeBandModule, provider, provider2);
    }

    /**
     * The static form builds the brain without a factory instance; the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AgeBandBrain provideAgeBandBrainInstance(WebAppAgeBandModule webAppAgeBandModule, WebAppAgeBandDependencies webAppAgeBandDependencies, AgeBandCommands ageBandCommands) {
        AgeBandBrain provideAgeBandBrainInstance = webAppAgeBandModule.provideAgeBandBrainInstance(webAppAgeBandDependencies, ageBandCommands);
        Preconditions.checkNotNullFromProvides(provideAgeBandBrainInstance);
        return provideAgeBandBrainInstance;
    }

    @Override
    public final AgeBandBrain get() {
        // Dependencies are fetched before commands; if either provider throws, the module is not
        // called and no brain is built.
        return provideAgeBandBrainInstance(this.module, this.dependenciesProvider.get(), this.ageBandCommandsProvider.get());
    }
}
