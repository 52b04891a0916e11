/*
 * Dagger factory for the Observable of WebAppIntent that
 * WebAppCoreActivityModule.provideBackPressedObservable builds from a WebAppActivitySubcomponent.
 * create() captures the module and a Provider of the subcomponent. get() pulls a subcomponent from
 * that provider and passes both to the static provideBackPressedObservable, which code that
 * already holds a subcomponent can also call directly.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class WebAppCoreActivityModule_ProvideBackPressedObservableFactory implements Factory<Observable<WebAppIntent>> {
    private final WebAppCoreActivityModule module;
    private final Provider<WebAppActivitySubcomponent> subcomponentProvider;

    private WebAppCoreActivityModule_ProvideBackPressedObservableFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent> provider) {
        this.module = webAppCoreActivityModule;
        this.subcomponentProvider = provider;
    }

    public static WebAppCoreActivityModule_ProvideBackPressedObservableFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivitySubcomponent> provider) {
        return new WebAppCoreActivityModule_ProvideBackPressedObservableFactory(webAppCoreActivityModule, provider);
    }

    public static Observable<WebAppIntent> provideBackPressedObservable(WebAppCoreActivityModule webAppCoreActivityModule, WebAppActivitySubcomponent webAppActivitySubcomponent) {
        Observable<WebAppIntent> provideBackPressedObservable = webAppCoreActivityModule.provideBackPressedObservable(webAppActivitySubcomponent);
        // Throws NullPointerException when the module method returns null, so a null stream never
        // reaches an injection site.
        Preconditions.checkNotNullFromProvides(provideBackPressedObservable);
        return provideBackPressedObservable;
    }

    @Override // dagger.internal.Provider
    public Observable<WebAppIntent> get() {
        // Nothing is cached: each call fetches the subcomponent again and asks the module for the
        // observable again.
        return provideBackPressedObservable(this.module, this.subcomponentProvider.get());
    }
}
