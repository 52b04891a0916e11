/*
 * Dagger factory that supplies the JavascriptEventsListener that
 * WebAppCoreFragmentModule.provideJavascriptEventsListener derives from a WebAppFragment taken
 * from a Provider. create() stores the module and that provider. get() resolves the fragment and
 * calls the static provideJavascriptEventsListener, which callers holding a fragment can also use
 * directly.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.WebAppFragment;
import com.evtetec.webapp.core.view.JavascriptEventsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreFragmentModule_ProvideJavascriptEventsListenerFactory implements Factory<JavascriptEventsListener> {
    private final Provider<WebAppFragment> fragmentProvider;
    private final WebAppCoreFragmentModule module;

    private WebAppCoreFragmentModule_ProvideJavascriptEventsListenerFactory(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        this.module = webAppCoreFragmentModule;
        this.fragmentProvider = provider;
    }

    public static WebAppCoreFragmentModule_ProvideJavascriptEventsListenerFactory create(WebAppCoreFragmentModule webAppCoreFragmentModule, Provider<WebAppFragment> provider) {
        return new WebAppCoreFragmentModule_ProvideJavascriptEventsListenerFactory(webAppCoreFragmentModule, provider);
    }

    public static JavascriptEventsListener provideJavascriptEventsListener(WebAppCoreFragmentModule webAppCoreFragmentModule, WebAppFragment webAppFragment) {
        JavascriptEventsListener provideJavascriptEventsListener = webAppCoreFragmentModule.provideJavascriptEventsListener(webAppFragment);
        // A null listener from the module makes checkNotNullFromProvides throw
        // NullPointerException, so injection never receives null.
        Preconditions.checkNotNullFromProvides(provideJavascriptEventsListener);
        return provideJavascriptEventsListener;
    }

    @Override // dagger.internal.Provider
    public JavascriptEventsListener get() {
        // The fragment is looked up and the module called on every get(), so whether listeners are
        // shared depends only on what the module returns.
        return provideJavascriptEventsListener(this.module, this.fragmentProvider.get());
    }
}
