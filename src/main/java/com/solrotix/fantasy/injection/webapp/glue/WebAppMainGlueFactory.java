/*
 * Dagger factory that wraps the MainActivityComponent from its provider in a new
 * MainActivityNativeBrowserHandler each time get() is called.
 */
package com.solrotix.fantasy.injection.webapp.glue;

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebAppMainGlueFactory implements Factory {
    public final Provider<MainActivityComponent> activityProvider;

    public WebAppMainGlueFactory(Provider<MainActivityComponent> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        // The component is fetched only when get() runs, not when the factory is built.
        return new MainActivityNativeBrowserHandler(activityProvider.get());
    }
}
