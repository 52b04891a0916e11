/*
 * Answers the web app's request for marketing privacy settings by sending the argument-free
 * MarketingPrivacySettingsAction intent to the main activity's MVI cycle.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.marketingprivacy.WebAppMarketingPrivacyHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

class MarketingPrivacyHandler(
  parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>
) : WebAppMarketingPrivacyHandler {
  /**
   * Cast to the invariant facade type and stored under a name that differs from the constructor
   * parameter's.
   */
  private val mviCycleFacade = parentMviCycle as AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>

  override fun showMarketingPrivacySettings() {
    mviCycleFacade.consume(MainViewIntent.MarketingPrivacySettingsAction)
  }
}
