/*
 * Routes the web app's close requests to the main activity's MVI cycle, reached through
 * MainActivityComponent, as fragment intents keyed by the given tag.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.webapp.core.CloseWebAppHandler
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import javax.inject.Inject

class MainActivityCloseWebAppHandler @Inject constructor (
  private val mainActivityDependencies: MainActivityComponent
) : CloseWebAppHandler {

  /**
   * hide and remove send different intents for the same tag: HideFragment versus RemoveFragment.
   */
  override fun hide(fragmentTag: String) {
    mainActivityDependencies.mviCycleFacade.consume(MainViewIntent.HideFragment(fragmentTag))
  }

  override fun remove(fragmentTag: String) {
    mainActivityDependencies.mviCycleFacade.consume(MainViewIntent.RemoveFragment(fragmentTag))
  }
}
