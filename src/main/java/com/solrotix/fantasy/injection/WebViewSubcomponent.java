/*
 * Dagger Android injector for WebViewFragment, with a nested Builder acting as its factory.
 */
package com.solrotix.fantasy.injection;

import com.solrotix.webview.WebViewFragment;

import dagger.android.AndroidInjector;

public interface WebViewSubcomponent extends AndroidInjector<WebViewFragment> {
    interface Builder extends AndroidInjector.Factory<WebViewFragment> {
    }
}
