package com.fentatia.player.delegates

import com.fentatia.player.error.BTMPException
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.AudioRole
import com.jalnovo.sdk.media.qoe.InterstitialEndedCause
import com.jalnovo.sdk.media.qoe.PresentationType

/**
 * Only a BTMPException flagged as a DXC SIM ID creative error maps to ad; any other throwable,
 * including a plain non-BTMP one, maps to unknown.
 */
internal fun Throwable.deriveDefaultPresentationType(): PresentationType {
    val exception = this as? BTMPException ?: return PresentationType.unknown
    return if (exception.isDxcSimIdCreativeException()) {
        PresentationType.ad
    } else {
        PresentationType.unknown
    }
}

/**
 * Exhaustive one-to-one mapping by name; a new PlaybackExitedCause value stops this from compiling
 * until a matching case is added.
 */
internal fun PlaybackExitedCause.toInterstitialEndedCause() = when (this) {
    PlaybackExitedCause.applicationExit -> InterstitialEndedCause.applicationExit
    PlaybackExitedCause.applicationBackground -> InterstitialEndedCause.applicationBackground
    PlaybackExitedCause.user -> InterstitialEndedCause.user
    PlaybackExitedCause.playedToEnd -> InterstitialEndedCause.playedToEnd
    PlaybackExitedCause.error -> InterstitialEndedCause.error
}

internal fun AdAudioData.toRendition(role: AudioRole) =
    AudioRendition(playlistAudioName, playlistAudioLanguage, role)
