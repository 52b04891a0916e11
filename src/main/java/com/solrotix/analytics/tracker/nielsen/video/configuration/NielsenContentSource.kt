package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.event.video.AiringMetadata

/**
 * The content being measured: the airing of a live or replay load, or the asset id and title of a VOD load.
 */
class NielsenContentSource {
    var airing: AiringMetadata? = null
    var assetId: String? = null
    var title: String? = null

    fun initializeMetadata(metadata: AiringMetadata) {
        airing = metadata
        assetId = metadata.airingId ?: metadata.contentId
        title = metadata.name
    }

    fun setEndpointData(assetId: String?, title: String?) {
        airing = null
        this.assetId = assetId
        this.title = title
    }
}
