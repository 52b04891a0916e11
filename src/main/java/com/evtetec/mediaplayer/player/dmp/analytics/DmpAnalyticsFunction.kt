/*
 * Passes one untyped argument, cast to the type each branch needs, to one of two handlers chosen
 * by kind. Any other kind returns a Single holding ExecutionResponse(false, null) without reading
 * the argument.
 */
package com.evtetec.mediaplayer.player.dmp.analytics

import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.webapp.core.injection.WebAppMviModule
import com.jalnovo.sdk.flex.ExecutionResponse
import io.reactivex.Single

/**
 * Single function object whose behaviour is selected by [kind].
 */
class DmpAnalyticsFunction(val kind: Int) : kotlin.Function1<Any?, Any?> {
    /**
     * For kind 0 or 1, an argument of the wrong type throws ClassCastException at the cast.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DmpAnalyticsAppDataCallback.logOneIdSessionError(p1 as Throwable)
        1 -> WebAppMviModule.toConfigurationChangedIntent(p1 as ConfigurationChanged)
        else -> Single.just(ExecutionResponse(false, null))
    }

}
