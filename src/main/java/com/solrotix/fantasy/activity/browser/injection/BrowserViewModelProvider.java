/*
 * Dagger factory that builds a new ResultToSideEffectFactory on each get; the empty module is only
 * null-checked through getClass.
 */
package com.solrotix.fantasy.activity.browser.injection;

import com.solrotix.fantasy.activity.browser.viewmodel.ResultToSideEffectFactory;

public final class BrowserViewModelProvider implements dagger.internal.Factory {
    public final WebBrowserEmptyModule module;

    public BrowserViewModelProvider(WebBrowserEmptyModule webBrowserEmptyModule) {
        this.module = webBrowserEmptyModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new ResultToSideEffectFactory();
    }
}
