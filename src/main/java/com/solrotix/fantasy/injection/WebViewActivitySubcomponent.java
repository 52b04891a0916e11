/*
 * Dagger Android injector for WebViewActivity, with a nested Builder acting as its factory.
 */
package com.solrotix.fantasy.injection;

import com.solrotix.webview.WebViewActivity;

import dagger.android.AndroidInjector;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}
