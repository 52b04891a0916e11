package com.evtetec.mediaplayer.cast

/**
 * A representation of a Chromecast connection event.
 */
sealed class ChromecastConnectionEvent {
    /**
     * Fired when Chromecast connects
     */
    object ChromecastConnect : ChromecastConnectionEvent()

    /**
     * Fired when Chromecast disconnects
     */
    object ChromecastDisconnect : ChromecastConnectionEvent()
}
