/*
 * Dagger factory that always provides the shared EspnWebViewIntent.Load singleton; the module is
 * only null-checked, and checkNotNullFromProvides makes get fail at once rather than inject a
 * null.
 */
package com.solrotix.espnwebview.injection;

import com.solrotix.espnwebview.view.EspnWebViewIntent;
import dagger.internal.Preconditions;

public final class ViewSingletonProvider implements dagger.internal.Factory {
    public final EspnWebViewModule module;

    public ViewSingletonProvider(EspnWebViewModule espnWebViewModule) {
        this.module = espnWebViewModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        EspnWebViewIntent.Load load = EspnWebViewIntent.Load.INSTANCE;
        Preconditions.checkNotNullFromProvides(load);
        return load;
    }
}
