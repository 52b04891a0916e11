/*
 * Builds the Intent that opens the fullscreen player, storing the content, playlist, play
 * location, request params and optional ad tag as extras under the keys declared here, which the
 * receiving side must read with the same keys.
 */
@file:JvmName("FullscreenPlayerActivityKt")

package com.evtetec.mediaplayer.fullscreen.btmp

import android.content.Context
import android.content.Intent
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent

const val ARGUMENT_PLAYABLE_MEDIA_CONTENT =
        "argument_playable_media_content"
/**
 * Holds the whole MediaSource playlist, not just ids.
 */
const val ARGUMENT_PLAYLIST_VIDEO_IDS =
        "argument_playlist_video_ids"
const val ARGUMENT_PLAYLIST_REQUEST_PARAMS =
        "argument_playlist_request_params"
const val ARGUMENT_FULLSCREEN_PLAY_LOCATION =
        "argument_fullscreen_play_location"
const val ARGUMENT_FULLSCREEN_AD_TAG =
        "argument_fullscreen_ad_tag"

fun createFullscreenPlayerIntent(
        context: Context,
        playableMediaContent: PlayableMediaContent,
        playlistContent: List<MediaSource>,
        playLocation: PlayLocation,
        playlistRequestParams: PlaylistRequestParams,
        adTag: String?
): Intent {
    // The playlist is copied into an ArrayList because putParcelableArrayListExtra takes that
    // type, and a null adTag is stored as a null String extra.
    return Intent(context, FullscreenPlayerActivity::class.java)
        .putExtra(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
        .putParcelableArrayListExtra(ARGUMENT_PLAYLIST_VIDEO_IDS, ArrayList(playlistContent))
        .putExtra(ARGUMENT_FULLSCREEN_PLAY_LOCATION, playLocation)
        .putExtra(ARGUMENT_PLAYLIST_REQUEST_PARAMS, playlistRequestParams)
        .putExtra(ARGUMENT_FULLSCREEN_AD_TAG, adTag)
}
