/*
 * Creates the sheet's view once per MviScope from the initial view state, and wraps the handler so
 * every error it reports is tagged with the view's class name.
 */
package com.evtetec.espnbetsheet.injection

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.espnbetsheet.view.EspnBetView
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState
import com.evtetec.mvi.inject.MviScope

class EspnBetViewModule {

    @MviScope
    fun provideEspnBetView(
        initialViewState: EspnBetViewState, @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit,
    ): EspnBetView {
        return EspnBetView(
            initialViewState,
            // Reports errors under the view's class name
            { exception: Throwable ->
                exceptionHandler(EspnBetView::class.java.simpleName, exception)
            }
        )
    }
}
