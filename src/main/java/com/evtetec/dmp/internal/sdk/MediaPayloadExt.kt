/*
 * Reads a deserialized MediaPayload and converts its rights, attributes, sources, ad insertion
 * points, tracking maps and QoS decisions into the player's own types, such as AuthorizationType,
 * StreamType, ProgramInfo, PlaylistLiveType and UrlInfo. A payload comes either from a JSON string
 * through toMediaPayload or from an OnlineMediaItem through payload. Many functions take a
 * nullable receiver and return null, false, zero or an empty map when parts are absent. Choosing a
 * source URL, the playlist type and the group ids all convert the source's slide and complete URLs
 * with toUrlInfo and compare them with ==, so these functions must convert the same way to keep
 * matching.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.PlaybackSession.StreamType
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.pqoe.toStreamVariant
import com.jalnovo.sdk.internal.media.AdsQos
import com.jalnovo.sdk.internal.media.Editorial
import com.jalnovo.sdk.internal.media.Insertion
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.QosDecisions
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.internal.media.SourceInfo
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPoint
import com.jalnovo.sdk.internal.media.StreamingType
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant

internal val MediaPayload.adsQos: AdsQos
    get() = stream.adsQos

/**
 * The when is used as an expression over an enum, so it must be exhaustive, and a new internal
 * authorization type will not compile until it is mapped here.
 */
internal fun MediaPayload.getAuthorizationType(): AuthorizationType? {
    val authorizationType = stream.playbackRights?.authorizationType
    return when (authorizationType) {
        com.jalnovo.sdk.internal.media.AuthorizationType.DIRECT -> AuthorizationType.Direct
        com.jalnovo.sdk.internal.media.AuthorizationType.TVE_MVPD -> AuthorizationType.TveMvpd
        com.jalnovo.sdk.internal.media.AuthorizationType.TVE_ISP -> AuthorizationType.TveIsp
        com.jalnovo.sdk.internal.media.AuthorizationType.TVE_OPEN -> AuthorizationType.TveOpen
        null -> null
    }
}

/**
 * Returns null when the stream has no attributes; otherwise it copies six attribute fields into
 * the quality-of-experience model.
 */
internal fun MediaPayload.getStreamAttributesOrNull(): StreamAttributes? {
    return stream.attributes?.let { attributes ->
        StreamAttributes(
            adPartner = attributes.adPartner,
            audioSegmentTypes = attributes.audioSegmentTypes,
            drms = attributes.drms,
            encryptionType = attributes.encryptionType,
            videoRanges = attributes.videoRanges,
            videoSegmentTypes = attributes.videoSegmentTypes,
        )
    }
}

/**
 * Returns null when the payload or its variant list is absent, and an empty list when the variant
 * list is empty.
 */
internal fun MediaPayload?.getStreamVariant(): List<StreamVariant>? {
    val variants = this?.stream?.variants
    if (variants != null) {
        return variants.map { it.toStreamVariant() }
    }
    return null
}

/**
 * A missing payload or tracking section gives an empty map, so callers can look up keys without
 * null checks.
 */
internal fun MediaPayload?.getTracking(name: String): Map<String, Any> {
    return this?.tracking?.get(name) ?: mapOf()
}

/**
 * Matching is exact and case-sensitive: "recorded" gives RECORDED, but "Live", any unknown value
 * or missing rights fall back to VOD.
 */
internal fun MediaPayload.contentType(): StreamType =
    when (stream.playbackRights?.contentType) {
        "live" -> StreamType.EVENT
        "recorded" -> StreamType.RECORDED
        "linear" -> StreamType.LINEAR
        else -> StreamType.VOD
    }

internal fun MediaPayload.playbackRightsContext(): String? =
    stream.playbackRights?.playbackRightsContext

internal fun MediaPayload.channelId(): String? =
    stream.playbackRights?.externalIds?.channelId

internal fun MediaPayload.drmLicenseEndpointKey(): String? =
    stream.attributes?.security?.drmEndpointKey

/**
 * Null attributes or a null drms list count as no DRM, the same as an empty list.
 */
internal fun MediaPayload.hasDrm(): Boolean =
    stream.attributes?.drms?.isNotEmpty() == true

/**
 * A missing qoe section or key gives null, but a present value that is not a String throws
 * ClassCastException.
 */
internal fun MediaPayload.playbackInfoBlock(): String? =
    tracking["qoe"]?.get("playbackInfoBlock") as String?

internal fun MediaPayload?.hasAuxiliaryInsertions(): Boolean {
    // Delegates to Insertion?.hasAuxiliaryInsertions, so only the first SGAI insertion point is
    // checked.
    return this?.stream?.insertion.hasAuxiliaryInsertions()
}

/**
 * Only an SSAI strategy produces a count; points of other types, and points with no
 * plannedSlotCount, add 0. For example, slot counts 2, null and 3 sum to 5, and an empty point
 * list gives 0.
 */
internal fun MediaPayload?.getTotalSlotCount(mediaDescriptor: MediaDescriptor?): Int? {
    if (mediaDescriptor?.assetInsertionStrategies?.point == AssetInsertionStrategy.SSAI) {
        return this?.stream?.insertion?.points?.fold(0) { acc, point -> acc + ((point as? SsaiVodInsertionPoint)?.plannedSlotCount ?: 0) }
    }
    return null
}

/**
 * Same summing rule as getTotalSlotCount, applied to each SSAI point's duration.
 */
internal fun MediaPayload?.getTotalAdLength(mediaDescriptor: MediaDescriptor?): Int? {
    if (mediaDescriptor?.assetInsertionStrategies?.point == AssetInsertionStrategy.SSAI) {
        return this?.stream?.insertion?.points?.fold(0) { acc, point -> acc + ((point as? SsaiVodInsertionPoint)?.duration ?: 0) }
    }
    return null
}

/**
 * Counts every insertion point, whatever its type or the insertion strategy.
 */
internal fun MediaPayload?.getTotalPodCount(): Int? =
    this?.stream?.insertion?.points?.size

internal fun MediaPayload.playheadMs(): Long = playhead.getPositionMs()

internal fun MediaPayload.toAdInsertionType() =
    when (stream.adsQos.assetInsertionStrategy) {
        AssetInsertionStrategy.NONE -> AdInsertionType.none
        // Ad-partner insertion is reported as no insertion, the same as NONE.
        AssetInsertionStrategy.ADPARTNER -> AdInsertionType.none
        AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
        AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
    }

internal fun MediaPayload.alid(): String? =
    stream.playbackRights?.externalIds?.alid

internal fun MediaPayload.availId(): String? =
    stream.playbackRights?.externalIds?.availId

/**
 * Builds ProgramInfo with entitled always true and the state always Playing; missing ids become
 * empty strings, and only VOD streams report hasEnd.
 */
internal fun MediaPayload.programInfo(timelineInfo: TimelineInfo) = let { mediaPayload ->
    val pccAiringId = stream.playbackRights?.externalIds?.pccAiringId ?: ""
    val vod = mediaPayload.stream.streamingType == StreamingType.VOD
    val startover = vod || stream.playbackRights?.airing?.allowStartover == true
    // For live content the start is relative to the timeline's zero point. For example,
    // scheduleStart 1_000_000 ms with zeroPositionProgramDateTime 990_000 gives 10_000; a missing
    // start gives 0.
    val scheduleStart = if (vod) 0L else {
        val scheduleStart = stream.playbackRights?.airing?.scheduleStart
        if (scheduleStart != null) scheduleStart.millis - timelineInfo.zeroPositionProgramDateTime else 0L
    }
    // VOD takes the timeline's duration. Otherwise the length is scheduleEnd minus scheduleStart,
    // and it is null when there is no end.
    val scheduleLength = if (vod) timelineInfo.duration else {
        val scheduleEnd = stream.playbackRights?.airing?.scheduleEnd
        // If scheduleStart is missing, the end is measured from 0, so the length equals the raw
        // scheduleEnd millis.
        if (scheduleEnd != null) scheduleEnd.millis - (stream.playbackRights?.airing?.scheduleStart?.millis
                ?: 0L) else null
    }
    val alid = mediaPayload.alid() ?: ""
    val availId = mediaPayload.availId() ?: ""
    val externalId = ProgramExternalId(pccAiringId)
    ProgramInfo(
        id = alid,
        startPosition = scheduleStart,
        duration = scheduleLength,
        hasEnd = vod,
        entitled = true,
        availId = availId,
        programPlayState = ProgramPlayState.Playing,
        externalId = externalId,
        pccAiringId = pccAiringId,
        allowStartover = startover
    )
}

internal fun MediaPayload.firstSource(): SourceInfo? =
    stream.sources.firstOrNull()

/**
 * getOrNull returns null for any out-of-range index, including a negative one.
 */
internal fun MediaPayload.getSourceInfo(sourceIndex: Int): SourceInfo? =
    stream.sources.getOrNull(sourceIndex)

/**
 * Only an OnlineMediaItem carries a payload; any other MediaItem yields null.
 */
internal fun MediaItem.payload(): MediaPayload? =
    (this as? OnlineMediaItem)?.payload

internal fun MediaPayload?.hasInsertions(): Boolean {
    // True when either the point list or the range list is non-empty, regardless of point type.
    val hasAuxiliaryInsertions = this?.stream?.insertion?.points?.isNullOrEmpty() == false ||
            this?.stream?.insertion?.ranges?.isNullOrEmpty() == false
    return hasAuxiliaryInsertions
}

internal fun Insertion?.hasAuxiliaryInsertions(): Boolean {
    // Only the first SgaiVodInsertionPoint is examined. False when insertion is null, there are no
    // SGAI points, or that point's content is null or has no auxiliary entries.
    return this?.points?.filterIsInstance<SgaiVodInsertionPoint>()?.firstOrNull()?.content
        ?.filterIsInstance<SgaiVodAuxiliaryInsertionPointContent>()?.isNotEmpty() ?: false
}

/**
 * A missing ad session or hasSlugs value is treated as false.
 */
internal fun MediaPayload.hasSlugsChecked() = adsQos.adSession?.hasSlugs ?: false

internal fun MediaPayload?.getClientGroupIds(urlInfo: UrlInfo?, sourceInfo: SourceInfo?): String? =
    getGroupIds(urlInfo, sourceInfo) { qosDecisions -> qosDecisions?.clientDecisions?.clientGroupIds }

internal fun MediaPayload?.getServerGroupIds(urlInfo: UrlInfo?, sourceInfo: SourceInfo?): String? =
    getGroupIds(urlInfo, sourceInfo) { qosDecisions -> qosDecisions?.serverDecisions?.serverGroupIds }

// Uses the QoS decisions of whichever source URL (slide or complete) matches the given URL.
private inline fun MediaPayload?.getGroupIds(
    urlInfo: UrlInfo?,
    sourceInfo: SourceInfo?,
    selector: (qosDecisions: QosDecisions?) -> String?
): String? {
    // Without a payload, a URL to match or any QoS decisions, the result is null.
    if (this != null && urlInfo != null && this.stream.qosDecisions != null) {
        val slideUrlInfo: UrlInfo? = sourceInfo?.slide?.toUrlInfo()
        val completeUrlInfo: UrlInfo? = sourceInfo?.complete?.toUrlInfo()
        // Slide is tested first, so if slide and complete convert to equal UrlInfo values, the
        // slide decisions win. A URL matching neither gives null.
        if (urlInfo == slideUrlInfo) {
            return selector(this.stream.qosDecisions?.slide)
        } else if (urlInfo == completeUrlInfo) {
            return selector(this.stream.qosDecisions?.complete)
        }
    }
    return null
}

internal fun List<Editorial>.toMarkerInfoList() =
    map { MarkerInfo(startPosition = it.offsetMillis, label = it.label) }

/**
 * Throws if the converter yields null or an object that is not a MediaPayload.
 */
internal fun String.toMediaPayload(): MediaPayload =
    EdgeService.moshiConverter.deserialize(this, MediaPayload::class.java) as MediaPayload

/**
 * Tracking values are turned into strings with toString, and a null tracking map stays null.
 */
internal fun com.jalnovo.sdk.internal.media.UrlInfo.toUrlInfo(): UrlInfo =
    UrlInfo(
        toCompleteUrl(),
        tracking?.mapValues { (_, values) -> values.mapValues { it.value.toString() } }
    )

internal fun MediaPayload?.getPlaylistLiveType(forceSlide: Boolean): PlaylistLiveType {
    val sourceInfo: SourceInfo? = this?.firstSource()
    val urlInfo = sourceInfo?.selectUrlInfo(forceSlide)

    val urlInfoSlideTemplate = sourceInfo?.slide?.toUrlInfo()
    val urlInfoComplete = sourceInfo?.complete?.toUrlInfo()

    val streamType = this?.contentType()

    // With no usable URL the choice follows content type only: LINEAR gives sliding, EVENT gives
    // event, anything else gives complete.
    return when {
        urlInfo == null -> {
            when {
                streamType == StreamType.LINEAR -> PlaylistLiveType.sliding
                streamType == StreamType.EVENT -> PlaylistLiveType.event
                streamType?.isVod() == true -> PlaylistLiveType.complete
                else -> PlaylistLiveType.complete
            }
        }
        // A URL that matches the slide template always gives sliding. A complete URL gives event
        // only for EVENT content, so complete with LINEAR content, for example, falls through to
        // complete.
        urlInfo == urlInfoSlideTemplate -> PlaylistLiveType.sliding
        urlInfo == urlInfoComplete && streamType == StreamType.EVENT -> PlaylistLiveType.event
        urlInfo == urlInfoComplete && streamType?.isVod() == true -> PlaylistLiveType.complete
        else -> PlaylistLiveType.complete
    }

}

/**
 * forceSlide prefers slide and falls back to complete; the default order is reversed. The result
 * is null only when both are absent.
 */
internal fun SourceInfo.selectUrlInfo(forceSlide: Boolean = false): UrlInfo? {
    val mediaUrlInfo: com.jalnovo.sdk.internal.media.UrlInfo? = if (forceSlide) {
        slide ?: complete
    } else {
        complete ?: slide
    }
    return mediaUrlInfo?.toUrlInfo()
}
