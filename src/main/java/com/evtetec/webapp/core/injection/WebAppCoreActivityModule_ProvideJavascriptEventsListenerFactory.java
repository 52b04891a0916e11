/*
 * Dagger factory that supplies a JavascriptEventsListener, which
 * WebAppCoreActivityModule.provideJavascriptEventsListener derives from the WebAppActivity a
 * Provider returns. create() stores the module and that provider. get() resolves the activity and
 * calls the static provideJavascriptEventsListener, which can also be called with an activity
 * already in hand.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.WebAppActivity;
import com.evtetec.webapp.core.view.JavascriptEventsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppCoreActivityModule_ProvideJavascriptEventsListenerFactory implements Factory<JavascriptEventsListener> {
    private final Provider<WebAppActivity> activityProvider;
    private final WebAppCoreActivityModule module;

    private WebAppCoreActivityModule_ProvideJavascriptEventsListenerFactory(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivity> provider) {
        this.module = webAppCoreActivityModule;
        this.activityProvider = provider;
    }

    public static WebAppCoreActivityModule_ProvideJavascriptEventsListenerFactory create(WebAppCoreActivityModule webAppCoreActivityModule, Provider<WebAppActivity> provider) {
        return new WebAppCoreActivityModule_ProvideJavascriptEventsListenerFactory(webAppCoreActivityModule, provider);
    }

    public static JavascriptEventsListener provideJavascriptEventsListener(WebAppCoreActivityModule webAppCoreActivityModule, WebAppActivity webAppActivity) {
        JavascriptEventsListener provideJavascriptEventsListener = webAppCoreActivityModule.provideJavascriptEventsListener(webAppActivity);
        // checkNotNullFromProvides throws NullPointerException on a null listener, so an injected
        // listener is never null.
        Preconditions.checkNotNullFromProvides(provideJavascriptEventsListener);
        return provideJavascriptEventsListener;
    }

    @Override // dagger.internal.Provider
    public JavascriptEventsListener get() {
        // The activity is looked up and the module runs on every call, so whether listeners are
        // shared depends only on what the module returns.
        return provideJavascriptEventsListener(this.module, this.activityProvider.get());
    }
}
