package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaPlayhead

/**
 * The playheads kept on the device, for playback without the bookmark service.
 */
internal interface LocalPlayheadStore {
    /**
     * The stored playhead of [contentId], or null when there is none or it can't be read.
     */
    suspend fun fetchPlayhead(serviceTransaction: ServiceTransaction, contentId: ContentIdentifier): MediaPlayhead?

    /**
     * Stores [playhead] for [contentId] where it is newer than the stored one; a content with no
     * stored playhead needs the [profileId] it is stored for.
     */
    suspend fun importPlayhead(
        serviceTransaction: ServiceTransaction,
        playhead: MediaPlayhead,
        profileId: String?,
        contentId: ContentIdentifier
    )
}
