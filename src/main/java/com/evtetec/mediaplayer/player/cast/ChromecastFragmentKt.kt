/*
 * Creates a ChromecastFragment and stores the content and control resources as parcelables in its
 * arguments bundle, which the fragment keeps across recreation.
 */
@file:JvmName("ChromecastFragmentKt")

package com.evtetec.mediaplayer.player.cast

import android.os.Bundle

import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.player.data.PlayableMediaContent

fun createChromecastFragment(
    playableMediaContent: PlayableMediaContent,
    playerControlResources: PlayerControlResources
): ChromecastFragment {
    return ChromecastFragment().apply {
        arguments = Bundle().apply {
            // Both values go in with putParcelable, so they must be Parcelable.
            putParcelable("ARGUMENT_PLAYABLE_MEDIA_CONTENT", playableMediaContent)
            putParcelable("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES", playerControlResources)
        }
    }
}
