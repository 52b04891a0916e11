/*
 * Passes every MediaData it is invoked with to the engine's publishVideoPlayed, without changes.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.player.data.MediaData

internal class VideoPlayedForwarder(private val engine: CincoWebEngine) : (MediaData) -> Unit {
    override fun invoke(mediaData: MediaData) {
        engine.publishVideoPlayed(mediaData)
    }
}
