/*
 * Turns a Bundle of arguments into PlayerControlResources through
 * ChromecastMviModule.providePlayerControlResources. get() reads the Bundle from its provider and
 * delegates to the static method, which calls the module and refuses a null result.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlayerControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvidePlayerControlResourcesFactory implements Factory<PlayerControlResources> {
    private final ChromecastMviModule module;

    /**
     * Resolved on each get(); the Bundle itself is not stored by this class.
     */
    private final Provider<Bundle> argumentsProvider;

    public ChromecastMviModule_ProvidePlayerControlResourcesFactory(ChromecastMviModule module,
                                                                    Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public PlayerControlResources get() {
        // Whatever Bundle the provider returns is passed to the module as the same reference; how
        // absent keys are handled is left to the module.
        return providePlayerControlResources(module, argumentsProvider.get());
    }

    public static ChromecastMviModule_ProvidePlayerControlResourcesFactory create(ChromecastMviModule module,
                                                                                  Provider<Bundle> argumentsProvider) {
        return new ChromecastMviModule_ProvidePlayerControlResourcesFactory(module, argumentsProvider);
    }

    public static PlayerControlResources providePlayerControlResources(ChromecastMviModule instance,
                                                                       Bundle arguments) {
        PlayerControlResources resources = instance.providePlayerControlResources(arguments);
        Preconditions.checkNotNullFromProvides(resources);
        return resources;
    }
}
