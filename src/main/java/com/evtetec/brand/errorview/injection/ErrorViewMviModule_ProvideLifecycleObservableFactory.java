/*
 * A Dagger factory that supplies an Observable of ErrorIntent driven by lifecycle. create fixes
 * the module, a LifecycleEventRelay provider and an ErrorFragmentConfiguration provider. On each
 * get both providers are queried, and the relay and configuration go to the static
 * provideLifecycleObservable, which asks the module for the stream and rejects null.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;
import com.evtetec.brand.errorview.view.ErrorIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ErrorViewMviModule_ProvideLifecycleObservableFactory implements Factory<Observable<ErrorIntent>> {
    private final ErrorViewMviModule module;

    /**
     * Source of the lifecycle events passed to the module, fetched on every get.
     */
    private final Provider<LifecycleEventRelay> relayProvider;

    /**
     * Supplies the configuration that goes to the module together with the relay.
     */
    private final Provider<ErrorFragmentConfiguration> errorFragmentConfigurationProvider;

    private ErrorViewMviModule_ProvideLifecycleObservableFactory(ErrorViewMviModule module, Provider<LifecycleEventRelay> provider, Provider<ErrorFragmentConfiguration> provider2) {
        this.module = module;
        this.relayProvider = provider;
        this.errorFragmentConfigurationProvider = provider2;
    }

    public static ErrorViewMviModule_ProvideLifecycleObservableFactory create(ErrorViewMviModule module, Provider<LifecycleEventRelay> provider, Provider<ErrorFragmentConfiguration> provider2) {
        return new ErrorViewMviModule_ProvideLifecycleObservableFactory(module, provider, provider2);
    }

    public static Observable<ErrorIntent> provideLifecycleObservable(ErrorViewMviModule instance, LifecycleEventRelay lifecycleEventRelay, ErrorFragmentConfiguration errorFragmentConfiguration) {
        Observable<ErrorIntent> observable = instance.provideLifecycleObservable(lifecycleEventRelay, errorFragmentConfiguration);
        // A null stream from the module throws NullPointerException here, so subscribers never
        // receive null.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ErrorIntent> get() {
        // The relay is fetched before the configuration, and the Observable the module returns is
        // handed back as is.
        return provideLifecycleObservable(this.module, this.relayProvider.get(), this.errorFragmentConfigurationProvider.get());
    }
}
