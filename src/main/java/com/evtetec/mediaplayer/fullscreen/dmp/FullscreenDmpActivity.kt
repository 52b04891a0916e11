/*
 * Hosts the fullscreen player screen and builds the Intent that starts it.
 * createFullscreenDmpIntent stores each launch argument as an extra under one of the ARGUMENT_
 * keys, and FullscreenDmpMviModule reads them back from the extras Bundle under the same keys. The
 * activity hands configuration changes to relay as a ConfigurationChanged event, and
 * FullscreenDmpMviModule listens on SystemEventRelay for that event type.
 */
package com.evtetec.mediaplayer.fullscreen.dmp

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import java.util.ArrayList

class FullscreenDmpActivity : MviActivity<FullscreenDmpDependencies>() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android's Activity requires the super call here before the change is forwarded.
        super.onConfigurationChanged(newConfig)

        relay(ConfigurationChanged(newConfig))
    }
}

const val ARGUMENT_PLAYABLE_MEDIA_CONTENT = "argument_playable_media_content"
const val ARGUMENT_PLAYLIST_VIDEO_IDS = "argument_playlist_video_ids"
const val ARGUMENT_FULLSCREEN_PLAY_LOCATION = "argument_fullscreen_play_location"
const val ARGUMENT_PLAYLIST_REQUEST_PARAMS = "argument_playlist_request_params"
const val ARGUMENT_FULLSCREEN_AD_UNIT = "argument_fullscreen_ad_unit"
const val ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS = "argument_fullscreen_config_analytics"

fun createFullscreenDmpIntent(
    context: Context,
    playableMediaContent: PlayableMediaContent,
    playlistContent: List<MediaSource>,
    playLocation: PlayLocation,
    playlistRequestParams: PlaylistRequestParams,
    adUnit: String?,
    configAnalytics: ConfigAnalytics
): Intent {
    val intent = Intent(context, FullscreenDmpActivity::class.java)
    intent.putExtra(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
    // putParcelableArrayListExtra takes only an ArrayList, so the list is copied into one. An
    // empty list is still stored, and the reader turns a missing list into an empty one.
    intent.putParcelableArrayListExtra(ARGUMENT_PLAYLIST_VIDEO_IDS, ArrayList(playlistContent))
    intent.putExtra(ARGUMENT_FULLSCREEN_PLAY_LOCATION, playLocation)
    intent.putExtra(ARGUMENT_PLAYLIST_REQUEST_PARAMS, playlistRequestParams)
    // A null adUnit is allowed here, and provideAdUnit turns it into an empty string.
    intent.putExtra(ARGUMENT_FULLSCREEN_AD_UNIT, adUnit)
    // This extra is mandatory, because provideConfigAnalytics throws when it is absent.
    intent.putExtra(ARGUMENT_FULLSCREEN_CONFIG_ANALYTICS, configAnalytics)
    return intent
}
