/*
 * Maps a playable item to the control set it needs, checked in order: ads first, then authorized
 * ePlus live, then live airing, then replay, with VOD as the fallback.
 */
@file:JvmName("ControlTypeKt")

package com.evtetec.mediaplayer.player.local.controls

import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent

fun PlayableMediaContent.controlType(): ControlType = when {
    this is AdPlayback -> ControlType.AD
    // This is tested before the airing checks, so an item with ePlusLiveAuthorization gets
    // E_PLUS_LIVE even when its airing is live.
    this is AuthenticatedPlayback && ePlusLiveAuthorization -> ControlType.E_PLUS_LIVE
    this is AuthenticatedPlayback && airing.live() -> ControlType.TVE_LIVE
    this is AuthenticatedPlayback && airing.replay() -> ControlType.VOD
    else -> ControlType.VOD
}
