/*
 * Bridges the web app's external-web-view request to the main activity by turning the URL into an
 * OpenModalUrl intent.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.externalwebview.WebAppExternalWebViewHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

class ExternalWebViewHandler(mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>
) : WebAppExternalWebViewHandler {
  private val mviCycleFacade = mviCycleFacade as AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>

  /**
   * The URL goes through unchanged; nothing is checked or rewritten.
   */
  override fun openWebView(url: String) {
    mviCycleFacade.consume(MainViewIntent.OpenModalUrl(url))
  }
}
