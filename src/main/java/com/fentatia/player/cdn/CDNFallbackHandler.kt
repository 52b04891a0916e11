/*
 * Contract for checking whether a playback error allows retrying on another CDN, and for reporting
 * it.
 */
package com.fentatia.player.cdn

import com.fentatia.player.error.BTMPException

interface CDNFallbackHandler {
    fun hasPlaybackStarted(): Boolean
    fun cdnFallback(error: BTMPException)
    fun isPreparedForCDNFallback(error: BTMPException): Boolean
    fun playbackException(error: BTMPException)
}
