package com.solrotix.fantasy.injection.espnbet

import com.evtetec.bet.accountlink.BetAccountLinkHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Handles account update and dismiss events from the bet sheet.
 *
 * A non-empty url passed to [BetAccountLinkHandler.betAccountUpdate] is forwarded to the main view
 * as an account update intent.
 */
class BetAccountLinkHandlerImpl(
  private val mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>
) : BetAccountLinkHandler {

  /**
   * isMobile is forwarded unchanged alongside the url.
   */
  override fun betAccountUpdate(url: String, isMobile: Boolean) {
    // Empty urls are dropped and no intent is sent.
    if (url.isNotEmpty()) {
      mviCycleFacade.consume(MainViewIntent.BetAccountUpdate(url, isMobile))
    }
  }

  /**
   * Sends the same Dismiss intent that EspnBetSheetHandlerImpl uses.
   */
  override fun dismiss() {
    mviCycleFacade.consume(MainViewIntent.DismissModal)
  }
}
