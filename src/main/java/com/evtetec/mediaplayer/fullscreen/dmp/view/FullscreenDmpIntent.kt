/*
 * Lists the intents the fullscreen MVI cycle consumes: setup with the first content and its
 * playlist, starting playback of chosen content, asking for the next video, the end of the
 * playlist, and a configuration change.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.view

import android.content.res.Configuration
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenDmpIntent : MviIntent {

    /**
     * Unlike the data classes here, this plain class compares by identity.
     */
    class Initialize(val playableMediaContent: PlayableMediaContent,
                     val playlistData: List<MediaSource>,
                     val playlistRequestParams: PlaylistRequestParams?) : FullscreenDmpIntent()

    data class StartPlayback(val playableMediaContent: PlayableMediaContent) : FullscreenDmpIntent()

    // Request the next video
    data object RequestNextVideo : FullscreenDmpIntent()

    // Indicates the playlist has ended.
    data object PlaylistEnded : FullscreenDmpIntent()

    data class ConfigurationChanged(val configuration: Configuration) : FullscreenDmpIntent()
}
