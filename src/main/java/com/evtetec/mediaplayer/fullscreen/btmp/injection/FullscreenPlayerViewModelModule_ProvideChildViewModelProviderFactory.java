/*
 * Supplies a TagFragmentViewModelProvider keyed by String, which the module builds around a
 * FragmentManager. get() resolves the FragmentManager through its provider and passes it to the
 * static provide method, which rejects a null result. Which FragmentManager is used depends
 * entirely on what the injected provider returns. This factory and the fragment view model
 * provider factory take the same input but call different module methods.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory implements Factory<TagFragmentViewModelProvider<String>> {
    private final FullscreenPlayerViewModelModule module;
    /**
     * Resolved on each get(), not at construction.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FragmentManager> provider) {
        this.module = fullscreenPlayerViewModelModule;
        this.fragmentManagerProvider = provider;
    }

    public static FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FragmentManager> provider) {
        return new FullscreenPlayerViewModelModule_ProvideChildViewModelProviderFactory(fullscreenPlayerViewModelModule, provider);
    }

    /**
     * The module wraps the FragmentManager it is given, and the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TagFragmentViewModelProvider<String> provideChildViewModelProvider(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, FragmentManager fragmentManager) {
        TagFragmentViewModelProvider<String> provider = fullscreenPlayerViewModelModule.provideChildViewModelProvider(fragmentManager);
        // A null from the module turns into a NullPointerException here.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override // javax.inject.Provider
    public TagFragmentViewModelProvider<String> get() {
        // The FragmentManager is looked up and the module is called again on every request.
        return provideChildViewModelProvider(this.module, this.fragmentManagerProvider.get());
    }
}
