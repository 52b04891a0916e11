/*
 * Dagger factory that returns a new EspnWebViewSideEffectFactory on each get; the
 * ViewModelScopeModule is only null-checked via getClass and contributes nothing else.
 */
package com.solrotix.espnwebview.injection;

import com.solrotix.espnwebview.viewmodel.EspnWebViewSideEffectFactory;

public final class EspnWebViewSideEffectFactoryProvider implements dagger.internal.Factory {
    public final ViewModelScopeModule component;

    public EspnWebViewSideEffectFactoryProvider(ViewModelScopeModule viewModelScopeModule) {
        this.component = viewModelScopeModule;
    }

    @Override
    public final Object get() {
        this.component.getClass();
        return new EspnWebViewSideEffectFactory();
    }
}
