/*
 * Dagger factory that exposes the ActivityRouter made by FragmentRouterFactory, returning it
 * unchanged after a null check on the module.
 */
package com.solrotix.fantasy.activity.browser.injection;

import com.solrotix.fantasy.router.ActivityRouter;
import com.solrotix.fantasy.router.FragmentRouterFactory;

public final class RouterProvider implements dagger.internal.Factory {
    public final WebBrowserInitialIntentModule module;
    public final FragmentRouterFactory router;

    public RouterProvider(WebBrowserInitialIntentModule webBrowserInitialIntentModule, FragmentRouterFactory fragmentRouterFactory) {
        this.module = webBrowserInitialIntentModule;
        this.router = fragmentRouterFactory;
    }

    @Override
    public final Object get() {
        // The router factory is asked for its value before the module is null-checked, so that
        // call happens even when module is null.
        ActivityRouter activityRouter = (ActivityRouter) this.router.get();
        this.module.getClass();
        return activityRouter;
    }
}
