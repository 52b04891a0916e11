/*
 * Declares the web app's MVI host dependencies over WebAppIntent and WebAppViewState. It also
 * exposes the qualified JsonParser and an AnalyticsLogger; its Builder takes a
 * WebAppFragmentModule.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.view.WebAppIntent
import com.evtetec.webapp.core.viewmodel.WebAppViewState

abstract class WebAppSubcomponent : AndroidMviCycleHostDependencies<
        WebAppIntent,
        WebAppViewState
        >() {

    // @get: puts the qualifier on the getter, so it matches the @WebAppJsonParser provider.
    @get:WebAppJsonParser
    abstract val jsonParser: JsonParser

    abstract val analyticsLogger: AnalyticsLogger

    interface Builder {
        fun fragmentModule(module: WebAppFragmentModule): Builder
        fun build(): WebAppSubcomponent
    }
}
