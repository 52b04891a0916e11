/*
 * Exposes back-press events as an Observable of WebAppIntent for injection, built by
 * WebAppActivityIntentSourceModule from a SystemEventRelay. get() resolves the relay from its
 * provider and hands it, with the stored module, to the static method. That method obtains the
 * observable and null-checks it before returning it. The module and relay provider are shared by
 * every get() call.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class WebAppActivityIntentSourceModule_ProvideBackPressedObservableFactory implements Factory<Observable<WebAppIntent>> {
    private final WebAppActivityIntentSourceModule module;
    private final Provider<SystemEventRelay> systemEventRelayProvider;

    private WebAppActivityIntentSourceModule_ProvideBackPressedObservableFactory(WebAppActivityIntentSourceModule webAppActivityIntentSourceModule, Provider<SystemEventRelay> provider) {
        this.module = webAppActivityIntentSourceModule;
        this.systemEventRelayProvider = provider;
    }

    public static WebAppActivityIntentSourceModule_ProvideBackPressedObservableFactory create(WebAppActivityIntentSourceModule webAppActivityIntentSourceModule, Provider<SystemEventRelay> provider) {
        return new WebAppActivityIntentSourceModule_ProvideBackPressedObservableFactory(webAppActivityIntentSourceModule, provider);
    }

    /**
     * This factory caches nothing, so every call goes back to the module and returns whatever
     * instance the module gives for this relay.
     */
    public static Observable<WebAppIntent> provideBackPressedObservable(WebAppActivityIntentSourceModule webAppActivityIntentSourceModule, SystemEventRelay systemEventRelay) {
        Observable<WebAppIntent> observable = webAppActivityIntentSourceModule.provideBackPressedObservable(systemEventRelay);
        // A null observable from the module is passed to Preconditions.checkNotNullFromProvides here,
        // before any subscriber could receive it.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<WebAppIntent> get() {
        return provideBackPressedObservable(this.module, this.systemEventRelayProvider.get());
    }
}
