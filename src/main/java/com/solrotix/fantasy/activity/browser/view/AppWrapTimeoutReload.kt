/*
 * Ignores the Long argument and always returns a ReloadRequested event with
 * APP_WRAP_DID_FINISH_LOAD_MISSING and true.
 */
package com.solrotix.fantasy.activity.browser.view

object AppWrapTimeoutReload : (Long) -> CincoEvent.ReloadRequested {
  override fun invoke(it: Long) = CincoEvent.ReloadRequested(WebBrowserReloadReason.APP_WRAP_DID_FINISH_LOAD_MISSING, true)
}
