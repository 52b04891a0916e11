/*
 * Picks its behavior by the kind given at construction. Kind 0 hands a View to
 * bindLegacyTextAction. Kind 1 rewraps a ConfigurationChanged's configuration as an
 * ArticleViewerIntent. Any other kind ignores the argument and returns a fixed Reload action.
 */
package com.evtetec.commerce.prism.components

import android.view.View

import com.evtetec.mvi.relay.ConfigurationChanged
import com.solrotix.articleviewer.view.ArticleViewerIntent
import com.solrotix.fantasy.activity.browser.view.BrowserAction
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason

internal class MultiFunction(private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // An argument of the wrong type for the kind throws ClassCastException.
      0 -> bindLegacyTextAction(p1 as View)
      1 -> ArticleViewerIntent.ConfigurationChanged(configuration = (p1 as ConfigurationChanged).configuration)
      else -> BrowserAction.Reload(LoadFallbackReason.APP_WRAP_DID_FINISH_LOAD_MISSING, true)
    }
  }
}
