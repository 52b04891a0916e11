/*
 * Extension helpers that read a MediaPayload, and the MediaItem that carries one, and turn raw
 * stream data into SDK-facing values: stream type, authorization type, playlist live type, ad pod
 * and slot counts, program info, and flat string maps for logging. Most helpers read
 * stream.playbackRights, stream.attributes, stream.insertion, stream.qosDecisions or tracking, and
 * fall back to null, zero, false or a default when a piece is absent. Conversion between this
 * MediaPayload and the SDK's internal MediaPayload is a Moshi serialize-then-deserialize round
 * trip through MoshiConverter. Several helpers build on each other: getPlaylistLiveType uses
 * firstSource, selectUrlInfo and contentType, and the payload toLogAttributes calls most of the
 * readers.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pqoe.toStreamVariant
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant

/**
 * Fallback aspect ratio: 16/9 is about 1.777, rounded here to two places. It is used by both
 * activeAspectRatio overloads when no image aspect ratio is present.
 */
private const val RATIO_16_9 = 1.78f

/**
 * A null item or any missing link in the chain (no default playlist, no attributes, no ratio)
 * yields 1.78.
 */
fun MediaItem?.activeAspectRatio(): Float {
    return this?.defaultPlaylist?.attributes?.imageAspectRatio?.toFloat() ?: RATIO_16_9
}

fun MediaPayload.alid(): String? {
    return stream.playbackRights?.externalIds?.alid
}

fun MediaPayload.availId(): String? {
    return stream.playbackRights?.externalIds?.availId
}

fun MediaPayload.channelId(): String? {
    return stream.playbackRights?.externalIds?.channelId
}

/**
 * Matches the content type string exactly and case-sensitively, so a missing value or any other
 * spelling, such as "Live", falls through to VOD.
 */
fun MediaPayload.contentType(): PlaybackSession.StreamType {
    when (stream.playbackRights?.contentType) {
        "linear" -> {
            return PlaybackSession.StreamType.LINEAR
        }

        "live" -> {
            return PlaybackSession.StreamType.EVENT
        }

        "recorded" -> {
            return PlaybackSession.StreamType.RECORDED
        }
    }

    return PlaybackSession.StreamType.VOD
}

fun MediaPayload.drmLicenseEndpointKey(): String? {
    return stream.attributes?.security?.drmEndpointKey
}

fun MediaPayload.firstSource(): SourceInfo? {
    return stream.sources.firstOrNull()
}

val MediaPayload.adsQos get() = stream.adsQos

/**
 * Returns null only when no authorization type is present. The when is exhaustive over four enum
 * values, so a new value needs a new branch here.
 */
fun MediaPayload.getAuthorizationType(): com.evtetec.dmp.AuthorizationType? {
    val type = stream.playbackRights?.authorizationType ?: return null

    return when (type) {
        AuthorizationType.DIRECT -> com.evtetec.dmp.AuthorizationType.Direct
        AuthorizationType.TVE_MVPD -> com.evtetec.dmp.AuthorizationType.TveMvpd
        AuthorizationType.TVE_ISP -> com.evtetec.dmp.AuthorizationType.TveIsp
        AuthorizationType.TVE_OPEN -> com.evtetec.dmp.AuthorizationType.TveOpen
    }
}

/**
 * Chooses the QoS decision branch whose URL matches urlInfo. The match uses == against UrlInfo
 * objects rebuilt from the source's slide and complete entries, so the caller must pass a UrlInfo
 * built the same way, as selectUrlInfo does, or nothing matches and the result is null. Slide is
 * tested first, so slide wins when both entries build equal values.
 */
fun MediaPayload?.getClientGroupIds(
    urlInfo: com.evtetec.dmp.UrlInfo?,
    sourceInfo: SourceInfo?,
): String? {
    if (this == null || urlInfo == null || stream.qosDecisions == null) {
        return null
    }

    val slideUrlInfo = sourceInfo?.slide?.toUrlInfo()

    val completeUrlInfo = sourceInfo?.complete?.toUrlInfo()

    return if (urlInfo == slideUrlInfo) {
        stream.qosDecisions?.slide?.clientDecisions?.clientGroupIds
    } else if (urlInfo == completeUrlInfo) {
        stream.qosDecisions?.complete?.clientDecisions?.clientGroupIds
    } else {
        null
    }
}

/**
 * Uses the same slide-then-complete URL matching as getClientGroupIds, with the caller choosing
 * which id string to read from the matched decisions.
 */
private fun MediaPayload?.getGroupIds(
    urlInfo: com.evtetec.dmp.UrlInfo?,
    sourceInfo: SourceInfo?,
    selector: (QosDecisions?) -> String?
): String? {
    if (this == null || urlInfo == null || stream.qosDecisions == null) {
        return null
    }

    val slideUrlInfo = sourceInfo?.slide?.toUrlInfo()

    val completeUrlInfo = sourceInfo?.complete?.toUrlInfo()

    return if (urlInfo == slideUrlInfo) {
        selector(stream.qosDecisions?.slide)
    } else if (urlInfo == completeUrlInfo) {
        selector(stream.qosDecisions?.complete)
    } else {
        null
    }
}

/**
 * The URL is picked from the first source: slide first when forceSlide is set, complete first
 * otherwise. Example: a LINEAR payload with only a complete URL and forceSlide false matches
 * complete, is not EVENT, and ends as complete. An EVENT payload whose chosen URL is the slide URL
 * ends as sliding.
 */
fun MediaPayload?.getPlaylistLiveType(forceSlide: Boolean): PlaylistLiveType {
    val source = this?.firstSource()
    val urlInfo = source?.selectUrlInfo(forceSlide)
    val type = this?.contentType()

    // With no usable URL (null payload, no sources, or a source with neither entry), only the
    // content type decides: LINEAR gives sliding, EVENT gives event, and everything else gives
    // complete.
    if (urlInfo == null) {
        return when {
            type == PlaybackSession.StreamType.LINEAR -> PlaylistLiveType.sliding
            type == PlaybackSession.StreamType.EVENT -> PlaylistLiveType.event
            type != null && type.isVod() -> PlaylistLiveType.complete
            else -> PlaylistLiveType.complete
        }
    }

    // Once a URL is chosen, its kind decides first: matching the slide URL always gives sliding,
    // whatever the content type.
    return when {
        urlInfo == source.slide?.toUrlInfo() -> PlaylistLiveType.sliding
        urlInfo == source.complete?.toUrlInfo() && type == PlaybackSession.StreamType.EVENT -> PlaylistLiveType.event
        urlInfo == source.complete?.toUrlInfo() && type != null && type.isVod() -> PlaylistLiveType.complete
        else -> PlaylistLiveType.complete
    }
}

/**
 * Uses the same URL matching and slide-first order as getClientGroupIds, but reads the server
 * decision ids.
 */
fun MediaPayload?.getServerGroupIds(
    urlInfo: com.evtetec.dmp.UrlInfo?,
    sourceInfo: SourceInfo?,
): String? {
    if (this == null || urlInfo == null || stream.qosDecisions == null) {
        return null
    }

    val slideUrlInfo = sourceInfo?.slide?.toUrlInfo()

    val completeUrlInfo = sourceInfo?.complete?.toUrlInfo()

    return if (urlInfo == slideUrlInfo) {
        stream.qosDecisions?.slide?.serverDecisions?.serverGroupIds
    } else if (urlInfo == completeUrlInfo) {
        stream.qosDecisions?.complete?.serverDecisions?.serverGroupIds
    } else {
        null
    }
}

/**
 * getOrNull returns null for a negative or out-of-range index instead of throwing.
 */
fun MediaPayload.getSourceInfo(sourceIndex: Int): SourceInfo? {
    return stream.sources.getOrNull(sourceIndex)
}

/**
 * Copies six fields into the quality-of-experience StreamAttributes model. The result is null when
 * the stream has no attributes.
 */
fun MediaPayload.getStreamAttributesOrNull(): StreamAttributes? {
    return stream.attributes?.let {
        StreamAttributes(
            adPartner = it.adPartner,
            audioSegmentTypes = it.audioSegmentTypes,
            drms = it.drms,
            encryptionType = it.encryptionType,
            videoRanges = it.videoRanges,
            videoSegmentTypes = it.videoSegmentTypes,
        )
    }
}

fun MediaPayload?.getStreamVariant(): List<StreamVariant>? {
    return this?.stream?.variants?.map { it.toStreamVariant() }
}

/**
 * Sums the durations of SsaiVodInsertionPoint entries and counts every other point type as 0.
 * Example: points SSAI 30, SSAI 15 and one other sum to 45. The result is null when the
 * descriptor's point strategy is not SSAI, the payload is null, or there is no points list. An
 * empty list sums to 0.
 */
fun MediaPayload?.getTotalAdLength(descriptor: MediaDescriptor?): Int? {
    val strategy = descriptor?.assetInsertionStrategies?.point

    if (strategy != AssetInsertionStrategy.SSAI || this == null) {
        return null
    }

    val podLength = stream?.insertion?.points?.map {
        when (it) {
            is SsaiVodInsertionPoint -> it.duration
            else -> 0
        }
    }?.sum()

    return podLength
}

/**
 * A pod count is the larger of the point and range list sizes. Example: 3 points and 5 ranges give
 * 5. A missing insertion gives 0, never null.
 */
fun MediaPayload?.getTotalPodCount(): Int {
    val insertion = this?.stream?.insertion ?: return 0
    return maxOf(
        insertion.points?.size ?: 0,
        insertion.ranges?.size ?: 0
    )
}

/**
 * Follows the same rules as getTotalAdLength, but sums plannedSlotCount and counts a null count as
 * 0.
 */
fun MediaPayload?.getTotalSlotCount(descriptor: MediaDescriptor?): Int? {
    val strategy = descriptor?.assetInsertionStrategies?.point

    if (strategy != AssetInsertionStrategy.SSAI || this == null) {
        return null
    }

    val slotCount = stream?.insertion?.points?.map {
        when (it) {
            is SsaiVodInsertionPoint -> it.plannedSlotCount ?: 0
            // Not SSAI
            else -> 0
        }
    }?.sum()

    return slotCount
}

/**
 * Returns the named tracking group, or an empty map, never null, so callers can index it directly.
 */
fun MediaPayload?.getTracking(name: String): Map<String, Any?> {
    return this?.tracking?.get(name) ?: emptyMap()
}

/**
 * Inspects only the first SgaiVodInsertionPoint. The result is true when that point's content
 * holds at least one auxiliary entry, and false for null insertion, no SGAI point, or null
 * content.
 */
fun Insertion?.hasAuxiliaryInsertions(): Boolean {
    return this?.points
        ?.filterIsInstance<SgaiVodInsertionPoint>()
        ?.firstOrNull()
        ?.content
        ?.filterIsInstance<SgaiVodAuxiliaryInsertionPointContent>()
        ?.isNotEmpty() == true
}

fun MediaPayload.hasDrm(): Boolean {
    return stream.attributes?.drms?.isNotEmpty() == true
}

fun MediaPayload?.hasInsertions(): Boolean {
    // The result is true when either the points list or the ranges list is non-empty. A null
    // payload gives false.
    return !this?.stream?.insertion?.points.isNullOrEmpty() || !this?.stream?.insertion?.ranges.isNullOrEmpty()
}

/**
 * A missing ad session or hasSlugs value counts as false.
 */
fun MediaPayload.hasSlugsChecked(): Boolean {
    return adsQos.adSession?.hasSlugs ?: false
}

/**
 * Two different OnlineMediaItem classes are handled. The SDK internal one carries the SDK payload
 * type and is converted by a JSON round trip. The unqualified one already holds this module's
 * MediaPayload. Any other item yields null.
 */
fun MediaItem.payload(): MediaPayload? {
    return when(this) {
        is com.jalnovo.sdk.internal.media.OnlineMediaItem -> payload.toDmpMediaPayload()
        is OnlineMediaItem -> payload
        else -> null
    }
}

fun MediaPayload.playbackInfoBlock(): String? {
    // The result is null when there is no qoe tracking group or it has no playbackInfoBlock entry.
    return tracking["qoe"]?.get("playbackInfoBlock") as String?
}

fun MediaPayload.playbackRightsContext(): String? {
    return stream.playbackRights?.playbackRightsContext
}

fun MediaPayload.playheadMs(): Long {
    return playhead.positionMs
}

/**
 * Non-VOD offset is the scheduled start minus the timeline's zero-position program date-time.
 * Example: a start of 1,000,000 ms and a zero position of 940,000 give 60,000. VOD always gets
 * offset 0, timeline duration and start-over enabled.
 */
fun MediaPayload.programInfo(timelineInfo: TimelineInfo): ProgramInfo {
    val pccAiringId = stream.playbackRights?.externalIds?.pccAiringId ?: ""

    val isVod = stream.streamingType == StreamingType.VOD
    val airing = stream.playbackRights?.airing
    // Elvis binds tighter than ||, so a non-VOD stream enables start-over only when the airing
    // says so, and false when there is no airing.
    val startOverEnabled = isVod || airing?.allowStartover ?: false

    val offset = if (!isVod && airing != null && airing.scheduleStart != null) {
        airing.scheduleStart!!.millis - timelineInfo.zeroPositionProgramDateTime
    } else {
        0L
    }

    // Non-VOD duration is scheduled end minus start. It is null when the airing or its end is
    // missing.
    val duration = if (isVod) timelineInfo.duration else {
        airing?.scheduleEnd?.millis?.minus(airing?.scheduleStart?.millis ?: 0L)
    }

    // The arguments are positional, so their order must match ProgramInfo's constructor. Missing
    // ids become empty strings, and a missing seek range becomes StartOver.
    return ProgramInfo(
        alid() ?: "",
        offset,
        duration,
        isVod,
        true,
        availId() ?: "",
        ProgramPlayState.Playing,
        ProgramExternalId(pccAiringId),
        pccAiringId,
        startOverEnabled,
        stream.playbackRights?.seekRange?.toDmp() ?: com.evtetec.dmp.SeekRange.StartOver,
    )
}

fun MediaPayload.seekEnforcementBehaviors(): SeekEnforcementBehaviors? {
    return stream.insertion?.seekEnforcementBehaviors
}

/**
 * Each choice falls back to the other entry, so the result is null only when the source has
 * neither slide nor complete.
 */
fun SourceInfo.selectUrlInfo(forceSlide: Boolean = false): com.evtetec.dmp.UrlInfo? {
    return if (forceSlide) {
        slide?.toUrlInfo() ?: complete?.toUrlInfo()
    } else {
        complete?.toUrlInfo() ?: slide?.toUrlInfo()
    }
}

/**
 * ADPARTNER is reported as none, the same as NONE.
 */
fun MediaPayload.toAdInsertionType(): AdInsertionType {
    return when(stream.adsQos.assetInsertionStrategy) {
        AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
        AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
        AssetInsertionStrategy.NONE -> AdInsertionType.none
        AssetInsertionStrategy.ADPARTNER -> AdInsertionType.none
    }
}

/**
 * programType and streamType are always written. The four optional fields are written only when
 * set. Every key gets a "conviva." prefix.
 */
private fun PlaybackSession.ConvivaMediaParameters.toAttributesMap(): Map<String, String> {
    val attributes = mutableMapOf<String, String>()

    attributes["programType"] = programType.value
    attributes["streamType"] = streamType.value

    screenOrientation?.let { attributes["screenOrientation"] = it.name }
    viewingMode?.let { attributes["viewingMode"] = it.value }
    bandwidthConstraint?.let { attributes["bandwidthConstraint"] = it.value }
    resolutionConstraint?.let { attributes["resolutionConstraint"] = it.value }

    return attributes.mapKeys { (key, _) -> "conviva.$key" }
}

private fun SeekRange.toDmp(): com.evtetec.dmp.SeekRange {
    return when(this) {
        SeekRange.NO_SEEK -> com.evtetec.dmp.SeekRange.NoSeek
        SeekRange.STARTOVER -> com.evtetec.dmp.SeekRange.StartOver
        SeekRange.JOIN_POINT -> com.evtetec.dmp.SeekRange.JoinPoint
    }
}

/**
 * Copies the payload by serializing it with the same converter and deserializing it into this
 * module's class, so data carries over only where the two classes agree on JSON field names.
 */
fun com.jalnovo.sdk.internal.media.MediaPayload.toDmpMediaPayload(
    moshiConverter: MoshiConverter = EdgeService.moshiConverter,
) = moshiConverter.deserialize(
    serialized = moshiConverter.serialize(this),
    clazz = MediaPayload::class.java,
)

/**
 * Values are written only when non-null, and lists and booleans use toString. Every key is finally
 * prefixed "pbo.request.", so streamType ends up as "pbo.request.conviva.streamType".
 */
fun MediaPlaybackSelectionPayload.toLogAttributes(
    scenario: String,
    params: EdgeService.MediaPayloadParams,
): Map<String, String> {
    val attributes = mutableMapOf<String, String>()
    val playbackAttributes = playback.attributes

    attributes["scenario"] = scenario
    attributes["playbackId"] = playbackId
    attributes["isMultiView"] = params.mediaParameters.isMultiView.toString()
    attributes["authEndpointType"] = params.authorizationData.toEndpointType().name
    attributes["authTokenSource"] = params.authorizationData.source.name

    playbackAttributes.playbackInitiationContext?.let { attributes["playbackInitiationContext"] = it.name }

    // strategy
    attributes["pointInsertionStrategy"] = playbackAttributes.assetInsertionStrategies.point.name
    attributes["rangeInsertionStrategy"] = playbackAttributes.assetInsertionStrategies.range.name

    // capabilities
    playbackAttributes.videoSegmentTypes?.let { attributes["videoSegmentTypes"] = it.toString() }
    playbackAttributes.promosSupported?.let { attributes["promosSupported"] = it.toString() }
    // toInt drops any fraction, so 2.9 is logged as "2".
    playbackAttributes.minLiveSegmentTargetDuration?.let { attributes["minLiveSegmentTargetDuration"] = it.toInt().toString() }
    playbackAttributes.maxPlaylistDurationMillis?.let { attributes["maxPlaylistDurationMillis"] = it.toLong().toString() }
    playbackAttributes.audioTypes?.let { attributes["audioTypes"] = it.toString() }
    playbackAttributes.videoRanges?.let { attributes["videoRanges"] = it.toString() }
    // Only the first max resolution is logged, with any leading "res" removed, so a value printing
    // as "resX" is logged as "X".
    playbackAttributes.resolution?.max?.firstOrNull()?.let { attributes["maxResolution"] = it.toString().removePrefix("res") }
    playbackAttributes.codecs?.let {
        it.video?.let { video -> attributes["videoCodecs"] = video.toString() }
        it.supportsMultiCodecMultiVariantPlaylist?.let { supports -> attributes["supportsMultiCodecMultiVariantPlaylist"] = supports.toString() }
    }
    playbackAttributes.frameRates?.let { attributes["frameRates"] = it.toString() }
    playbackAttributes.slugDuration?.let { attributes["slugDuration"] = it.toString() }
    playbackAttributes.maxSlideDuration?.let { attributes["maxSlideDuration"] = it.toString() }

    allowedCreatives?.let { attributes["allowedCreatives"] = it.toString() }
    allowedInsertionVisuals?.let { attributes["allowedInsertionVisuals"] = it.toString() }

    // tve
    tveAuth?.let {
        attributes["tveTokenType"] = it.tokenType.name
        // Only the presence of the resource and the MVPD is logged, as "true" or "false", never
        // their values.
        attributes["tveHasResource"] = (it.resource != null).toString()
        attributes["tveHasMvpd"] = (it.mvpd != null).toString()
    }

    // ads tracking
    playback.adTracking?.let {
        attributes["limitAdTrackingEnabled"] = it.limitAdTrackingEnabled.name
        attributes["hasGamParameters"] = (it.gamParameters != null).toString()
        it.ageBand?.let { ageBand -> attributes["ageBand"] = ageBand }
    }

    // preferences
    playback.preferences?.let {
        attributes["preferDtsx"] = it.preferDtsx.toString()
        attributes["prefer3d"] = it.prefer3d.toString()
    }

    // Merged before the final prefixing, so these keys carry both prefixes.
    params.mediaParameters.convivaMediaParameters?.let {
        attributes.putAll(it.toAttributesMap())
    }

    return attributes.mapKeys { (key, _) -> "pbo.request.$key" }
}

/**
 * Maps each editorial to a MarkerInfo with the same offset and label, keeping list order.
 */
fun List<com.jalnovo.sdk.internal.media.Editorial>.toMarkerInfoList(): List<MarkerInfo> {
    return map {
        MarkerInfo(
            offsetMillis = it.offsetMillis,
            label = it.label,
        )
    }
}

/**
 * Parses JSON with the shared EdgeService converter into this module's MediaPayload.
 */
fun toMediaPayload(json: String) = EdgeService.moshiConverter.deserialize(
    serialized = json,
    clazz = MediaPayload::class.java,
)

/**
 * Does the reverse of toDmpMediaPayload with the same JSON round trip, producing the SDK internal
 * payload type.
 */
fun MediaPayload.toSdkMediaPayload(
    moshiConverter: MoshiConverter = EdgeService.moshiConverter,
) = moshiConverter.deserialize(
    serialized = moshiConverter.serialize(this),
    clazz = com.jalnovo.sdk.internal.media.MediaPayload::class.java,
)

/**
 * Each tracking value is turned to a string with toString. A null tracking map leaves conviva
 * null.
 */
fun UrlInfo.toUrlInfo(): com.evtetec.dmp.UrlInfo {
    return com.evtetec.dmp.UrlInfo(
        url = toCompleteUrl(),
        conviva = tracking?.mapValues { (_, values) ->
            values.mapValues { it.value.toString() }
        },
    )
}

/**
 * The result is empty when the item has no payload, including item types that payload() does not
 * handle.
 */
fun MediaItem.trackingMap(): Map<String, Map<String, Any?>> {
    return payload()?.tracking ?: emptyMap()
}

/**
 * Uses the same 1.78 fallback as the MediaItem overload, but reads the stream's own attributes.
 */
fun MediaPayload.activeAspectRatio(): Float {
    return stream.attributes?.imageAspectRatio?.toFloat() ?: RATIO_16_9
}

/**
 * Delegates to the Insertion? overload, which never returns null, so a null payload or stream
 * gives false.
 */
fun MediaPayload?.hasAuxiliaryInsertions(): Boolean {
    return this?.stream?.insertion.hasAuxiliaryInsertions()
}

/**
 * Four conviva values from urlInfo are copied, and two are renamed with a unit suffix. Example:
 * slidePlaylistWindow becomes "pbo.response.conviva.slidePlaylistWindowInMinutes". These are
 * merged with payload-derived values, and every key gets a "pbo.response." prefix.
 */
fun MediaPayload.toLogAttributes(
    urlInfo: com.evtetec.dmp.UrlInfo?,
): Map<String, String> {
    val attributes = urlInfo?.conviva?.let { convivaTracking ->
        buildMap {
            convivaTracking["cdnName"]?.let { put("cdnName", it) }
            convivaTracking["cdnVendor"]?.let { put("cdnVendor", it) }
            convivaTracking["playlistSegmentTargetDuration"]?.let { put("playlistSegmentTargetDurationInSeconds", it) }
            convivaTracking["slidePlaylistWindow"]?.let { put("slidePlaylistWindowInMinutes", it) }
        }.mapKeys { (key, _) -> "conviva.$key" }
    } ?: emptyMap()

    val additionalAttributes = buildMap {
        put("contentType", contentType().name)
        getAuthorizationType()?.let { put("authorizationType", it.name) }
        put("hasDrm", hasDrm().toString())
        put("adsSubscriptionType", adsQos.subscriptionType.name)
        put("assetInsertionStrategy", adsQos.assetInsertionStrategy.name)
        put("hasSlugs", hasSlugsChecked().toString())
        channelId()?.let { put("channelId", it) }

        stream.attributes?.encryptionType?.let { put("encryptionType", it) }

        // An empty list is skipped. Otherwise the values are joined with commas and no spaces.
        stream.attributes?.videoRanges?.takeIf { it.isNotEmpty() }?.let {
            put("videoRanges", it.joinToString(","))
        }

        // The count is the larger of the point and range counts, from getTotalPodCount.
        put("insertionPointsCount", getTotalPodCount().toString())
        put("aspectRatio", activeAspectRatio().toString())
        getTracking("conviva")["assetName"]?.let { put("conviva.assetName", it.toString()) }
        getTracking("qoe").let { tracking ->
            tracking["hasAds"]?.let { put("qoe.hasAds", it.toString()) }
            tracking["hasPromos"]?.let { put("qoe.hasPromos", it.toString()) }
            tracking["hasNetworkBumpers"]?.let { put("qoe.hasNetworkBumpers", it.toString()) }
        }
    }

    return (attributes + additionalAttributes).mapKeys { (key, _) -> "pbo.response.$key" }
}
