/*
 * Dagger factory that wraps the MainActivityComponent from its provider in a new
 * MainActivityCloseWebAppHandler each time get() is called.
 */
package com.solrotix.fantasy.injection.webapp.glue;

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebAppNavigationGlueFactory implements Factory {
    public final Provider<MainActivityComponent> activityProvider;

    public WebAppNavigationGlueFactory(Provider<MainActivityComponent> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        // The component is fetched only when get() runs, not when the factory is built.
        return new MainActivityCloseWebAppHandler(activityProvider.get());
    }
}
