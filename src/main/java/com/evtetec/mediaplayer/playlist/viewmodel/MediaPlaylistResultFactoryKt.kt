/*
 * Extension helpers that pull identifiers out of MediaSource values according to their concrete
 * subtype, skipping the other subtypes.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.player.data.AuthenticatedMediaSource
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.UnauthenticatedMediaSource

/**
 * Unauthenticated sources yield videoId and authenticated ones airingId; any other subtype gives
 * null.
 */
internal fun MediaSource.id(): String? {
    return when (this) {
        is UnauthenticatedMediaSource -> videoId
        is AuthenticatedMediaSource -> airingId
        else -> null
    }
}

/**
 * Keeps order. For example, [auth(url1), unauth, auth(url2)] becomes [url1, url2], and mapNotNull
 * drops any null.
 */
internal fun List<MediaSource>.toAiringDeeplink(): List<String> {
    return mapNotNull {
        when (it) {
            is AuthenticatedMediaSource -> it.contentUrl
            else -> null
        }
    }
}

internal fun List<MediaSource>.toVideoIds(): List<String> {
    return mapNotNull {
        when (it) {
            is UnauthenticatedMediaSource -> it.videoId
            else -> null
        }
    }
}
