/*
 * Maps each playlist intent one-to-one onto the same-named playlist action, passing the source
 * list or selected content through unchanged.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mvi.MviActionFactory

class MediaPlaylistActionFactory: MviActionFactory<MediaPlaylistIntent, MediaPlaylistAction> {
    /**
     * The when has no else branch, so a new intent subtype will not compile until it is mapped
     * here.
     */
    override fun create(intent: MediaPlaylistIntent): MediaPlaylistAction = when (intent) {
        is MediaPlaylistIntent.Initialize -> MediaPlaylistAction.Initialize(intent.playlistSource)
        is MediaPlaylistIntent.Reinitialize -> MediaPlaylistAction.Reinitialize
        is MediaPlaylistIntent.PlaybackComplete -> MediaPlaylistAction.PlaybackComplete
        is MediaPlaylistIntent.VideoSelected -> MediaPlaylistAction.VideoSelected(intent.playableMediaContent)
    }
}
