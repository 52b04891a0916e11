package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.internal.media.QosDecisions

/**
 * The playlist a media item is played from: its type, its sources (the lowest priority number
 * first; the first is the one played), the variants and attributes of the stream, the QoS
 * decisions for this playlist type and the item's tracking data, by analytics key.
 */
open class MediaItemPlaylist(
    val playlistType: PlaylistType,
    mediaSources: List<MediaSource>,
    val variants: List<PlaybackVariant> = emptyList(),
    val attributes: PlaybackAttributes? = null,
    val qosDecisions: QosDecisions? = null,
    private val tracking: Map<String, Map<String, Any>> = emptyMap()
) {

    val mediaSources: List<MediaSource> = mediaSources.sortedBy { it.priority }

    /**
     * The source that is played; a playlist without sources has none, and reading it throws.
     */
    val activeSource: MediaSource
        get() = mediaSources.first()

    /**
     * The item's tracking data for [key]; with [includeActiveSource], the active source's own
     * entries for the key are laid over it.
     */
    fun getTrackingData(key: MediaAnalyticsKey, includeActiveSource: Boolean = false): Map<String, Any> {
        val itemData = tracking[key.name].orEmpty()
        return if (includeActiveSource) itemData + activeSourceTracking(key) else itemData
    }

    /**
     * The active source's tracking data for [key]; with [includeItem], laid over the item's
     * tracking data for the key.
     */
    fun getTrackingDataForActiveSource(key: MediaAnalyticsKey, includeItem: Boolean = false): Map<String, Any> {
        val sourceData = activeSourceTracking(key)
        return if (includeItem) tracking[key.name].orEmpty() + sourceData else sourceData
    }

    private fun activeSourceTracking(key: MediaAnalyticsKey): Map<String, Any> =
        mediaSources.firstOrNull()?.primaryContent?.tracking?.get(key.name).orEmpty()

    /**
     * The same playlist from its next source on (the next CDN), or null when no source is left.
     */
    fun withoutActiveSource(): MediaItemPlaylist? =
        if (mediaSources.size > 1) {
            MediaItemPlaylist(playlistType, mediaSources.drop(1), variants, attributes, qosDecisions, tracking)
        } else {
            null
        }
}
