package com.solrotix.fantasy.injection.espnbet

import com.evtetec.cuento.webapp.exitmodal.WebAppExitModalHandler
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.EspnBetSheetHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Handles url requests for opening a bet sheet or launching ESPN Bet.
 *
 * Requests to open a bet sheet with a non-empty url are passed to the main view. When no origin is
 * given, [BetOrigin.WEB_APP] is used.
 *
 * [WebAppExitModalHandler] is also implemented here to handle requests to launch ESPN Bet and to
 * dismiss the exit modal.
 */
class EspnBetSheetHandlerImpl(
  private val mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>
) : EspnBetSheetHandler, WebAppExitModalHandler {

  /**
   * Launch requests are forwarded even when the url is empty, unlike the open-sheet requests.
   */
  override fun launchEspnBet(url: String, origin: BetOrigin) {
    val e = MainViewIntent.LaunchEspnBetSystemBrowser(url, origin)
    mviCycleFacade.consume(e)
  }

  /**
   * Empty urls are ignored.
   */
  override fun openEspnBetSheet(url: String, origin: BetOrigin) {
    if (!url.isNullOrEmpty()) {
      val e = MainViewIntent.OpenEspnBetModal(url, origin)
      mviCycleFacade.consume(e)
    }
  }

  /**
   * This overload has no origin, so WEB_APP is used.
   */
  override fun openEspnBetSheet(url: String) {
    if (url.isNotEmpty()) {
      val e = MainViewIntent.OpenEspnBetModal(url, BetOrigin.WEB_APP)
      mviCycleFacade.consume(e)
    }
  }

  /**
   * Serves both the EspnBetSheetHandler and the WebAppExitModalHandler dismiss, sending one
   * intent.
   */
  override fun dismiss() {
    mviCycleFacade.consume(MainViewIntent.DismissModal)
  }
}
