/*
 * Wires the feature's intent, state, view and view model types into the shared Android MVI module
 * and supplies the MVI cycle's initial intent source. The work goes to
 * MviCycleConnectInitialIntentSourceFactory with this module as the first argument, which is the
 * same call ViewEventsProvider makes with its injected module.
 */
package com.solrotix.espnwebview.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.solrotix.espnwebview.view.EspnWebView
import com.solrotix.espnwebview.view.EspnWebViewIntent
import com.solrotix.espnwebview.viewmodel.EspnWebViewModel
import com.solrotix.espnwebview.viewmodel.EspnWebViewState
import dagger.Module

/**
 * The four type arguments fix the intent, state, view and view model types that the other
 * factories in this package rely on.
 */
@Module
class EspnWebViewModule : AndroidMviModule<EspnWebViewIntent, EspnWebViewState, EspnWebView, EspnWebViewModel>(), AndroidMviCycleInitialIntentSourceModule<EspnWebViewIntent> {

    /**
     * [provideInitialIntentSource] builds the initial intent source of the MVI cycle from the
     * [viewModelStoreOwner] and the [initialIntent].
     */
    override fun provideInitialIntentSource(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: EspnWebViewIntent) =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(this,
            viewModelStoreOwner, initialIntent)
}
