/*
 * Supplies an RxJava Observable of ErrorIntent, which ErrorViewMviModule builds from a
 * SystemEventRelay. The factory keeps the module and a relay provider. get() fetches the relay at
 * call time and delegates to the static provideConfigurationChangedObservable. Nothing here
 * subscribes to the observable; it is returned as built.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.view.ErrorIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ErrorViewMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<ErrorIntent>> {

    private final ErrorViewMviModule module;

    private final Provider<SystemEventRelay>        relayProvider;

    private ErrorViewMviModule_ProvideConfigurationChangedObservableFactory(
            ErrorViewMviModule module, Provider<SystemEventRelay> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static ErrorViewMviModule_ProvideConfigurationChangedObservableFactory create(
            ErrorViewMviModule module, Provider<SystemEventRelay> relayProvider) {
        return new ErrorViewMviModule_ProvideConfigurationChangedObservableFactory(module,
                relayProvider);
    }

    /**
     * The module maps relay events into ErrorIntent values, and the observable passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Observable<ErrorIntent> provideConfigurationChangedObservable(
            ErrorViewMviModule instance, SystemEventRelay relay) {
        Observable<ErrorIntent> observable = instance.provideConfigurationChangedObservable(relay);
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ErrorIntent> get() {
        // The module is called again on every get(), so two calls can return distinct observables
        // unless the module or the graph reuses one.
        return provideConfigurationChangedObservable(module, relayProvider.get());
    }
}
