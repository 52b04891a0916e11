/*
 * Asks for window insets to be applied once a view attaches, then unregisters itself so this
 * happens only once.
 */
package com.solrotix.components

import android.view.View
import androidx.core.view.ViewCompat

class AttachInsetsListener(val view: View) : View.OnAttachStateChangeListener {

  override fun onViewAttachedToWindow(v: View) {
    // Removal targets the stored view, so this listener must be added to that same view.
    view.removeOnAttachStateChangeListener(this)
    ViewCompat.requestApplyInsets(v)
  }

  override fun onViewDetachedFromWindow(view: View) = Unit
}
