package com.evtetec.webapp.core.engine.commands

import android.webkit.WebView

/**
 * Each lifecycle call is passed on to every registered commands object. Because this is a Set,
 * iteration order depends on the Set implementation supplied.
 */
class WebAppCommandsHandler(private val webAppCommands: Set<WebAppCommands>) {

  /**
   * Attach a [WebView] to allow commands to be executed on the view's JavaScript.
   *
   * @param webView The webView that should be attached to each WebAppCommands object.
   */
  fun attach(webView: WebView) {
    webAppCommands.forEach { commands ->
      commands.attach(webView)
    }
  }

  /**
   * Clear the cache of all commands.
   */
  fun clearCache() {
    webAppCommands.forEach { commands ->
      commands.clearCache()
    }
  }

  /**
   * Detach the [WebView] to avoid executing commands on the view's JavaScript.
   */
  fun detach() {
    // After this, the commands objects cannot be reattached, because their queues stay disposed.
    webAppCommands.forEach { commands ->
      commands.detach()
    }
  }

  /**
   * Call when the WebApp is no longer ready, so publishes are buffered again.
   */
  fun webAppNotReady() {
    webAppCommands.forEach { commands ->
      commands.webAppNotReady()
    }
  }

  /**
   * Call on the complete of WebApp load to enable the queue.
   */
  fun webAppReady() {
    webAppCommands.forEach { commands ->
      commands.webAppReady()
    }
  }

  /**
   * Call on the complete of [WebView] load to continue with variable queue.
   */
  fun webViewReady() {
    // Calling this repeatedly makes every commands object re-send its cached variables.
    webAppCommands.forEach { commands ->
      commands.webViewReady()
    }
  }
}
