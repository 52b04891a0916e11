/*
 * Fixed list of channel-name strings, lowercased once when the object is first accessed.
 */
package com.solrotix.media.init.ad

object BraviaChannelNames {
    val channelNames = arrayOf("bravia_vh1", "bravia_vh2", "bravia_vh21", "bravia_vh22").map { it.lowercase() }.toTypedArray()
}
