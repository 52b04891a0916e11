/*
 * Converts values between the DMP domain types and the MediaX bridge types, with one extension
 * function per type and direction. The public toMediaX functions carry outgoing data into the
 * bridge: service parameters, media preferences, positions, and seek, release and click causes.
 * The internal toDmp functions turn bridge states, timelines, breaks, tracks and media info back
 * into domain values. Composite mappers call the enum mappers for their nested fields and map
 * lists element by element, so a change to an enum on either side has to be mirrored in both
 * directions. None of these functions holds state, so they can be called in any order.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioCurrentInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.BreakContentActionInfo
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.DownloadInfo
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.MediaCurrentInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.NielsenId3FrameInfo
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PixelDimensions
import com.evtetec.dmp.PlatformParameters
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.Position
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextCurrentInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import com.evtetec.dmp.VideoCurrentInfo
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.VideoPreferencesInfo
import com.evtetec.dmp.VideoResolution

/**
 * Maps between the DMP domain types and the MediaX bridge types.
 */

internal fun MediaXPosition.toDmp(): Position = Position(
    originPdt = originPdt,
    seekableRangeEnd = seekableRangeEnd,
)

/**
 * Each error field, including the exception and the fatal flag, is handed over without conversion,
 * so the domain ErrorInfo carries exactly what the bridge reported.
 */
internal fun MediaXErrorInfo.toDmp(): ErrorInfo = ErrorInfo(
    category = category,
    code = code,
    cause = cause,
    trace = trace,
    native = native,
    response = response,
    fatal = fatal,
    exception = exception,
)

/**
 * Every when in these mappers is an expression with no else branch, so adding a constant to the
 * source enum fails to compile until a branch is added. This resolution mapper is also reached
 * from BandwidthLimit.toMediaX after toVideoResolution.
 */
fun VideoResolution.toMediaX(): MediaXVideoResolution = when (this) {
    VideoResolution.Uhd2 -> MediaXVideoResolution.Uhd2
    VideoResolution.Uhd -> MediaXVideoResolution.Uhd
    VideoResolution.Fhd -> MediaXVideoResolution.Fhd
    VideoResolution.Hd -> MediaXVideoResolution.Hd
    VideoResolution.Sd -> MediaXVideoResolution.Sd
}

/**
 * Mirrors MediaXVideoFormat.toDmp further down, and the two tables must stay in step for a format
 * to survive a round trip; for example, HevcHdr10 sent out and read back stays HevcHdr10. Unknown
 * is a real constant on both sides and is passed like any other value.
 */
fun VideoFormat.toMediaX(): MediaXVideoFormat = when (this) {
    VideoFormat.Av1Hdr10 -> MediaXVideoFormat.Av1Hdr10
    VideoFormat.Av1Sdr -> MediaXVideoFormat.Av1Sdr
    VideoFormat.HevcDolbyVision20 -> MediaXVideoFormat.HevcDolbyVision20
    VideoFormat.HevcDolbyVision8 -> MediaXVideoFormat.HevcDolbyVision8
    VideoFormat.HevcDolbyVision5 -> MediaXVideoFormat.HevcDolbyVision5
    VideoFormat.HevcHdr10Plus -> MediaXVideoFormat.HevcHdr10Plus
    VideoFormat.HevcHdr10 -> MediaXVideoFormat.HevcHdr10
    VideoFormat.HevcSdr -> MediaXVideoFormat.HevcSdr
    VideoFormat.AvcSdr -> MediaXVideoFormat.AvcSdr
    VideoFormat.Unknown -> MediaXVideoFormat.Unknown
}

/**
 * Mirrors MediaXAudioFormat.toDmp and is applied to each entry of
 * AudioPreferencesInfo.formatPriorityList.
 */
fun AudioFormat.toMediaX(): MediaXAudioFormat = when (this) {
    AudioFormat.AacStereo -> MediaXAudioFormat.AacStereo
    AudioFormat.Eac3Stereo -> MediaXAudioFormat.Eac3Stereo
    AudioFormat.Eac3FiveDotOne -> MediaXAudioFormat.Eac3FiveDotOne
    AudioFormat.Eac3SevenDotOne -> MediaXAudioFormat.Eac3SevenDotOne
    AudioFormat.Eac3Atmos -> MediaXAudioFormat.Eac3Atmos
    AudioFormat.DtsX -> MediaXAudioFormat.DtsX
    AudioFormat.Unknown -> MediaXAudioFormat.Unknown
}

/**
 * map keeps the order and any duplicates of formatPriorityList, so whatever ranking the order
 * encodes reaches the bridge unchanged; an empty list stays empty.
 */
fun VideoPreferencesInfo.toMediaX(): MediaXVideoPreferencesInfo = MediaXVideoPreferencesInfo(
    formatPriorityList = formatPriorityList.map { it.toMediaX() },
)

/**
 * Only formatPriorityList needs element mapping. renditionName and languagePriorityList are passed
 * as they are, with no normalising of language values here.
 */
fun AudioPreferencesInfo.toMediaX(): MediaXAudioPreferencesInfo = MediaXAudioPreferencesInfo(
    renditionName = renditionName,
    languagePriorityList = languagePriorityList,
    preferDescribesVideo = preferDescribesVideo,
    preferDialogueEnhancement = preferDialogueEnhancement,
    formatPriorityList = formatPriorityList.map { it.toMediaX() },
    smoothSwitch = smoothSwitch,
)

/**
 * All four fields pass straight through; the reverse is MediaXTimedTextPreferencesInfo.toDmp.
 */
fun TimedTextPreferencesInfo.toMediaX(): MediaXTimedTextPreferencesInfo = MediaXTimedTextPreferencesInfo(
    enabled = enabled,
    renditionName = renditionName,
    languagePriorityList = languagePriorityList,
    preferDescribesMusicAndSound = preferDescribesMusicAndSound,
)

/**
 * A null maxResolution stays null through both safe calls. A non-null value is first turned into a
 * VideoResolution and then mapped, so the bridge receives a resolution class rather than
 * dimensions. MediaXBandwidthLimit.toDmp rebuilds PixelDimensions from that class's maxWidth and
 * maxHeight, so the exact dimensions need not survive a round trip.
 */
fun BandwidthLimit.toMediaX(): MediaXBandwidthLimit = MediaXBandwidthLimit(
    bitrateCap = bitrateCap,
    resolutionCap = maxResolution?.toVideoResolution()?.toMediaX(),
)

/**
 * Combines the four sub-mappers. No section is nullable here, unlike MediaXMediaCurrentInfo.toDmp,
 * where a missing section maps to null.
 */
fun MediaPreferencesInfo.toMediaX(): MediaXMediaPreferencesInfo = MediaXMediaPreferencesInfo(
    video = video.toMediaX(),
    audio = audio.toMediaX(),
    timedText = timedText.toMediaX(),
    bandwidthLimit = bandwidthLimit.toMediaX(),
)

// Maps the Android platform parameters (PCS client config and response
// data) into the bridge-side struct.

fun PlatformParameters.toMediaX(): MediaXPlatformParameters = MediaXPlatformParameters(
    pcsClientConfig = pcsClientConfig,
    pcsResponseData = pcsResponseData,
)

/**
 * Convert the DMP `PlaybackService.Parameters` into the bridge layer's
 * playback service parameters.
 *
 * The `PlatformParameters.pcsClientConfig` / `.pcsResponseData` values
 * pass through unchanged.
 */
fun PlaybackService.Parameters.toMediaX(): MediaXPlaybackServiceParameters =
    MediaXPlaybackServiceParameters(
        partner = partner.toMediaX(),
        platformParameters = platformParameters.toMediaX(),
        userAgent = userAgent,
        logLevel = logLevel,
    )

/**
 * The three partners map one to one; a partner added to the domain enum also needs a MediaXPartner
 * counterpart before this compiles.
 */
fun Partner.toMediaX(): MediaXPartner = when (this) {
    Partner.Standalone -> MediaXPartner.Standalone
    Partner.Disney -> MediaXPartner.Disney
    Partner.ESPN -> MediaXPartner.ESPN
}

/**
 * Only Position carries data, so it is matched with is and its milliseconds value moves into the
 * bridge case; for example, Position(90000) becomes MediaXPosition(90000). The other three cases
 * are matched by equality and take the MediaX-prefixed names.
 */
fun PositionType.toMediaX(): MediaXPositionType = when (this) {
    PositionType.Start -> MediaXPositionType.MediaXStart
    PositionType.LiveEdge -> MediaXPositionType.MediaXLiveEdge
    PositionType.Bookmark -> MediaXPositionType.MediaXBookmark
    is PositionType.Position -> MediaXPositionType.MediaXPosition(this.milliseconds)
}

/**
 * Seek causes map by name with no Unknown fallback, so every domain cause needs a bridge
 * counterpart.
 */
fun SeekCause.toMediaX(): MediaXSeekCause = when (this) {
    SeekCause.StartOver -> MediaXSeekCause.StartOver
    SeekCause.GoToLive -> MediaXSeekCause.GoToLive
    SeekCause.Scrub -> MediaXSeekCause.Scrub
    SeekCause.Skip -> MediaXSeekCause.Skip
    SeekCause.SkipInsertedContent -> MediaXSeekCause.SkipInsertedContent
}

/**
 * The six release causes map one to one; which cause is sent is chosen by the caller, not here.
 */
fun ReleaseCause.toMediaX(): MediaXReleaseCause = when (this) {
    ReleaseCause.User -> MediaXReleaseCause.User
    ReleaseCause.Player -> MediaXReleaseCause.Player
    ReleaseCause.Error -> MediaXReleaseCause.Error
    ReleaseCause.Backgrounded -> MediaXReleaseCause.Backgrounded
    ReleaseCause.ApplicationExit -> MediaXReleaseCause.ApplicationExit
    ReleaseCause.ApplicationInactivity -> MediaXReleaseCause.ApplicationInactivity
}

/**
 * ClickType has a single constant, so the when has one branch; any added click type needs its own
 * branch here.
 */
fun ClickType.toMediaX(): MediaXClickType = when (this) {
    ClickType.BreakContentClickUrl -> MediaXClickType.BreakContentClickUrl
}

/**
 * Renames the service state one to one and checks no transitions, so a state the bridge reports
 * out of order reaches the domain unchanged.
 */
internal fun MediaXPlaybackServiceState.toDmp(): PlaybackServiceState = when (this) {
    MediaXPlaybackServiceState.Uninitialized -> PlaybackServiceState.Uninitialized
    MediaXPlaybackServiceState.Initialized -> PlaybackServiceState.Initialized
    MediaXPlaybackServiceState.Failed -> PlaybackServiceState.Failed
}

/**
 * All eleven session states map by name with none merged, so Rebuffering and Seeking stay distinct
 * from Paused in the domain.
 */
internal fun MediaXPlaybackSessionState.toDmp(): PlaybackSessionState = when (this) {
    MediaXPlaybackSessionState.Created -> PlaybackSessionState.Created
    MediaXPlaybackSessionState.Preparing -> PlaybackSessionState.Preparing
    MediaXPlaybackSessionState.Prepared -> PlaybackSessionState.Prepared
    MediaXPlaybackSessionState.Starting -> PlaybackSessionState.Starting
    MediaXPlaybackSessionState.Playing -> PlaybackSessionState.Playing
    MediaXPlaybackSessionState.Paused -> PlaybackSessionState.Paused
    MediaXPlaybackSessionState.Rebuffering -> PlaybackSessionState.Rebuffering
    MediaXPlaybackSessionState.Seeking -> PlaybackSessionState.Seeking
    MediaXPlaybackSessionState.Complete -> PlaybackSessionState.Complete
    MediaXPlaybackSessionState.Released -> PlaybackSessionState.Released
    MediaXPlaybackSessionState.Error -> PlaybackSessionState.Error
}

/**
 * Point and Range map one to one with no fallback.
 */
internal fun MediaXBreakType.toDmp(): BreakType = when (this) {
    MediaXBreakType.Point -> BreakType.Point
    MediaXBreakType.Range -> BreakType.Range
}

internal fun MediaXBreakContentType.toDmp(): BreakContentType = when (this) {
    MediaXBreakContentType.MainContent -> BreakContentType.MainContent
    MediaXBreakContentType.AdServiceContent -> BreakContentType.AdServiceContent
    MediaXBreakContentType.AuxiliaryContent -> BreakContentType.AuxiliaryContent
}

/**
 * All thirteen subtypes, Unknown included, map one to one. Unknown is its own branch rather than a
 * default for unmatched input, because the when has no else.
 */
internal fun MediaXBreakContentSubtype.toDmp(): BreakContentSubtype = when (this) {
    MediaXBreakContentSubtype.PassthroughAds -> BreakContentSubtype.PassthroughAds
    MediaXBreakContentSubtype.Slate -> BreakContentSubtype.Slate
    MediaXBreakContentSubtype.PassthroughContent -> BreakContentSubtype.PassthroughContent
    MediaXBreakContentSubtype.DynamicContent -> BreakContentSubtype.DynamicContent
    MediaXBreakContentSubtype.VideoCreative -> BreakContentSubtype.VideoCreative
    MediaXBreakContentSubtype.InstreamDxcCreative -> BreakContentSubtype.InstreamDxcCreative
    MediaXBreakContentSubtype.Slug -> BreakContentSubtype.Slug
    MediaXBreakContentSubtype.Bumper -> BreakContentSubtype.Bumper
    MediaXBreakContentSubtype.ContentPromo -> BreakContentSubtype.ContentPromo
    MediaXBreakContentSubtype.BrandBumper -> BreakContentSubtype.BrandBumper
    MediaXBreakContentSubtype.NoahCard -> BreakContentSubtype.NoahCard
    MediaXBreakContentSubtype.TuneInCard -> BreakContentSubtype.TuneInCard
    MediaXBreakContentSubtype.Unknown -> BreakContentSubtype.Unknown
}

/**
 * Applied, Deferred and Blocked map by name; MediaXScrubResultInfo.toDmp relies on this for
 * expectedSeekResult.
 */
internal fun MediaXSeekResult.toDmp(): SeekResult = when (this) {
    MediaXSeekResult.Applied -> SeekResult.Applied
    MediaXSeekResult.Deferred -> SeekResult.Deferred
    MediaXSeekResult.Blocked -> SeekResult.Blocked
}

/**
 * Vod, the two live kinds and Unknown map one to one; MediaXTimelineInfo.toDmp uses this for its
 * type field.
 */
internal fun MediaXTimelineType.toDmp(): TimelineType = when (this) {
    MediaXTimelineType.Vod -> TimelineType.Vod
    MediaXTimelineType.LiveComplete -> TimelineType.LiveComplete
    MediaXTimelineType.LiveSlide -> TimelineType.LiveSlide
    MediaXTimelineType.Unknown -> TimelineType.Unknown
}

internal fun MediaXUrlInfo.toDmp(): UrlInfo = UrlInfo(
    url = url,
    tracking = tracking,
)

/**
 * Positional arguments after named ones bind in declaration order, so the three zeros fill the
 * three TimelineInfo parameters that follow playheadIsLive. If those parameters were reordered and
 * their types still matched, the zeros would land in other fields without a compile error.
 */
internal fun MediaXTimelineInfo.toDmp(): TimelineInfo = TimelineInfo(
    type = type.toDmp(),
    playheadPosition = playheadPosition,
    zeroPositionProgramDateTime = zeroPositionProgramDateTime,
    windowPosition = windowPosition,
    duration = duration,
    hasEnd = hasEnd,
    playheadIsLive = playheadIsLive,
    // The remaining three values are always zero.
    0L,
    0L,
    0L,
)

/**
 * expectedBreak is optional: a null from the bridge stays null, and otherwise it goes through
 * MediaXBreakInfo.toDmp.
 */
internal fun MediaXScrubResultInfo.toDmp(): ScrubResultInfo = ScrubResultInfo(
    expectedSeekResult = expectedSeekResult.toDmp(),
    expectedBreak = expectedBreak?.toDmp(),
)

/**
 * type, subType and podPosition go through their enum mappers, while the id, start position,
 * duration and hasEnd pass unchanged.
 */
internal fun MediaXBreakInfo.toDmp(): BreakInfo = BreakInfo(
    id = id,
    type = type.toDmp(),
    subType = subType.toDmp(),
    startPosition = startPosition,
    duration = duration,
    hasEnd = hasEnd,
    podPosition = podPosition.toDmp(),
)

/**
 * Inverse of VideoFormat.toMediaX; it is also applied per element by the availability, capability
 * and preference mappers below.
 */
internal fun MediaXVideoFormat.toDmp(): VideoFormat = when (this) {
    MediaXVideoFormat.Av1Hdr10 -> VideoFormat.Av1Hdr10
    MediaXVideoFormat.Av1Sdr -> VideoFormat.Av1Sdr
    MediaXVideoFormat.HevcDolbyVision20 -> VideoFormat.HevcDolbyVision20
    MediaXVideoFormat.HevcDolbyVision8 -> VideoFormat.HevcDolbyVision8
    MediaXVideoFormat.HevcDolbyVision5 -> VideoFormat.HevcDolbyVision5
    MediaXVideoFormat.HevcHdr10Plus -> VideoFormat.HevcHdr10Plus
    MediaXVideoFormat.HevcHdr10 -> VideoFormat.HevcHdr10
    MediaXVideoFormat.HevcSdr -> VideoFormat.HevcSdr
    MediaXVideoFormat.AvcSdr -> VideoFormat.AvcSdr
    MediaXVideoFormat.Unknown -> VideoFormat.Unknown
}

/**
 * Used by MediaXBandwidthLimit.toDmp to recover dimensions and by
 * MediaXMediaCapabilitiesInfo.toDmp for each supported resolution.
 */
internal fun MediaXVideoResolution.toDmp(): VideoResolution = when (this) {
    MediaXVideoResolution.Uhd2 -> VideoResolution.Uhd2
    MediaXVideoResolution.Uhd -> VideoResolution.Uhd
    MediaXVideoResolution.Fhd -> VideoResolution.Fhd
    MediaXVideoResolution.Hd -> VideoResolution.Hd
    MediaXVideoResolution.Sd -> VideoResolution.Sd
}

/**
 * type is passed without a mapper, so both sides must use the same type for this field.
 */
internal fun MediaXBreakContentActionInfo.toDmp(): BreakContentActionInfo = BreakContentActionInfo(
    type = type,
)

/**
 * All five visual fields pass through unchanged; keys and text are not resolved here.
 */
internal fun MediaXBreakContentVisualInfo.toDmp(): BreakContentVisualInfo = BreakContentVisualInfo(
    type = type,
    resourceKey = resourceKey,
    dictionaryKey = dictionaryKey,
    text = text,
    imageId = imageId,
)

/**
 * Unlike MediaXMediaCurrentInfo.toDmp, this mapper requires all three sections and never produces
 * null ones.
 */
internal fun MediaXMediaAvailabilityInfo.toDmp(): MediaAvailabilityInfo = MediaAvailabilityInfo(
    video = video.toDmp(),
    audio = audio.toDmp(),
    timedText = timedText.toDmp(),
)

internal fun MediaXVideoAvailabilityInfo.toDmp(): VideoAvailabilityInfo = VideoAvailabilityInfo(
    formats = formats.map { it.toDmp() },
)

internal fun MediaXAudioFormat.toDmp(): AudioFormat = when (this) {
    MediaXAudioFormat.AacStereo -> AudioFormat.AacStereo
    MediaXAudioFormat.Eac3Stereo -> AudioFormat.Eac3Stereo
    MediaXAudioFormat.Eac3FiveDotOne -> AudioFormat.Eac3FiveDotOne
    MediaXAudioFormat.Eac3SevenDotOne -> AudioFormat.Eac3SevenDotOne
    MediaXAudioFormat.Eac3Atmos -> AudioFormat.Eac3Atmos
    MediaXAudioFormat.DtsX -> AudioFormat.DtsX
    MediaXAudioFormat.Unknown -> AudioFormat.Unknown
}

/**
 * formats is mapped element by element in order, so an empty list stays empty; the flags and
 * selected pass unchanged.
 */
internal fun MediaXAudioLanguageInfo.toDmp(): AudioLanguageInfo = AudioLanguageInfo(
    name = name,
    language = language,
    hasDescribesVideo = hasDescribesVideo,
    hasDialogueEnhancement = hasDialogueEnhancement,
    selected = selected,
    formats = formats.map { it.toDmp() },
)

/**
 * Track fields pass through unchanged, including characteristics and codec, which are not parsed
 * here.
 */
internal fun MediaXAudioTrack.toDmp(): AudioTrack = AudioTrack(
    id = id,
    name = name,
    language = language,
    channels = channels,
    isDescriptiveAudio = isDescriptiveAudio,
    isDefault = isDefault,
    autoSelect = autoSelect,
    characteristics = characteristics,
    codec = codec,
)

internal fun MediaXNielsenId3FrameInfo.toDmp(): NielsenId3FrameInfo = NielsenId3FrameInfo(
    startPosition = startPosition,
    watermark = watermark,
)

/**
 * languages and formats are mapped as two independent lists, so their lengths and orders are not
 * tied to each other.
 */
internal fun MediaXAudioAvailabilityInfo.toDmp(): AudioAvailabilityInfo = AudioAvailabilityInfo(
    languages = languages.map { it.toDmp() },
    formats = formats.map { it.toDmp() },
)

internal fun MediaXVideoCurrentInfo.toDmp(): VideoCurrentInfo = VideoCurrentInfo(
    format = format.toDmp(),
)

internal fun MediaXAudioCurrentInfo.toDmp(): AudioCurrentInfo = AudioCurrentInfo(
    name = name,
    describesVideo = describesVideo,
    dialogueEnhancement = dialogueEnhancement,
    format = format.toDmp(),
    language = language,
)

/**
 * Each section is optional: a null video, audio or timedText stays null. For example, a bridge
 * value with only audio set gives a MediaCurrentInfo whose video and timedText are null.
 */
internal fun MediaXMediaCurrentInfo.toDmp(): MediaCurrentInfo = MediaCurrentInfo(
    video = video?.toDmp(),
    audio = audio?.toDmp(),
    timedText = timedText?.toDmp(),
)

/**
 * Three independent lists, each keeping its order and each allowed to be empty.
 */
internal fun MediaXMediaCapabilitiesInfo.toDmp(): MediaCapabilitiesInfo = MediaCapabilitiesInfo(
    videoResolutions = videoResolutions.map { it.toDmp() },
    videoFormats = videoFormats.map { it.toDmp() },
    audioFormats = audioFormats.map { it.toDmp() },
)

internal fun MediaXTimedTextAvailabilityInfo.toDmp(): TimedTextAvailabilityInfo = TimedTextAvailabilityInfo(
    languages = languages.map { it.toDmp() },
)

/**
 * All eleven fields pass through; flags such as isCc and isSdh are taken as given and not derived
 * from characteristics.
 */
internal fun MediaXTextTrack.toDmp(): TextTrack = TextTrack(
    id = id,
    uri = uri,
    name = name,
    language = language,
    isVisible = isVisible,
    isDefault = isDefault,
    autoSelect = autoSelect,
    isForced = isForced,
    characteristics = characteristics,
    isCc = isCc,
    isSdh = isSdh,
)

internal fun MediaXTimedTextCurrentInfo.toDmp(): TimedTextCurrentInfo = TimedTextCurrentInfo(
    name = name,
    language = language,
    describesMusicAndSound = describesMusicAndSound,
)

internal fun MediaXTimedTextLanguageInfo.toDmp(): TimedTextLanguageInfo = TimedTextLanguageInfo(
    name = name,
    language = language,
    selected = selected,
    hasDescribesMusicAndSound = hasDescribesMusicAndSound,
)

/**
 * mediaAvailability and openMeasurementAsset are nullable and stay null when absent. actions and
 * visuals are lists mapped element by element, so an empty list stays empty rather than becoming
 * null.
 */
internal fun MediaXBreakContentInfo.toDmp(): BreakContentInfo = BreakContentInfo(
    id = id,
    type = type.toDmp(),
    subtype = subtype.toDmp(),
    index = index,
    durationMs = durationMs,
    mediaAvailability = mediaAvailability?.toDmp(),
    actions = actions.map { it.toDmp() },
    playoutRequired = playoutRequired,
    visuals = visuals.map { it.toDmp() },
    clickUrl = clickUrl,
    openMeasurementAsset = openMeasurementAsset?.toDmp(),
    assetUrl = assetUrl,
)

/**
 * type goes through its own toDmp, while the context start position, duration and hasEnd pass
 * unchanged.
 */
internal fun MediaXBreakContentSequenceInfo.toDmp(): BreakContentSequenceInfo = BreakContentSequenceInfo(
    type = type.toDmp(),
    contextStartPosition = contextStartPosition,
    duration = duration,
    hasEnd = hasEnd,
)

/**
 * Each vendor is mapped in order, and podPosition goes through MediaXPodPosition.toDmp.
 */
internal fun MediaXOpenMeasurementAsset.toDmp(): OpenMeasurementAsset = OpenMeasurementAsset(
    vendors = vendors.map { it.toDmp() },
    podPosition = podPosition.toDmp(),
    durationMs = durationMs,
)

internal fun MediaXOpenMeasurementVendor.toDmp(): OpenMeasurementVendor = OpenMeasurementVendor(
    vendorKey = vendorKey,
    javascriptResource = javascriptResource,
    verificationParameters = verificationParameters,
)

/**
 * Inverse of AudioPreferencesInfo.toMediaX, used when preferences are read back from the bridge;
 * only formatPriorityList needs element mapping.
 */
internal fun MediaXAudioPreferencesInfo.toDmp(): AudioPreferencesInfo = AudioPreferencesInfo(
    renditionName = renditionName,
    languagePriorityList = languagePriorityList,
    preferDescribesVideo = preferDescribesVideo,
    preferDialogueEnhancement = preferDialogueEnhancement,
    formatPriorityList = formatPriorityList.map { it.toDmp() },
    smoothSwitch = smoothSwitch,
)

/**
 * A null resolutionCap stays null. Otherwise the class's maxWidth and maxHeight become the
 * PixelDimensions, so a cap sent as Fhd comes back as Fhd's own dimensions whatever values were
 * first set. toDmp is called twice here but returns the same constant both times.
 */
internal fun MediaXBandwidthLimit.toDmp(): BandwidthLimit = BandwidthLimit(
    bitrateCap = bitrateCap,
    maxResolution = resolutionCap?.let { PixelDimensions(it.toDmp().maxWidth, it.toDmp().maxHeight) },
)

internal fun MediaXTimedTextPreferencesInfo.toDmp(): TimedTextPreferencesInfo = TimedTextPreferencesInfo(
    enabled = enabled,
    renditionName = renditionName,
    languagePriorityList = languagePriorityList,
    preferDescribesMusicAndSound = preferDescribesMusicAndSound,
)

internal fun MediaXVideoPreferencesInfo.toDmp(): VideoPreferencesInfo = VideoPreferencesInfo(
    formatPriorityList = formatPriorityList.map { it.toDmp() },
)

/**
 * Rebuilds all four preference sections through their own toDmp mappers, mirroring
 * MediaPreferencesInfo.toMediaX.
 */
internal fun MediaXMediaPreferencesInfo.toDmp(): MediaPreferencesInfo = MediaPreferencesInfo(
    video = video.toDmp(),
    audio = audio.toDmp(),
    timedText = timedText.toDmp(),
    bandwidthLimit = bandwidthLimit.toDmp(),
)

/**
 * Download metrics pass through unchanged, so duration and latency keep whatever units the bridge
 * reports.
 */
internal fun MediaXDownloadInfo.toDmp(): DownloadInfo = DownloadInfo(
    duration = duration,
    httpStatus = httpStatus,
    latency = latency,
    url = url,
    networkLibraryErrorCode = networkLibraryErrorCode,
    sizeInBytes = sizeInBytes,
)

/**
 * The three pod positions use uppercase constants on both sides and map one to one.
 */
internal fun MediaXPodPosition.toDmp(): PodPosition = when (this) {
    MediaXPodPosition.PRE_ROLL -> PodPosition.PRE_ROLL
    MediaXPodPosition.MID_ROLL -> PodPosition.MID_ROLL
    MediaXPodPosition.POST_ROLL -> PodPosition.POST_ROLL
}
