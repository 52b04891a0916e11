/*
 * Supplies a FragmentViewModelProvider keyed by String that the view-model module builds from a
 * FragmentManager. create stores the module and the FragmentManager provider. Each get fetches a
 * manager and runs the static method, which calls the module and checks that the result is
 * non-null. There is no caching between calls.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.FragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerViewModelModule_ProvideFragmentViewModelProviderFactory implements Factory<FragmentViewModelProvider<String>> {
    /**
     * The provider is resolved lazily. The FragmentManager is not read at construction, only when
     * get runs, so the factory can be built before a manager exists.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final CommerceContainerViewModelModule module;

    private CommerceContainerViewModelModule_ProvideFragmentViewModelProviderFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = commerceContainerViewModelModule;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static CommerceContainerViewModelModule_ProvideFragmentViewModelProviderFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentManager> fragmentManagerProvider) {
        return new CommerceContainerViewModelModule_ProvideFragmentViewModelProviderFactory(commerceContainerViewModelModule, fragmentManagerProvider);
    }

    /**
     * The method is public and static, so the module call and null check can run without a factory
     * instance, given a module and a manager directly.
     */
    public static FragmentViewModelProvider<String> provideFragmentViewModelProvider(CommerceContainerViewModelModule commerceContainerViewModelModule, FragmentManager fragmentManager) {
        FragmentViewModelProvider<String> provideFragmentViewModelProvider = commerceContainerViewModelModule.provideFragmentViewModelProvider(fragmentManager);
        // Preconditions.checkNotNullFromProvides receives the built provider before it is returned.
        // Keep this step when changing the method.
        Preconditions.checkNotNullFromProvides(provideFragmentViewModelProvider);
        return provideFragmentViewModelProvider;
    }

    @Override
    public FragmentViewModelProvider<String> get() {
        return provideFragmentViewModelProvider(this.module, this.fragmentManagerProvider.get());
    }
}
