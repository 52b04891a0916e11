/*
 * Opens URLs from the web app in the system browser by sending a StartSystemBrowser intent through
 * the main activity component's MVI cycle.
 */
package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.webapp.core.WebAppNativeBrowserHandler
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import javax.inject.Inject

class MainActivityNativeBrowserHandler @Inject constructor(
  private val mainActivityDependencies: MainActivityComponent
) : WebAppNativeBrowserHandler {

  override fun openNativeBrowser(url: String) {
    mainActivityDependencies.mviCycleFacade.consume(MainViewIntent.StartSystemBrowser(url))
  }
}
