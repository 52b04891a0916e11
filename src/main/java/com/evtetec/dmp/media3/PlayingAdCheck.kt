package com.evtetec.dmp.media3

/**
 * Reports whether the [receiver] session is currently playing an ad.
 */
internal class PlayingAdCheck(private val receiver: ExoPlaybackSession) : () -> Boolean {
    /**
     * Reads the session state on every call, never a cached value.
     */
    override fun invoke(): Boolean = receiver.isPlayingAd()
}
