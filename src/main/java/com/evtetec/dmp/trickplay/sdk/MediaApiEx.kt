/*
 * Picks one thumbnail set by requested resolution and turns its presentations into BifSpecs whose
 * paths come from MediaApi.getBifThumbnail. Each spec runs from its presentation's offset to the
 * next one's, and the last is open-ended.
 */
package com.evtetec.dmp.trickplay.sdk

import com.fentatia.player.bif.BifSpec
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaItem

suspend fun MediaApi.downloadAllThumbnails(item: MediaItem, resolution: ThumbnailResolution): List<BifSpec> {
    val sets: List<BifThumbnailSet?> = getBifThumbnailSets(item)
    return toListOfBifSpecs(sets, mediaApi = this, resolution)
}

private suspend fun toListOfBifSpecs(bifThumbnailSets: List<BifThumbnailSet?>, mediaApi: MediaApi, resolution: ThumbnailResolution): List<BifSpec> {
    if(bifThumbnailSets.isEmpty()) {
        return emptyList()
    }
    // ALL picks the same set as LOW.
    val index = when (resolution) {
        ThumbnailResolution.NONE -> return emptyList()
        ThumbnailResolution.LOW -> 0
        ThumbnailResolution.MED -> 1
        ThumbnailResolution.HIGH -> 2
        ThumbnailResolution.ALL -> 0
    }
    // The index is clamped to the last set; for example, HIGH with two sets picks index min(2, 1)
    // = 1. A null entry throws.
    val set = bifThumbnailSets[minOf(index, bifThumbnailSets.size - 1)]!!
    return set.presentations.toListOfBifSpecs(mediaApi, set.thumbnailWidth.toInt(), set.thumbnailHeight.toInt())
}

private suspend fun List<Presentation?>.toListOfBifSpecs(mediaApi: MediaApi, width: Int, height: Int): List<BifSpec> {
    if (isEmpty()) return emptyList()

    return this.mapIndexed { index, presentation ->
        val nextPresentation = getOrNull(index + 1)
        // For example, offsets 0 and 60000 give the ranges 0–60000 and 60000–Int.MAX_VALUE.
        val nextOffset = nextPresentation?.offsetMilliseconds?.toInt() ?: Int.MAX_VALUE

        // Paths are fetched one at a time in presentation order, and a null presentation throws.
        val path = mediaApi.getBifThumbnail(presentation!!)
        BifSpec(
            path,
            presentation.offsetMilliseconds.toInt(),
            nextOffset,
            width,
            height
        )
    }
}
