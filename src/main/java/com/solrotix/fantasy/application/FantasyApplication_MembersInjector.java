/*
 * Sets FantasyApplication's two injected fields from Dagger providers: create() wraps the two
 * providers, and each injectMembers() call takes one value from each provider and writes it
 * through the matching static setter.
 */
package com.solrotix.fantasy.application;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

/**
 * Fills FantasyApplication's injected members: injectMembers() reads both providers, and the component calls
 * the static field setters directly.
 */
public final class FantasyApplication_MembersInjector implements MembersInjector<FantasyApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<FantasyApplicationViewModel> fantasyApplicationViewModelProvider;

    /**
     * The constructor is private, so instances come only from create().
     */
    private FantasyApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<FantasyApplicationViewModel> fantasyApplicationViewModelProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.fantasyApplicationViewModelProvider = fantasyApplicationViewModelProvider;
    }

    public static MembersInjector<FantasyApplication> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<FantasyApplicationViewModel> fantasyApplicationViewModelProvider) {
        return new FantasyApplication_MembersInjector(dispatchingAndroidInjectorProvider, fantasyApplicationViewModelProvider);
    }

    @Override
    public void injectMembers(FantasyApplication instance) {
        // The dispatching injector is assigned before the view model. Each call pulls new values
        // from the providers, so whether objects are shared across injections depends on how those
        // providers are scoped.
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
        injectFantasyApplicationViewModel(instance, this.fantasyApplicationViewModelProvider.get());
    }

    /**
     * Writes the field directly with no null check, so a null argument is stored as it is.
     */
    public static void injectDispatchingAndroidInjector(FantasyApplication obj, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        obj.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Like the setter above, this assigns without checking, so it overwrites whatever view model
     * the instance already held.
     */
    public static void injectFantasyApplicationViewModel(FantasyApplication obj, FantasyApplicationViewModel fantasyApplicationViewModel) {
        obj.fantasyApplicationViewModel = fantasyApplicationViewModel;
    }
}
