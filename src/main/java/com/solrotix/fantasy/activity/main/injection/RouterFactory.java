/*
 * Provides MainRouter by forwarding each get() to the FragmentRouterFactory it wraps, so the
 * delegate decides whether the router is fresh or shared; the MainActivityModule is only stored.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.solrotix.fantasy.router.MainRouter;

import dagger.internal.Factory;

public final class RouterFactory implements Factory<MainRouter> {
    public final MainActivityModule owner;
    public final FragmentRouterFactory routerProvider;

    public RouterFactory(MainActivityModule mainActivityModule, FragmentRouterFactory provider) {
        this.owner = mainActivityModule;
        this.routerProvider = provider;
    }

    @Override
    public final MainRouter get() {
        return this.routerProvider.get();
    }
}
