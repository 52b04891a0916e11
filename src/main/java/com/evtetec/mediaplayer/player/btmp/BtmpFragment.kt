/*
 * Declares the fragment that hosts this player on the MVI base fragment, and a factory that packs
 * the content and its control resources into the fragment's arguments.
 */
package com.evtetec.mediaplayer.player.btmp

import android.os.Bundle
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.injection.BtmpDependencies
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.evtetec.player.data.PlayableMediaContent
import javax.inject.Inject

/**
 * Bundle keys for the factory's two parcelables; whatever reads the arguments must use these same
 * keys.
 */
const val ARGUMENT_PLAYABLE_MEDIA_CONTENT = "ARGUMENT_PLAYABLE_MEDIA_CONTENT"
const val ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES = "ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES"

class BtmpFragment : MviFragment<BtmpDependencies>(), HasSystemEventInterceptor {

    /**
     * Set only by the injection method below, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    /**
     * This will consume all the additional dependencies from [injectAdditionalDependencies]
     */
    @Inject
    internal fun injectAdditionalDependencies(provider: BtmpDependencies) {
        systemEventInterceptor = provider.systemEventInterceptor
    }
}

fun createBtmpFragment(
    playableMediaContent: PlayableMediaContent,
    playerControlResources: PlayerControlResources
): BtmpFragment {
    // Puts both values into a fresh Bundle as the fragment's arguments, so they are there when the
    // fragment is later created or recreated.
    return BtmpFragment().apply {
        arguments = Bundle().apply {
            putParcelable(ARGUMENT_PLAYABLE_MEDIA_CONTENT, playableMediaContent)
            putParcelable(ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES, playerControlResources)
        }
    }
}
