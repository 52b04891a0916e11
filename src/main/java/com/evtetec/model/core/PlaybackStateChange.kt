/*
 * Two singleton playback states, play and stop, with no data.
 */
package com.evtetec.model.core

sealed class PlaybackStateChange {
  object Play : PlaybackStateChange()

  object Stop : PlaybackStateChange()
}
