/*
 * Converts each error view callback into a MainViewIntent and hands it to the main activity's MVI
 * cycle, which decides the outcome. No state is kept here.
 */
package com.solrotix.fantasy.router

import com.evtetec.brand.errorview.router.ErrorRouterHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

import javax.inject.Inject

/** Catches the router actions for ErrorView
 *  and passes them up to the MVI Cycle
 */
class ErrorViewRouterHandler @Inject constructor(
    private val parentMviCycle: AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>
) : ErrorRouterHandler {

    /**
     * Closing the app is requested as an intent on the cycle rather than by finishing an activity
     * here.
     */
    override fun onErrorViewCloseApp() {
        parentMviCycle.consume(MainViewIntent.CloseAppIntent)
    }

    override fun onErrorViewRetry() {
        parentMviCycle.consume(MainViewIntent.RetryLoadIntent)
    }

    override fun removeContent() {
        parentMviCycle.consume(MainViewIntent.RemoveContentIntent)
    }
}
