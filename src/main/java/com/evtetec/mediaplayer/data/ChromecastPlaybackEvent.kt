package com.evtetec.mediaplayer.data

/**
 * Subtypes form a closed set, so a when over this event needs no else branch; a new subtype makes
 * exhaustive whens fail to compile.
 */
sealed class ChromecastPlaybackEvent {
    data class ChromecastPlayerStatusEvent(
        val isPlaying: Boolean,
        val seek: Long,
        val mediaDuration: Long
    ) : ChromecastPlaybackEvent()

    /**
     * Sent when the Chromecast has finished loading media.
     */
    object ChromecastMediaLoadCompleteEvent: ChromecastPlaybackEvent()

    /**
     * Sent when the Chromecast pre-load step is complete.
     */
    object ChromecastPreLoadComplete: ChromecastPlaybackEvent()
}
