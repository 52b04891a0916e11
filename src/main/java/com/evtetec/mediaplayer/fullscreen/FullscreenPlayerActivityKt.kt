/*
 * Builds the Intent that opens FullscreenPlayerActivity, packing the content to play, its
 * playlist, the play location and the playlist request parameters as extras under fixed keys.
 */
@file:JvmName("FullscreenPlayerActivityKt")

package com.evtetec.mediaplayer.fullscreen

import android.content.Context
import android.content.Intent

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent

/**
 * FullscreenPlayerMviModule reads these extras back using the same strings written as literals, so
 * renaming a key here alone leaves that side with null or its fallback.
 */
internal const val ARGUMENT_PLAYABLE_MEDIA_CONTENT = "argument_playable_media_content"
internal const val ARGUMENT_PLAYLIST_VIDEO_IDS = "argument_playlist_video_ids"
internal const val ARGUMENT_FULLSCREEN_PLAY_LOCATION = "argument_fullscreen_play_location"
internal const val ARGUMENT_PLAYLIST_REQUEST_PARAMS = "argument_playlist_request_params"

fun createFullscreenPlayerIntent(
    context: Context,
    playableMediaContent: PlayableMediaContent,
    playlistContent: List<MediaSource>,
    playLocation: PlayLocation,
    playlistRequestParams: PlaylistRequestParams
): Intent =
    Intent(context, FullscreenPlayerActivity::class.java).apply {
        putExtra(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
        // putParcelableArrayListExtra takes an ArrayList, so the List is copied into one; an empty
        // playlist arrives as an empty list.
        putParcelableArrayListExtra(ARGUMENT_PLAYLIST_VIDEO_IDS, ArrayList(playlistContent))
        putExtra(ARGUMENT_FULLSCREEN_PLAY_LOCATION, playLocation)
        putExtra(ARGUMENT_PLAYLIST_REQUEST_PARAMS, playlistRequestParams)
    }
