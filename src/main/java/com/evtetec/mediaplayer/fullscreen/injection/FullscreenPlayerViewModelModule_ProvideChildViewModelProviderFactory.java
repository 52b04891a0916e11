/*
 * Yields a TagFragmentViewModelProvider<String> built by FullscreenPlayerViewModelModule from a
 * FragmentManager. get() takes the FragmentManager from its provider and passes it to the static
 * provideChildViewModelProvider, which forwards it to the module and passes the result through a
 * not-null check.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory implements Factory<TagFragmentViewModelProvider<String>> {
    private final FullscreenPlayerViewModelModule module;
    /**
     * Queried on every get(), not once at construction.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory(
            FullscreenPlayerViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public TagFragmentViewModelProvider<String> get() {
        // Each call asks the module again, so whether the same provider object comes back is up to
        // the module.
        return provideChildViewModelProvider(module, this.fragmentManagerProvider.get());
    }

    /**
     * Equivalent to the constructor, with no argument checks of its own.
     */
    public static FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory create(
            FullscreenPlayerViewModelModule module, Provider<FragmentManager> fragmentManagerProvider) {
        return new FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory(module, fragmentManagerProvider);
    }

    /**
     * Static form of get(). The module result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TagFragmentViewModelProvider<String> provideChildViewModelProvider(
            FullscreenPlayerViewModelModule module, FragmentManager fragmentManager) {
        return Preconditions
                .checkNotNullFromProvides(module.provideChildViewModelProvider(fragmentManager));
    }
}
