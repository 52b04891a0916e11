package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * V5 JSON wrapper for stream data decoded from the V5 manifest response.
 *
 * The manifest V5 response uses `complete[]` / `slide[]` arrays with `{priority, url, tracking}`
 * entries instead of the v6 `sources[]` structure.
 *
 * This type decodes from the v5 stream structure and provides [toMediaPayloadStream] to convert
 * to the v6 [MediaPayloadStream].
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPayloadStreamV5 @JvmOverloads constructor(
    val complete: List<PrioritizedUrl>? = null,
    val slide: List<PrioritizedUrl>? = null,
    val attributes: PlaybackAttributes? = null,
    val variants: List<PlaybackVariant> = emptyList(),
    val renditions: PlaybackRenditions = PlaybackRenditions(),
    val qosDecisions: QosDecisionsResponse? = null,
) {
    @Transient
    private var v6Stream: MediaPayloadStream? = null

    /**
     * Converts this v5 flat-URL stream to the v6 [MediaPayloadStream] shape.
     *
     * - Entries of `complete[]` and `slide[]` at the same index form one [SourceInfo]
     * - The source priority is taken from the complete entry, else the slide entry, else the index
     * - The result is cached and returned on later calls
     */
    fun toMediaPayloadStream(productType: String): MediaPayloadStream {
        // Later calls return this first result even when a different productType is passed.
        v6Stream?.let { return it }

        val completeSize = complete?.size ?: 0
        val slideSize = slide?.size ?: 0
        // The longer list sets the number of sources, so 3 complete entries and 1 slide entry give
        // 3 sources, the last two carrying only one URL each.
        val maxUrls = maxOf(completeSize, slideSize)

        val sources = ArrayList<SourceInfo>()
        for (i in 0 until maxUrls) {
            val completeEntry = complete?.getOrNull(i)
            val slideEntry = slide?.getOrNull(i)

            // The index fallback keeps pairs with no priority in list order, so the third such
            // pair gets priority 2.
            val priority = completeEntry?.priority ?: slideEntry?.priority ?: i

            val slideUrlInfo = slideEntry?.let { entry ->
                UrlInfo(url = entry.url, tracking = entry.tracking)
            }
            val completeUrlInfo = completeEntry?.let { entry ->
                UrlInfo(url = entry.url, tracking = entry.tracking)
            }

            sources.add(
                SourceInfo(
                    priority = priority,
                    complete = completeUrlInfo,
                    slide = slideUrlInfo,
                ),
            )
        }

        // Only "VOD" in any letter case maps to VOD; every other value, including an empty string,
        // maps to LIVE.
        val result = MediaPayloadStream(
            sources = sources,
            attributes = this.attributes,
            variants = this.variants,
            renditions = this.renditions,
            qosDecisions = this.qosDecisions,
            streamingType = if (productType.equals("VOD", ignoreCase = true)) StreamingType.VOD else StreamingType.LIVE,
        )
        // Not synchronized, so concurrent first calls may each build a result, and the last write
        // is the one kept.
        v6Stream = result
        return result
    }
}
