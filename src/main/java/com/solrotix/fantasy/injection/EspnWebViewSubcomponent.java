/*
 * Dagger Android injector for EspnWebViewFragment, with a nested Builder acting as its factory.
 */
package com.solrotix.fantasy.injection;

import com.solrotix.espnwebview.EspnWebViewFragment;

import dagger.android.AndroidInjector;

public interface EspnWebViewSubcomponent extends AndroidInjector<EspnWebViewFragment> {
    interface Builder extends AndroidInjector.Factory<EspnWebViewFragment> {
    }
}
