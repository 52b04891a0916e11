/*
 * Dagger factory that builds a new EspnWebViewRouter on every get, after a getClass call that
 * throws NullPointerException if no module was given.
 */
package com.solrotix.espnwebview.injection;

import com.solrotix.espnwebview.viewmodel.EspnWebViewRouter;

public final class EspnWebViewRouterProvider implements dagger.internal.Factory {
    public final EspnWebViewModule component;

    public EspnWebViewRouterProvider(EspnWebViewModule espnWebViewModule) {
        this.component = espnWebViewModule;
    }

    @Override
    public final Object get() {
        this.component.getClass();
        return new EspnWebViewRouter();
    }
}
