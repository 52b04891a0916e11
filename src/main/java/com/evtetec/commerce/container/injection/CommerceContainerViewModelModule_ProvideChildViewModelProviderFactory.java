/*
 * Supplies a TagFragmentViewModelProvider keyed by String, which the view-model module builds from
 * a FragmentManager. The static create call fixes the module and the FragmentManager provider.
 * Each get resolves a FragmentManager and passes it to the checked static method, so the module is
 * called on every get and nothing is stored here.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerViewModelModule_ProvideChildViewModelProviderFactory implements Factory<TagFragmentViewModelProvider<String>> {
    /**
     * The FragmentManager is read from the graph on each get. Which manager it is, the activity's
     * or a child's, is decided by that binding, not here.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final CommerceContainerViewModelModule module;

    private CommerceContainerViewModelModule_ProvideChildViewModelProviderFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = commerceContainerViewModelModule;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static CommerceContainerViewModelModule_ProvideChildViewModelProviderFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<FragmentManager> fragmentManagerProvider) {
        return new CommerceContainerViewModelModule_ProvideChildViewModelProviderFactory(commerceContainerViewModelModule, fragmentManagerProvider);
    }

    /**
     * The method is public and static, so the same module call and null check can run with a
     * module and a manager supplied directly, bypassing this instance.
     */
    public static TagFragmentViewModelProvider<String> provideChildViewModelProvider(CommerceContainerViewModelModule commerceContainerViewModelModule, FragmentManager fragmentManager) {
        TagFragmentViewModelProvider<String> provideChildViewModelProvider = commerceContainerViewModelModule.provideChildViewModelProvider(fragmentManager);
        // The provider is passed to Preconditions.checkNotNullFromProvides before being returned,
        // matching the other non-null-returning factories here.
        Preconditions.checkNotNullFromProvides(provideChildViewModelProvider);
        return provideChildViewModelProvider;
    }

    @Override
    public TagFragmentViewModelProvider<String> get() {
        return provideChildViewModelProvider(this.module, this.fragmentManagerProvider.get());
    }
}
