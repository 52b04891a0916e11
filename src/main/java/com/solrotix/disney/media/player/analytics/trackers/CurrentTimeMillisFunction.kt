/*
 * Wraps System.currentTimeMillis as a function, so callers can inject a time source.
 */
package com.solrotix.disney.media.player.analytics.trackers

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
