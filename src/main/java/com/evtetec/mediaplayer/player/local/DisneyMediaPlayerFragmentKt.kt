/*
 * Builds a DisneyMediaPlayerFragment whose arguments Bundle carries the media content and the
 * control resources, stored under the two keys declared here.
 */
package com.evtetec.mediaplayer.player.local

import android.os.Bundle
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.player.data.PlayableMediaContent

/**
 * Both values are stored as Parcelables, so reading them back needs getParcelable with these exact
 * keys.
 */
const val ARGUMENT_PLAYABLE_MEDIA_CONTENT = "ARGUMENT_PLAYABLE_MEDIA_CONTENT"
const val ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES = "ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES"

fun createVideoOnDemandFragment(playableMediaContent: PlayableMediaContent, playerControlResources: PlayerControlResources): DisneyMediaPlayerFragment {
    val fragment = DisneyMediaPlayerFragment()
    val bundle = Bundle()
    bundle.putParcelable(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
    bundle.putParcelable(ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES, playerControlResources)
    // The values travel as fragment arguments rather than constructor parameters, so Android can
    // restore them when it recreates the fragment.
    fragment.arguments = bundle
    return fragment
}
