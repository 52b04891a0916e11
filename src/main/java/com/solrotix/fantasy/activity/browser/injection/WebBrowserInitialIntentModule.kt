package com.solrotix.fantasy.activity.browser.injection

import androidx.lifecycle.c1
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.mvi.MviIntent
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import com.solrotix.fantasy.activity.browser.view.BrowserView
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel2
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewState

class WebBrowserInitialIntentModule: AndroidMviModule<BrowserIntent, BrowserViewState, BrowserView, BrowserViewModel2>(), AndroidMviCycleConnectIntentSourceModule {
    /**
     * Passes all three sources to the base implementation unchanged.
     */
    override fun provideInitialIntentSource(
        lifecycleParent: c1,
        applicationIntentSource: MviIntent,
        systemIntentSource: MviIntent
    ) =
        super.provideInitialIntentSource(
            lifecycleParent,
            applicationIntentSource,
            systemIntentSource
        )
}
