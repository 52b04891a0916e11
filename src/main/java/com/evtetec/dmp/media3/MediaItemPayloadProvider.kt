package com.evtetec.dmp.media3

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import javax.inject.Inject
import javax.inject.Provider

/**
 * A provider that supplies the [MediaItemPayload] that has been set on it; otherwise it will supply null.
 */
@PlaybackSessionScope
internal class MediaItemPayloadProvider @Inject constructor() : Provider<MediaItemPayload?> {
    /**
     * Session-scoped and unsynchronized; whatever was set last is returned by get.
     */
    var mediaItemPayload: MediaItemPayload? = null

    override fun get(): MediaItemPayload? = mediaItemPayload
}
