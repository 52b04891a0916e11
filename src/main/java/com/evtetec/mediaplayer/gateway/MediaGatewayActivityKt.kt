/*
 * Builds the launch Intent for the media gateway activity and defines the extra keys and constant
 * values that go with it; each argument is stored under its own key, with the lists copied into
 * ArrayList because the Intent list-extra methods take that type.
 */
package com.evtetec.mediaplayer.gateway

import android.content.Context
import android.content.Intent
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation

const val TRACKING_ARTICLE_PROGRAM_DATA: String = "programData"
const val DEFAULT_PLAYBACK_ORIGIN = "content:fantasy_playlist_c2c_feed"
const val ARGUMENT_VIDEO_CONTENT_LIST = "argument_videos_auth"
const val ARGUMENT_ROSTER_PLAYER_IDS = "argument_roster_player_ids"
const val ARGUMENT_PLAY_LOCATION = "argument_play_location"
const val ARGUMENT_PLAYBACK_ORIGIN = "argument_playback_origin"
const val ARGUMENT_SPORT_ID = "argument_sport_id"
const val ARGUMENT_AD_UNIT = "argument_ad_unit"
const val HANDSET: String = "HANDSET"
const val TABLET: String = "TABLET"
private const val VIDEO_ENVIRONMENT_VALUE_QA = "QA"

/**
 * Nullable strings are always put, so an absent value is written as a null extra under its key;
 * rosterPlayerIds defaults to empty, which yields an empty list extra.
 */
fun createMediaGatewayIntent(
        context: Context,
        authVideos: List<MediaSource>,
        playLocation: PlayLocation,
        rosterPlayerIds: List<String> = emptyList(),
        playbackOrigin: String? = null,
        sportId: String? = null,
        adUnit: String? = null): Intent {
    val intent = Intent(context, MediaGatewayActivity::class.java)
    intent.putParcelableArrayListExtra(ARGUMENT_VIDEO_CONTENT_LIST, ArrayList(authVideos))
    intent.putStringArrayListExtra(ARGUMENT_ROSTER_PLAYER_IDS, ArrayList(rosterPlayerIds))
    intent.putExtra(ARGUMENT_PLAY_LOCATION, playLocation)
    intent.putExtra(ARGUMENT_PLAYBACK_ORIGIN, playbackOrigin)
    intent.putExtra(ARGUMENT_SPORT_ID, sportId)
    intent.putExtra(ARGUMENT_AD_UNIT, adUnit)
    return intent
}
