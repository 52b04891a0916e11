/*
 * Enumerates six player states, running from starting through closing to closed.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class PlayState {
  Starting,
  Playing,
  Paused,
  Buffering,
  Closing,
  Closed
}
