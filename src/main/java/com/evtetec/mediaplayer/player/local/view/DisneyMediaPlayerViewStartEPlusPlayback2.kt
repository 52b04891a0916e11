/*
 * Takes a resolved media item, prepares it on the playback session, then starts the authenticated
 * session for the same content.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.player.data.AuthenticatedPlayback
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackSession

private class DisneyMediaPlayerViewStartEPlusPlayback2(
    private val playbackSession: PlaybackSession,
    private val view: DisneyMediaPlayerView,
    private val playableMediaContent: AuthenticatedPlayback,
    private val mediaPlayer: MediaPlayer) : Function1<MediaItem, Unit> {

    override fun invoke(mediaItem: MediaItem) {
        // Preparing with a COMPLETE playlist comes before the session starts, so the analytics
        // data and URL read from the item match what was prepared.
        playbackSession.prepare(mediaItem, PlaylistType.COMPLETE)
        view.startAuthenticatedPlaybackSession(
            authenticatedPlayback = playableMediaContent,
            authenticatedSession = view.createAuthMediaSession(mediaPlayer, playableMediaContent),
            mediaItem = mediaItem)
    }
}
