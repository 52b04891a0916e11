/*
 * Converts an ESPN video payload into player media sources, one per usable video object.
 */
package com.solrotix.fantasy.router

import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mediaplayer.data.toMediaData
import com.evtetec.player.data.AuthenticatedMediaSource
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.UnauthenticatedMediaSource

/**
 * An object whose video has a non-null last keyword becomes authenticated, using that keyword as
 * its token. Otherwise an object with a url becomes unauthenticated, keeping its adTag only when
 * csai is set. Objects with neither are dropped, and null videoObjects gives an empty list. For
 * example, three objects (keywords [a, b]; url only; neither) give two sources: authenticated with
 * b, then unauthenticated.
 */
fun VideoDataEspn.toMediaSource(): List<MediaSource> {
    return videoObjects?.asSequence()?.map { videoObject ->
        videoObject.video?.keywords?.lastOrNull()?.let {
            AuthenticatedMediaSource(
                contentId = videoObject.video?.id?.toString() ?: "",
                getAuthorizationToken = it,
                adUnit = adUnit)
        } ?: videoObject.url?.let {
            UnauthenticatedMediaSource(
                contentId = it,
                adTag = if (csai) videoObject.adTag else null,
                existingMediaData = videoObject.video?.toMediaData())
        }
    }?.filterNotNull()?.toList() ?: listOf()
}
