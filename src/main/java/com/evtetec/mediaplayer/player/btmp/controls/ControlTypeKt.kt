/*
 * Maps playable content to a ControlType. The when branches are checked in order: ads first, then
 * live and seekable airings, then other live airings. Replays and everything else become VOD.
 */
@file:JvmName("ControlTypeKt")

package com.evtetec.mediaplayer.player.btmp.controls

import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.Airing

private fun Airing.isSeekable() = !requiresLinearPlayback()

fun PlayableMediaContent.controlType(): ControlType {
    return when {
        this is AdPlayback -> ControlType.AD
        // A live airing that requires linear playback fails this branch and becomes TVE_LIVE.
        this is AuthenticatedPlayback && airing.live() && airing.isSeekable() -> ControlType.E_PLUS_LIVE
        this is AuthenticatedPlayback && airing.live() -> ControlType.TVE_LIVE
        this is AuthenticatedPlayback && airing.replay() -> ControlType.VOD
        else -> ControlType.VOD
    }
}
