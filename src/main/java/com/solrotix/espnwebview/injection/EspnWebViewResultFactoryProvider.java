/*
 * Dagger factory that returns a new EspnWebViewResultFactory on each get; the held
 * ViewModelScopeModule is only null-checked through getClass and adds nothing to the result.
 */
package com.solrotix.espnwebview.injection;

import com.solrotix.espnwebview.viewmodel.EspnWebViewResultFactory;

public final class EspnWebViewResultFactoryProvider implements dagger.internal.Factory {
    public final ViewModelScopeModule component;

    public EspnWebViewResultFactoryProvider(ViewModelScopeModule viewModelScopeModule) {
        this.component = viewModelScopeModule;
    }

    @Override
    public final Object get() {
        this.component.getClass();
        return new EspnWebViewResultFactory();
    }
}
