/*
 * Dagger factory that returns an ImageSelectorRouter by delegating to a RouterFactory; the module
 * is only checked for null.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.router.ImageSelectorRouter;
import com.solrotix.image.selector.router.RouterFactory;

import dagger.internal.Factory;

public final class RouterProvider implements Factory {

    public final ImageSelectorMviModule module;
    public final RouterFactory routerFactory;

    public RouterProvider(ImageSelectorMviModule imageSelectorMviModule, RouterFactory routerFactory) {
        this.module = imageSelectorMviModule;
        this.routerFactory = routerFactory;
    }

    @Override
    public final Object get() {
        // Each call gets a new router, because RouterFactory.get constructs a new one every time.
        Object obj = this.routerFactory.get();
        ImageSelectorRouter imageSelectorRouter = (ImageSelectorRouter) obj;
        // Calling getClass() here only makes a null module throw NullPointerException; the result
        // is discarded.
        this.module.getClass();
        return imageSelectorRouter;
    }
}
