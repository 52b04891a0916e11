package com.solrotix.fantasy.activity.browser.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.mvi.createMviCycleConnectIntentSource
import io.reactivex.Observable
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import com.solrotix.fantasy.activity.browser.view.WebBrowserView
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel2
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState

class WebBrowserInitialIntentModule: AndroidMviModule<BrowserIntent, WebBrowserViewState, WebBrowserView, BrowserViewModel2>(), AndroidMviCycleConnectIntentSourceModule<BrowserIntent> {
    /**
     * Connects the cycle with the initial intent on the first connection and the reconnect intent
     * on later ones, kept in the owner's view model store.
     */
    override fun provideInitialIntentSource(
        lifecycleParent: ViewModelStoreOwner,
        applicationIntentSource: BrowserIntent,
        systemIntentSource: BrowserIntent
    ): Observable<BrowserIntent> =
        createMviCycleConnectIntentSource(
            lifecycleParent,
            applicationIntentSource,
            systemIntentSource
        )
}
