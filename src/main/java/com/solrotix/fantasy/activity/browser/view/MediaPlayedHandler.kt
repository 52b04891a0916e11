package com.solrotix.fantasy.activity.browser.view

import com.evtetec.player.data.MediaData
import org.json.JSONObject

/**
 * Handler for played media: builds a JSON object holding the played video's id.
 */
internal class MediaPlayedHandler(private val viewModel: CincoWebEngine): (MediaData) -> Unit {
    /**
     * For an id of "abc" this builds {"videoId":"abc","played":true}.
     */
    override fun invoke(mediaData: MediaData) {
        val mediaPlayed = JSONObject().put("videoId",mediaData.id ).put("played", true).toString()
    }

}
