/*
 * Declares three levels, None, Decoder and Hardware, in that ordinal order.
 */
package com.jalvivik.nve.player.json

enum class SupportLevel {
  None,
  Decoder,
  Hardware,
}
