/*
 * Closed set of one-shot actions that WebAppSideEffectFactory derives from results and
 * WebAppRouter performs; object variants carry no data, while the error and browser variants carry
 * what the router passes on.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.webapp.core.engine.WebAppReloadReason

internal sealed class WebAppSideEffect : MviSideEffect {

    object HideWebApp : WebAppSideEffect()
    object RemoveWebApp : WebAppSideEffect()
    data class ShowNativeError(
        val errorMessage: String? = null,
        val reason: WebAppReloadReason
    ) : WebAppSideEffect()
    data class StartSystemBrowser(
        val url: String
    ) : WebAppSideEffect()

    object CloseNativeApp : WebAppSideEffect()
    object LoadingEnded : WebAppSideEffect()
}
