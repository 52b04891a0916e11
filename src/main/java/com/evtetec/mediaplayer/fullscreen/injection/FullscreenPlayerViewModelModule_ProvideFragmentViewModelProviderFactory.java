/*
 * Yields a FragmentViewModelProvider<String> made by FullscreenPlayerViewModelModule from a
 * FragmentManager. get() resolves the FragmentManager provider and passes its value to the static
 * provideFragmentViewModelProvider, which forwards it to the module. A null module result is
 * turned into a NullPointerException there.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.FragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory implements Factory<FragmentViewModelProvider<String>> {
    private final FullscreenPlayerViewModelModule module;
    /**
     * Resolved anew each time get() runs; this class keeps no FragmentManager of its own.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory(
            FullscreenPlayerViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public FragmentViewModelProvider<String> get() {
        // No caching in this class: every call reaches the module method again.
        return provideFragmentViewModelProvider(module, this.fragmentManagerProvider.get());
    }

    /**
     * Builds the factory with the module and provider stored as given; no null checks are made
     * here.
     */
    public static FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory create(
            FullscreenPlayerViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
        return new FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory(module,
                fragmentManagerProvider);
    }

    /**
     * Static form of get(). The module's result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FragmentViewModelProvider<String> provideFragmentViewModelProvider(
            FullscreenPlayerViewModelModule module, FragmentManager fragmentManager) {
        return Preconditions
                .checkNotNullFromProvides(module.provideFragmentViewModelProvider(fragmentManager));
    }
}
