/*
 * Requests focus, but logs an IllegalStateException from the request instead of throwing it.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import android.util.Log
import androidx.compose.ui.focus.FocusRequester

fun FocusRequester.requestFocusSafely() {
  try {
    requestFocus()
  } catch (e: IllegalStateException) {
    Log.i("Focus Exception", e.message.toString())
  }
}
