/*
 * Dagger members injector for MviFragment. create() stores an Android injector provider and a
 * dependency provider. injectMembers() sets the Android injector through Dagger's fragment helper,
 * then passes the dependency object to the fragment's own injectMviDependencies method. Each
 * provider is read once per injection, and nothing is read before injectMembers runs.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class MviFragment_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>> implements MembersInjector<MviFragment<D>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<D> providerProvider;

    private MviFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> providerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.providerProvider = providerProvider;
    }

    public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviFragment<D>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> providerProvider) {
        return new MviFragment_MembersInjector<>(androidInjectorProvider, providerProvider);
    }

    /**
     * Static and callable without an instance. It only forwards to the fragment's method.
     */
    public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(MviFragment<D> mviFragment, D dependencies) {
        mviFragment.injectMviDependencies$libMviAndroid_release(dependencies);
    }

    /**
     * The order is fixed: the Android injector is set first, then the MVI dependencies. A failing
     * get() leaves the later step undone.
     */
    public void injectMembers(MviFragment<D> mviFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(mviFragment, this.androidInjectorProvider.get());
        injectInjectMviDependencies$libMviAndroid_release(mviFragment, this.providerProvider.get());
    }
}
