/*
 * Dagger-Android injector for WebBrowserFragment, with a nested factory interface that Dagger uses
 * to create an injector for each fragment instance.
 */
package com.solrotix.fantasy.activity.browser.injection;

import com.solrotix.fantasy.activity.browser.WebBrowserFragment;

import dagger.android.AndroidInjector;

public interface BrowserActivityInjector extends AndroidInjector<WebBrowserFragment> {

    public interface Builder extends AndroidInjector.Factory<WebBrowserFragment> {
    }
}
