/*
 * Dagger members injector that fills an MviActivity from two providers. create() stores the
 * providers. injectMembers() first sets the Android injector through Dagger's activity helper,
 * then hands the dependency object to the activity's own injectMviDependencies method. Each
 * injection calls get() once on each provider, so whether a value is shared depends on how those
 * providers are bound.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

public final class MviActivity_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>> implements MembersInjector<MviActivity<D>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<D> dependencyProvider;

    private MviActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> dependencyProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviActivity<D>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> dependencyProvider) {
        return new MviActivity_MembersInjector<>(androidInjectorProvider, dependencyProvider);
    }

    /**
     * Static, so it can be called without an injector instance. It only forwards to the activity's
     * method, which decides how the dependencies are stored.
     */
    public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(MviActivity<D> mviActivity, D dependencies) {
        mviActivity.injectMviDependencies$libMviAndroid_release(dependencies);
    }

    /**
     * The order is fixed: the Android injector is set first, then the MVI dependencies.
     */
    public void injectMembers(MviActivity<D> mviActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(mviActivity, this.androidInjectorProvider.get());
        injectInjectMviDependencies$libMviAndroid_release(mviActivity, this.dependencyProvider.get());
    }
}
