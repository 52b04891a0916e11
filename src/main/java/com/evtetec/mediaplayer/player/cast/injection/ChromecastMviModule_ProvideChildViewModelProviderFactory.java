/*
 * Supplies a TagFragmentViewModelProvider keyed by Integer by handing a FragmentManager to
 * ChromecastMviModule.provideChildViewModelProvider. The instance get() resolves the
 * FragmentManager from its stored provider at call time and then delegates to the static method,
 * which calls the module and rejects a null result. Nothing is cached, so each get() returns
 * whatever the module produces for that call.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideChildViewModelProviderFactory implements Factory<TagFragmentViewModelProvider<Integer>> {
    private final ChromecastMviModule module;

    /**
     * Only the provider is kept; the FragmentManager is looked up inside each get(), never at
     * construction.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public ChromecastMviModule_ProvideChildViewModelProviderFactory(ChromecastMviModule module,
                                                                    Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public TagFragmentViewModelProvider<Integer> get() {
        // fragmentManagerProvider.get() runs before the module is entered, so an exception from
        // that provider stops the call before the module sees anything.
        return provideChildViewModelProvider(module, fragmentManagerProvider.get());
    }

    public static ChromecastMviModule_ProvideChildViewModelProviderFactory create(ChromecastMviModule module,
                                                                                  Provider<FragmentManager> fragmentManagerProvider) {
        return new ChromecastMviModule_ProvideChildViewModelProviderFactory(module, fragmentManagerProvider);
    }

    /**
     * Static entry point so generated components can call the module without building a factory.
     * Every result goes through Preconditions.checkNotNullFromProvides before it is handed out.
     */
    public static TagFragmentViewModelProvider<Integer> provideChildViewModelProvider(ChromecastMviModule instance,
                                                                                      FragmentManager fragmentManager) {
        TagFragmentViewModelProvider<Integer> provider = instance.provideChildViewModelProvider(fragmentManager);
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
