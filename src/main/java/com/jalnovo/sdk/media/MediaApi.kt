package com.jalnovo.sdk.media

import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation

/**
 * The SDK's media API: fetches a playable item for a descriptor and the BIF thumbnails of an item.
 */
interface MediaApi {

    /**
     * Fetches the item that the descriptor names, online or, when it was downloaded, offline.
     */
    suspend fun fetch(descriptor: MediaDescriptor): MediaItem

    /**
     * The BIF thumbnail sets of the item, one for each resolution that the server offers.
     */
    suspend fun getBifThumbnailSets(mediaItem: MediaItem): List<BifThumbnailSet>

    /**
     * Downloads the BIF file of one presentation and returns the path of the local file.
     */
    suspend fun getBifThumbnail(presentation: Presentation): String
}
