/*
 * Dagger factory that provides the BrowserIntent.ProfileUpdated singleton after null-checking the
 * module.
 */
package com.solrotix.fantasy.activity.browser.injection;

import com.solrotix.fantasy.activity.browser.view.BrowserIntent;
import dagger.internal.Preconditions;

public final class BrowserSingletonProvider implements dagger.internal.Factory {
    public final WebBrowserInitialIntentModule module;

    public BrowserSingletonProvider(WebBrowserInitialIntentModule webBrowserInitialIntentModule) {
        this.module = webBrowserInitialIntentModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        // The same ProfileUpdated object comes back on every call, so consumers get a constant
        // rather than a new intent each time.
        BrowserIntent.ProfileUpdated profileUpdated = BrowserIntent.ProfileUpdated.INSTANCE;
        Preconditions.checkNotNullFromProvides(profileUpdated);
        return profileUpdated;
    }
}
