/*
 * Returns the Float value carried by a JavaScriptTimer event.
 */
package com.solrotix.fantasy.activity.browser.view

object JavaScriptTimerValue : (CincoEvent.JavaScriptTimer) -> Float {
  override fun invoke(it: CincoEvent.JavaScriptTimer): Float = it.value
}
