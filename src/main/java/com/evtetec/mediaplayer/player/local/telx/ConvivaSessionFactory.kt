/*
 * Creates a ConvivaSession wired to a MediaPlayer's playback engine events and video player. It
 * passes along the stored context and the Conviva id from the session config. If that id is null
 * or blank, the session falls back to its string resource.
 */
package com.evtetec.mediaplayer.player.local.telx

import android.content.Context

import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers

import app.media.conviva.config.ConvivaSessionConfig

class ConvivaSessionFactory constructor(private val convivaSessionConfig: ConvivaSessionConfig, private val context: Context){
    internal fun createConvivaSession(mediaPlayer: MediaPlayer, viewHelpers: DisneyMediaPlayerViewHelpers): ConvivaSession {
        return ConvivaSession(context, mediaPlayer.exoPlaybackEngine.events, mediaPlayer.exoPlaybackEngine.videoPlayer, viewHelpers, convivaSessionConfig.convivaId)
    }
}
