/*
 * Supplies WebAppExitModalDependencies through the Factory interface by wrapping the resolved
 * EspnBetSheetHandlerImpl as the exit-modal handler.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalDependencies
import com.solrotix.fantasy.injection.espnbet.EspnBetSheetHandlerImpl
import dagger.internal.Factory
import dagger.internal.Provider

class WebAppExitModalDependenciesFactory(
  private val exitModalModule: WebAppExitModalModule2,
  private val webAppExitModalHandler: Provider<EspnBetSheetHandlerImpl>
) : Factory<WebAppExitModalDependencies> {
  /**
   * A new WebAppExitModalDependencies is built on every call around whatever the provider returns.
   */
  override fun get(): WebAppExitModalDependencies =
      WebAppExitModalDependencies(webAppExitModalHandler.get())
}
