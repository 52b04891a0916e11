/*
 * Dagger members injector for MviDialogFragment, written against the raw MembersInjector type. The
 * Object overload casts and then delegates to the typed overload. That overload writes the child
 * fragment injector into the fragment's field and passes the dependency object to the fragment's
 * injectMviDependencies method. Both providers are read once per injection.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MviDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<dagger.android.c<Object>> childFragmentInjectorProvider;
    private final Provider<AndroidMviCycleHostDependencies<?, ?>> providerProvider;

    private MviDialogFragment_MembersInjector(Provider<dagger.android.c<Object>> childFragmentInjectorProvider, Provider<AndroidMviCycleHostDependencies<?, ?>> providerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector create(Provider<dagger.android.c<Object>> childFragmentInjectorProvider, Provider<AndroidMviCycleHostDependencies<?, ?>> providerProvider) {
        return new MviDialogFragment_MembersInjector(childFragmentInjectorProvider, providerProvider);
    }

    /**
     * Direct field write: childFragmentInjector must stay visible from this package.
     */
    public static void injectChildFragmentInjector(MviDialogFragment mviDialogFragment, dagger.android.c<Object> childFragmentInjector) {
        mviDialogFragment.childFragmentInjector = childFragmentInjector;
    }

    public static void injectInjectMviDependencies$libMviAndroid_release(MviDialogFragment mviDialogFragment, AndroidMviCycleHostDependencies<?, ?> androidMviCycleHostDependencies) {
        mviDialogFragment.injectMviDependencies$libMviAndroid_release(androidMviCycleHostDependencies);
    }

    /**
     * Entry point used through the raw interface. A value that is not an MviDialogFragment throws
     * ClassCastException here.
     */
    public void injectMembers(Object obj) {
        injectMembers((MviDialogFragment) obj);
    }

    /**
     * Sets the child fragment injector first, then the MVI dependencies, calling each provider's
     * get() once.
     */
    public void injectMembers(MviDialogFragment mviDialogFragment) {
        injectChildFragmentInjector(mviDialogFragment, this.childFragmentInjectorProvider.get());
        injectInjectMviDependencies$libMviAndroid_release(mviDialogFragment, this.providerProvider.get());
    }
}
