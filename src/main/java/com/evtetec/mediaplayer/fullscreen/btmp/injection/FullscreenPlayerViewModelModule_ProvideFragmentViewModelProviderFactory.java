/*
 * Supplies a FragmentViewModelProvider keyed by String from a FragmentManager. The FragmentManager
 * provider is stored unresolved and queried inside get(). Its result goes with the module to the
 * static provide method, which throws rather than return null. The instance path and the static
 * path share that method, so the null check applies either way.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.FragmentViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory implements Factory<FragmentViewModelProvider<String>> {
    private final FullscreenPlayerViewModelModule module;
    /**
     * Queried once per get(); the factory itself holds no FragmentManager.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FragmentManager> provider) {
        this.module = fullscreenPlayerViewModelModule;
        this.fragmentManagerProvider = provider;
    }

    public static FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FragmentManager> provider) {
        return new FullscreenPlayerViewModelModule_ProvideFragmentViewModelProviderFactory(fullscreenPlayerViewModelModule, provider);
    }

    /**
     * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static FragmentViewModelProvider<String> provideFragmentViewModelProvider(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, FragmentManager fragmentManager) {
        FragmentViewModelProvider<String> provider = fullscreenPlayerViewModelModule.provideFragmentViewModelProvider(fragmentManager);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override // javax.inject.Provider
    public FragmentViewModelProvider<String> get() {
        // Nothing is memoized, so each call repeats the lookup and the module call.
        return provideFragmentViewModelProvider(this.module, this.fragmentManagerProvider.get());
    }
}
