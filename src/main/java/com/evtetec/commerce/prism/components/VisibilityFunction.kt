/*
 * Chooses by kind: 0 passes a View to bindLegacyGumstick, and any other kind returns
 * VisibilityViewStates.HIDDEN without reading its argument.
 */
package com.evtetec.commerce.prism.components

import android.view.View

import com.solrotix.disney.media.player.features.visibility.VisibilityViewStates

internal class VisibilityFunction(private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> bindLegacyGumstick(p1 as View)
      else -> VisibilityViewStates.HIDDEN
    }
  }
}
