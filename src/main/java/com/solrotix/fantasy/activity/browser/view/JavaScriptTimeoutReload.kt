/*
 * Ignores the Float argument and always returns a ReloadRequested event with
 * JAVASCRIPT_DID_FINISH_LOAD_MISSING and true.
 */
package com.solrotix.fantasy.activity.browser.view

object JavaScriptTimeoutReload : (Float) -> CincoEvent {
  override fun invoke(it: Float): CincoEvent = CincoEvent.ReloadRequested(
    WebBrowserReloadReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING,
    true
  )
}
