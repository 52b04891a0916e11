/*
 * Fluent builder for MediaPlayerContext. Each setter returns the same builder so calls chain, and
 * build can run at any time.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.PlayLocation

class MediaPlayerContextBuilder {
    private var playLocation: PlayLocation? = null
    /**
     * Used when startType is never called, just as playLocation stays null by default.
     */
    private var startType: StartType = StartType.MANUAL_DIRECT

    fun playLocation(playLocation : PlayLocation?) : MediaPlayerContextBuilder {
        this.playLocation = playLocation
        return this
    }

    fun startType(startType : StartType) : MediaPlayerContextBuilder {
        this.startType = startType
        return this
    }

    fun build() : MediaPlayerContext {
        return MediaPlayerContext(playLocation, startType)
    }
}
