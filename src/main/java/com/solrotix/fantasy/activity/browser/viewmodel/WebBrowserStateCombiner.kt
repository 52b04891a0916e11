/*
 * Turns a Reload intent into Idle and passes every other WebBrowserIntent through unchanged; the
 * result depends only on current.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import unnamed.BiFunction
import unnamed.WebBrowserIntent

class WebBrowserStateCombiner: BiFunction<WebBrowserIntent, WebBrowserIntent, WebBrowserIntent> {
  override fun apply(previous: WebBrowserIntent, current: WebBrowserIntent): WebBrowserIntent {
    return if (current is WebBrowserIntent.Reload) WebBrowserIntent.Idle else current
  }

  companion object {
    val instance = WebBrowserStateCombiner()
  }
}
