/*
 * Sets keepScreenOn on the provided view from the idle timer's response to the message content.
 */
package com.solrotix.fantasy.activity.browser.view

suspend fun CincoWebEngine.sendMessageToWrapper(content: String) {
  webViewProvider?.get()?.apply {
    // set keepScreenOn flag
    keepScreenOn = idleTimer.responseFor(content)?.keepScreenOn == true
  }
}
