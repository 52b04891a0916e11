/*
 * Forwards the web app's bet-account link and unlink requests to the main activity as
 * OpenBetAccountLink intents, which differ only in their boolean flag.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkHandler
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

class MainActivityBetAccountLinkHandler(
  parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) : BetAccountLinkHandler {
  private val parentMviCycle = parentMviCycle as AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>

  override fun openBetAccountLink(url: String) {
    // Passed false here and true by openBetAccountUnlink; the URL is used as given.
    parentMviCycle.consume(MainViewIntent.OpenBetAccountLink(url, false))
  }

  override fun openBetAccountUnlink(url: String) {
    parentMviCycle.consume(MainViewIntent.OpenBetAccountLink(url, true))
  }
}
