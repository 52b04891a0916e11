/*
 * Dagger factory that creates a new EspnWebViewStateFactory on every get; the held
 * ViewModelScopeModule is only null-checked via getClass and feeds nothing in.
 */
package com.solrotix.espnwebview.injection;

import com.solrotix.espnwebview.viewmodel.EspnWebViewStateFactory;

public final class EspnWebViewStateFactoryProvider implements dagger.internal.Factory {
    public final ViewModelScopeModule component;

    public EspnWebViewStateFactoryProvider(ViewModelScopeModule viewModelScopeModule) {
        this.component = viewModelScopeModule;
    }

    @Override
    public final Object get() {
        this.component.getClass();
        return new EspnWebViewStateFactory();
    }
}
