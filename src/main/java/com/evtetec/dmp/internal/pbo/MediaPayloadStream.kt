package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object that omits a key still builds; the non-null ones
 * reject an explicit JSON null instead.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class MediaPayloadStream(
    val sources: List<SourceInfo> = emptyList(),
    val attributes: PlaybackAttributes? = null,
    val variants: List<PlaybackVariant> = emptyList(),
    val renditions: PlaybackRenditions = PlaybackRenditions(),
    val qosDecisions: QosDecisionsResponse? = null,
    val streamingType: StreamingType = StreamingType.VOD,
    val insertion: Insertion? = null,
    val editorial: List<Editorial>? = null,
    val adsQos: AdsQos = AdsQos(),
    val playbackRights: MediaPlaybackRights? = null
)
