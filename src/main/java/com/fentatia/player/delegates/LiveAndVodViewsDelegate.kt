/*
 * Shows or hides control layers by playlist type. Live-media flags are mapped to LIVE or VOD, and
 * explicit playlist types pass through unchanged. Both streams feed one handler, which hides the
 * layers that do not belong to the type and syncs the ones that do with the controls. Both
 * subscriptions start when the delegate is constructed.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.R

class LiveAndVodViewsDelegate(private val events: PlayerEvents) : ControllerDelegate {

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // A true flag maps to LIVE and false to VOD, so this stream never selects LIVE_COMPLETE or
        // LIVE_SLIDE.
        val liveEvents = events.onLiveMedia().map { if (it) PlaylistType.LIVE else PlaylistType.VOD }
        liveEvents.subscribe { onPlaylistType(it) }
        events.onPlayListType().subscribe { onPlaylistType(it) }
    }

    /**
     * For each type, this list holds the layers that the decouple list leaves out. LIVE_SLIDE, for
     * example, keeps the live and live slide layers, and decouples the VOD and live complete
     * layers.
     */
    private fun layersToCouple(playlistType: PlaylistType) = when (playlistType) {
        PlaylistType.VOD -> listOf(R.id.tag_layer_vod_controls)
        PlaylistType.LIVE -> listOf(R.id.tag_layer_live_controls)
        PlaylistType.LIVE_COMPLETE -> listOf(R.id.tag_layer_live_controls, R.id.tag_layer_live_complete_controls)
        PlaylistType.LIVE_SLIDE -> listOf(R.id.tag_layer_live_controls, R.id.tag_layer_live_slide_controls)
    }

    private fun layersToDecouple(playlistType: PlaylistType) = when (playlistType) {
        PlaylistType.VOD -> listOf(R.id.tag_layer_live_controls, R.id.tag_layer_live_complete_controls, R.id.tag_layer_live_slide_controls)
        PlaylistType.LIVE -> listOf(R.id.tag_layer_vod_controls, R.id.tag_layer_live_complete_controls, R.id.tag_layer_live_slide_controls)
        PlaylistType.LIVE_COMPLETE -> listOf(R.id.tag_layer_vod_controls, R.id.tag_layer_live_slide_controls)
        PlaylistType.LIVE_SLIDE -> listOf(R.id.tag_layer_vod_controls, R.id.tag_layer_live_complete_controls)
    }

    private fun onPlaylistType(playlistType: PlaylistType) {
        timber.log.Timber.d("onPlaylistType()  $playlistType")

        // Unrelated layers are hidden first, and then the layers for this type are synced.
        layersToDecouple(playlistType).forEach { events.hideLayer(it) }
        layersToCouple(playlistType).forEach { events.syncLayerWithControls(it) }
    }

}
