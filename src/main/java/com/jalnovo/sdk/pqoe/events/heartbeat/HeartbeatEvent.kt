package com.jalnovo.sdk.pqoe.events.heartbeat

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonClass

/**
 * Player QoE data model for heartbeat event
 */
@JsonClass(generateAdapter = true)
public class HeartbeatEvent(
  val actionInfoBlock: String?,
  val activitySessionId: String?,
  val contentKeys: Map<String, String>,
  val cpSessionId: String,
  val cpVideoIndex: Int,
  val experimentKeys: List<String>,
  val experiments: List<ExperimentsDetails>,
  val interactionId: String?,
  val monotonicTimestamp: Int?,
  /**
   * The network connection type.
   */
  val networkType: NetworkType,
  val pageViewId: String,
  /**
   * The partner the application is correlated with.
   */
  val partner: Partner,
  val playbackSessionId: String,
  /**
   * Playback product type.
   */
  val productType: ProductType,
  val programBoundaryInfoBlock: String?,
  val qoe: Map<String, Any>?,
  val subscriptionId: String,
  val videoPlayerName: String,
  val videoPlayerVersion: String,
  val viewingEnvironment: String?,
  /**
   * Program operations use case that directed the behavior of execution of playback initiation.
   */
  val playbackIntent: PlaybackIntent,
  public val adInsertionType: AdInsertionType,
  /**
   * In milliseconds.
   */
  public val adPlayheadPosition: Int?,
  public val adPodData: AdPodData?,
  /**
   * Pod placement
   */
  public val adPodPlacement: AdPodPlacement?,
  public val adSessionId: String?,
  /**
   * This is the slot data for the ad. Only valid during an ad.
   */
  public val adSlotData: AdSlotData?,
  public val artificialDelay: Boolean,
  /**
   * Time (ms) the player waits for ads to be ready before timing out and starting the next event.
   */
  public val artificialDelayDuration: Int,
  /**
   * The available bitrate (bps) of the audio rendition that the player is currently requesting
   * from the CDN.
   */
  public val audioBitrate: Long,
  /**
   * Cumulative amount of seconds rendered over the lifetime of this session. This is time accounted
   * for all encodings.
   */
  public val bufferSegmentDuration: Long,
  /**
   * The CDN serving the stream request.
   */
  public val cdnName: String,
  public val clientGroupIds: String?,
  /**
   * The current bitrate (bps) the video player estimates the CDN can provide.
   */
  public val currentThroughput: Long?,
  public val cpuPercentage: Int?,
  /**
   * Free heap memory (bytes) available at time of fetch start.
   */
  public val freeMemory: Int?,
  public val hasSlugs: Boolean,
  /**
   * Indicates whether the player was at live edge when this message was generated.
   */
  public val isLiveEdge: Boolean?,
  /**
   * Live latency in milliseconds. It indicates how late the player is in receiving the stream.
   */
  public val liveLatencyAmount: Long?,
  /**
   * Whether the media was local or downloaded.
   */
  public val localMedia: Boolean,
  /**
   * Total playback loops for the ad or content. Undefined if looping is disabled.
   */
  public val loopCount: Int?,
  /**
   * The bitrate (bps) in the server accepted bitrate ladder as this change occurs.
   */
  public val maxAllowedVideoBitrate: Long,
  /**
   * The peak bitrate (bps) attained for this session (does not include any user-generated switches).
   */
  public val maxAttainedBitrate: Long,
  public val mediaBytesDownloaded: Long,
  /**
   * In most cases this is approximately the last index of the segment list, but for players that
   * start at the closest live edge, this may not be the case.
   */
  public val mediaDownloadTotalCount: Int,
  /**
   * This is the time taken, in milliseconds, to download the manifest and initialization segment
   * required to animate the first frame of this program.
   */
  public val mediaDownloadTotalTime: Long,
  /**
   * Indicates whether a video player was able to retrieve or reject the manifest file, which is
   * critical to playhead movement.
   * - `true`: the manifest file was properly fetched
   * - `false`: the video player did not fetch the manifest file.
   */
  public val mediaFetchSucceeded: Boolean,
  /**
   * Program content title.
   */
  public val mediaTitle: String,
  public val periodType: PeriodType,
  /**
   * The total time in milliseconds the user has been on this particular program or ad.
   */
  public val playbackDuration: Long,
  /**
   * mode, or delivery method, of the playback experience.
   */
  public val playbackMode: PlaybackMode?,
  /**
   * Indicates the state of the program view.
   */
  public val playbackState: PlaybackState,
  /**
   * The current playhead position within the current video in milliseconds. When no ad is present,
   * this will be the content playhead. When ad is playing, this will be the ad playhead.
   */
  public val playheadPosition: Long,
  /**
   * The actual number of channels for the audio rendition currently playing.
   */
  public val playlistAudioChannels: Int?,
  /**
   * The audio codec for the audio rendition currently playing.
   */
  public val playlistAudioCodec: String?,
  /**
   * The audio language for the audio rendition currently playing.
   */
  public val playlistAudioLanguage: String?,
  /**
   * The audio name for the audio rendition currently playing.
   */
  public val playlistAudioName: String?,
  public val playlistAudioTrackType: AudioTrackType?,
  /**
   * The language of the timed text rendition currently playing.
   */
  public val playlistSubtitleLanguage: String?,
  /**
   * The name for the timed text rendition currently playing.
   */
  public val playlistSubtitleName: String?,
  public val playlistTimedTextTrackType: TimedTextTrackType?,
  public val preloaded: Boolean,
  /**
   * Specify the presentation the user is currently consuming in the client application. Single
   * presentation use cases should specify 'MAIN'. Visual use cases (e.g., picture-in-picture) should
   * specify 'MAIN' for the larger video that is the primary presentation and 'PIP' for the smaller one.
   */
  public val presentationType: PresentationType,
  public val sampleType: HeartbeatSampleType,
  /**
   * Indicates the orientation of the screen (i.e., portrait or landscape) of the device being used.
   */
  public val screenOrientation: ScreenOrientation,
  /**
   * Time of day in Unix epoch time of the furthest seekable point, used to keep track of live DVR
   * playheads.
   */
  public val seekableRangeEndProgramDateTime: Long?,
  /**
   * The segment position for the player that corresponds to the sending position. Used to sync the
   * playhead with download metrics.
   */
  public val segmentPosition: Long?,
  public val serverGroupIds: String?,
  /**
   * The entitlements associated with the session.
   */
  public val subscriptionType: String?,
  /**
   * Whether the device settings or player-based features permit closed captions to be displayed.
   */
  public val subtitleVisibility: Boolean,
  /**
   * Startup latency in milliseconds, counted from when the player or application attempts to load
   * a given stream until the first frame appears in the player.
   */
  public val totalVst: Long,
  /**
   * The average bitrate (bps) since the beginning of this session.
   */
  public val videoAverageBitrate: Long,
  /**
   * The available bitrate (bps) of the video rendition for the session that the player is currently
   * requesting from the CDN.
   */
  public val videoBitrate: Long,
  /**
   * Epoch time in ms when the event was observed.
   */
  public val videoStartTimestamp: Long,
) :
  MessageData(
      "urn:dss:event:client:playback:heartbeat:v1",
      "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-heartbeat.smithy",
  ),
  BasePqoeEvent {
  // Structural equality over every constructor property, both those from BasePqoeEvent and those
  // declared here. Two events are equal only if all of them match, so a property added to the
  // constructor must also be compared here, or events that differ only in that property will
  // wrongly be treated as equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // An `is` check rather than a class comparison, so any object that is a HeartbeatEvent
    // qualifies. This class is final, so in practice only another HeartbeatEvent reaches the field
    // checks.
    if (other !is HeartbeatEvent) return false

    if (this.actionInfoBlock != other.actionInfoBlock) return false

    if (this.activitySessionId != other.activitySessionId) return false

    // Map equality follows the standard map contract: same keys mapping to equal values,
    // regardless of insertion order.
    if (this.contentKeys != other.contentKeys) return false

    if (this.cpSessionId != other.cpSessionId) return false

    if (this.cpVideoIndex != other.cpVideoIndex) return false

    // List equality is order-sensitive, so the same experiment keys in a different order make two
    // events unequal.
    if (this.experimentKeys != other.experimentKeys) return false

    if (this.experiments != other.experiments) return false

    if (this.interactionId != other.interactionId) return false

    if (this.monotonicTimestamp != other.monotonicTimestamp) return false

    if (this.networkType != other.networkType) return false

    if (this.pageViewId != other.pageViewId) return false

    if (this.partner != other.partner) return false

    if (this.playbackSessionId != other.playbackSessionId) return false

    if (this.productType != other.productType) return false

    if (this.programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false

    // A null qoe equals only another null qoe. An empty map is not equal to null, so producers
    // must pick one form consistently for events meant to compare equal.
    if (this.qoe != other.qoe) return false

    if (this.subscriptionId != other.subscriptionId) return false

    if (this.videoPlayerName != other.videoPlayerName) return false

    if (this.videoPlayerVersion != other.videoPlayerVersion) return false

    if (this.viewingEnvironment != other.viewingEnvironment) return false

    if (this.playbackIntent != other.playbackIntent) return false

    if (this.adInsertionType != other.adInsertionType) return false

    // Nullable numbers compare by value through boxed equality. A null position never equals 0.
    if (this.adPlayheadPosition != other.adPlayheadPosition) return false

    if (this.adPodData != other.adPodData) return false

    if (this.adPodPlacement != other.adPodPlacement) return false

    if (this.adSessionId != other.adSessionId) return false

    if (this.adSlotData != other.adSlotData) return false

    if (this.artificialDelay != other.artificialDelay) return false

    if (this.artificialDelayDuration != other.artificialDelayDuration) return false

    if (this.audioBitrate != other.audioBitrate) return false

    if (this.bufferSegmentDuration != other.bufferSegmentDuration) return false

    if (this.cdnName != other.cdnName) return false

    if (this.clientGroupIds != other.clientGroupIds) return false

    if (this.currentThroughput != other.currentThroughput) return false

    if (this.cpuPercentage != other.cpuPercentage) return false

    if (this.freeMemory != other.freeMemory) return false

    if (this.hasSlugs != other.hasSlugs) return false

    if (this.isLiveEdge != other.isLiveEdge) return false

    if (this.liveLatencyAmount != other.liveLatencyAmount) return false

    if (this.localMedia != other.localMedia) return false

    if (this.loopCount != other.loopCount) return false

    if (this.maxAllowedVideoBitrate != other.maxAllowedVideoBitrate) return false

    if (this.maxAttainedBitrate != other.maxAttainedBitrate) return false

    if (this.mediaBytesDownloaded != other.mediaBytesDownloaded) return false

    if (this.mediaDownloadTotalCount != other.mediaDownloadTotalCount) return false

    if (this.mediaDownloadTotalTime != other.mediaDownloadTotalTime) return false

    if (this.mediaFetchSucceeded != other.mediaFetchSucceeded) return false

    if (this.mediaTitle != other.mediaTitle) return false

    if (this.periodType != other.periodType) return false

    if (this.playbackDuration != other.playbackDuration) return false

    if (this.playbackMode != other.playbackMode) return false

    if (this.playbackState != other.playbackState) return false

    if (this.playheadPosition != other.playheadPosition) return false

    if (this.playlistAudioChannels != other.playlistAudioChannels) return false

    if (this.playlistAudioCodec != other.playlistAudioCodec) return false

    if (this.playlistAudioLanguage != other.playlistAudioLanguage) return false

    if (this.playlistAudioName != other.playlistAudioName) return false

    if (this.playlistAudioTrackType != other.playlistAudioTrackType) return false

    if (this.playlistSubtitleLanguage != other.playlistSubtitleLanguage) return false

    if (this.playlistSubtitleName != other.playlistSubtitleName) return false

    if (this.playlistTimedTextTrackType != other.playlistTimedTextTrackType) return false

    if (this.preloaded != other.preloaded) return false

    if (this.presentationType != other.presentationType) return false

    if (this.sampleType != other.sampleType) return false

    if (this.screenOrientation != other.screenOrientation) return false

    if (this.seekableRangeEndProgramDateTime != other.seekableRangeEndProgramDateTime) return false

    if (this.segmentPosition != other.segmentPosition) return false

    if (this.serverGroupIds != other.serverGroupIds) return false

    if (this.subscriptionType != other.subscriptionType) return false

    if (this.subtitleVisibility != other.subtitleVisibility) return false

    if (this.totalVst != other.totalVst) return false

    if (this.videoAverageBitrate != other.videoAverageBitrate) return false

    if (this.videoBitrate != other.videoBitrate) return false

    if (this.videoStartTimestamp != other.videoStartTimestamp) return false

    return true
  }

  // Must stay consistent with equals: it hashes exactly the same properties, so equal events
  // always produce equal hashes. Keep both lists in step when properties change.
  override fun hashCode(): Int {
    // Starts from 0 and folds each property as 31 * result + hash. For example, with only two
    // properties hashing to 5 and 7, the result would be 31 * (31 * 0 + 5) + 7 = 162. Int overflow
    // simply wraps around, which is acceptable for a hash.
    var result = 0

    // A null nullable property contributes 0, so it shifts the accumulator just like a property
    // whose own hash is 0.
    result = 31 * result + (actionInfoBlock?.hashCode() ?: 0)

    result = 31 * result + (activitySessionId?.hashCode() ?: 0)

    // The map's hash is the sum of its entry hashes, so it does not depend on iteration order.
    // This matches the order-insensitive map equality above.
    result = 31 * result + (contentKeys.hashCode())

    result = 31 * result + (cpSessionId.hashCode())

    result = 31 * result + (cpVideoIndex.hashCode())

    // The list's hash depends on element order, matching the order-sensitive list equality.
    result = 31 * result + (experimentKeys.hashCode())

    result = 31 * result + (experiments.hashCode())

    result = 31 * result + (interactionId?.hashCode() ?: 0)

    result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)

    result = 31 * result + (networkType.hashCode())

    result = 31 * result + (pageViewId.hashCode())

    result = 31 * result + (partner.hashCode())

    result = 31 * result + (playbackSessionId.hashCode())

    result = 31 * result + (productType.hashCode())

    result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)

    result = 31 * result + (qoe?.hashCode() ?: 0)

    result = 31 * result + (subscriptionId.hashCode())

    result = 31 * result + (videoPlayerName.hashCode())

    result = 31 * result + (videoPlayerVersion.hashCode())

    result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)

    result = 31 * result + (playbackIntent.hashCode())

    result = 31 * result + (adInsertionType.hashCode())

    result = 31 * result + (adPlayheadPosition?.hashCode() ?: 0)

    result = 31 * result + (adPodData?.hashCode() ?: 0)

    result = 31 * result + (adPodPlacement?.hashCode() ?: 0)

    result = 31 * result + (adSessionId?.hashCode() ?: 0)

    result = 31 * result + (adSlotData?.hashCode() ?: 0)

    // Boolean.hashCode gives distinct fixed values for true and false. The exact numbers belong to
    // the platform, not this class.
    result = 31 * result + (artificialDelay.hashCode())

    result = 31 * result + (artificialDelayDuration.hashCode())

    // Long.hashCode folds the high and low 32 bits together, so values that differ only above bit
    // 31 still usually hash differently.
    result = 31 * result + (audioBitrate.hashCode())

    result = 31 * result + (bufferSegmentDuration.hashCode())

    result = 31 * result + (cdnName.hashCode())

    result = 31 * result + (clientGroupIds?.hashCode() ?: 0)

    result = 31 * result + (currentThroughput?.hashCode() ?: 0)

    result = 31 * result + (cpuPercentage?.hashCode() ?: 0)

    result = 31 * result + (freeMemory?.hashCode() ?: 0)

    result = 31 * result + (hasSlugs.hashCode())

    result = 31 * result + (isLiveEdge?.hashCode() ?: 0)

    result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)

    result = 31 * result + (localMedia.hashCode())

    result = 31 * result + (loopCount?.hashCode() ?: 0)

    result = 31 * result + (maxAllowedVideoBitrate.hashCode())

    result = 31 * result + (maxAttainedBitrate.hashCode())

    result = 31 * result + (mediaBytesDownloaded.hashCode())

    result = 31 * result + (mediaDownloadTotalCount.hashCode())

    result = 31 * result + (mediaDownloadTotalTime.hashCode())

    result = 31 * result + (mediaFetchSucceeded.hashCode())

    result = 31 * result + (mediaTitle.hashCode())

    result = 31 * result + (periodType.hashCode())

    result = 31 * result + (playbackDuration.hashCode())

    result = 31 * result + (playbackMode?.hashCode() ?: 0)

    result = 31 * result + (playbackState.hashCode())

    result = 31 * result + (playheadPosition.hashCode())

    result = 31 * result + (playlistAudioChannels?.hashCode() ?: 0)

    result = 31 * result + (playlistAudioCodec?.hashCode() ?: 0)

    result = 31 * result + (playlistAudioLanguage?.hashCode() ?: 0)

    result = 31 * result + (playlistAudioName?.hashCode() ?: 0)

    result = 31 * result + (playlistAudioTrackType?.hashCode() ?: 0)

    result = 31 * result + (playlistSubtitleLanguage?.hashCode() ?: 0)

    result = 31 * result + (playlistSubtitleName?.hashCode() ?: 0)

    result = 31 * result + (playlistTimedTextTrackType?.hashCode() ?: 0)

    result = 31 * result + (preloaded.hashCode())

    result = 31 * result + (presentationType.hashCode())

    result = 31 * result + (sampleType.hashCode())

    result = 31 * result + (screenOrientation.hashCode())

    result = 31 * result + (seekableRangeEndProgramDateTime?.hashCode() ?: 0)

    result = 31 * result + (segmentPosition?.hashCode() ?: 0)

    result = 31 * result + (serverGroupIds?.hashCode() ?: 0)

    result = 31 * result + (subscriptionType?.hashCode() ?: 0)

    result = 31 * result + (subtitleVisibility.hashCode())

    result = 31 * result + (totalVst.hashCode())

    result = 31 * result + (videoAverageBitrate.hashCode())

    result = 31 * result + (videoBitrate.hashCode())

    result = 31 * result + (videoStartTimestamp.hashCode())

    return result
  }

  // Lists every property by name in declaration order, including mediaTitle, the session and
  // subscription identifiers, and the contents of the contentKeys and qoe maps. Anything that logs
  // this string logs all of them.
  override fun toString(): String =
      "HeartbeatEvent(" +
          "actionInfoBlock=$actionInfoBlock, " +
          "activitySessionId=$activitySessionId, " +
          "contentKeys=$contentKeys, " +
          "cpSessionId=$cpSessionId, " +
          "cpVideoIndex=$cpVideoIndex, " +
          "experimentKeys=$experimentKeys, " +
          "experiments=$experiments, " +
          "interactionId=$interactionId, " +
          "monotonicTimestamp=$monotonicTimestamp, " +
          "networkType=$networkType, " +
          "pageViewId=$pageViewId, " +
          "partner=$partner, " +
          "playbackSessionId=$playbackSessionId, " +
          "productType=$productType, " +
          "programBoundaryInfoBlock=$programBoundaryInfoBlock, " +
          "qoe=$qoe, " +
          "subscriptionId=$subscriptionId, " +
          "videoPlayerName=$videoPlayerName, " +
          "videoPlayerVersion=$videoPlayerVersion, " +
          "viewingEnvironment=$viewingEnvironment, " +
          "playbackIntent=$playbackIntent, " +
          "adInsertionType=$adInsertionType, " +
          "adPlayheadPosition=$adPlayheadPosition, " +
          "adPodData=$adPodData, " +
          "adPodPlacement=$adPodPlacement, " +
          "adSessionId=$adSessionId, " +
          "adSlotData=$adSlotData, " +
          "artificialDelay=$artificialDelay, " +
          "artificialDelayDuration=$artificialDelayDuration, " +
          "audioBitrate=$audioBitrate, " +
          "bufferSegmentDuration=$bufferSegmentDuration, " +
          "cdnName=$cdnName, " +
          "clientGroupIds=$clientGroupIds, " +
          "currentThroughput=$currentThroughput, " +
          "cpuPercentage=$cpuPercentage, " +
          "freeMemory=$freeMemory, " +
          "hasSlugs=$hasSlugs, " +
          "isLiveEdge=$isLiveEdge, " +
          "liveLatencyAmount=$liveLatencyAmount, " +
          "localMedia=$localMedia, " +
          "loopCount=$loopCount, " +
          "maxAllowedVideoBitrate=$maxAllowedVideoBitrate, " +
          "maxAttainedBitrate=$maxAttainedBitrate, " +
          "mediaBytesDownloaded=$mediaBytesDownloaded, " +
          "mediaDownloadTotalCount=$mediaDownloadTotalCount, " +
          "mediaDownloadTotalTime=$mediaDownloadTotalTime, " +
          "mediaFetchSucceeded=$mediaFetchSucceeded, " +
          "mediaTitle=$mediaTitle, " +
          "periodType=$periodType, " +
          "playbackDuration=$playbackDuration, " +
          "playbackMode=$playbackMode, " +
          "playbackState=$playbackState, " +
          "playheadPosition=$playheadPosition, " +
          "playlistAudioChannels=$playlistAudioChannels, " +
          "playlistAudioCodec=$playlistAudioCodec, " +
          "playlistAudioLanguage=$playlistAudioLanguage, " +
          "playlistAudioName=$playlistAudioName, " +
          "playlistAudioTrackType=$playlistAudioTrackType, " +
          "playlistSubtitleLanguage=$playlistSubtitleLanguage, " +
          "playlistSubtitleName=$playlistSubtitleName, " +
          "playlistTimedTextTrackType=$playlistTimedTextTrackType, " +
          "preloaded=$preloaded, " +
          "presentationType=$presentationType, " +
          "sampleType=$sampleType, " +
          "screenOrientation=$screenOrientation, " +
          "seekableRangeEndProgramDateTime=$seekableRangeEndProgramDateTime, " +
          "segmentPosition=$segmentPosition, " +
          "serverGroupIds=$serverGroupIds, " +
          "subscriptionType=$subscriptionType, " +
          "subtitleVisibility=$subtitleVisibility, " +
          "totalVst=$totalVst, " +
          "videoAverageBitrate=$videoAverageBitrate, " +
          "videoBitrate=$videoBitrate, " +
          "videoStartTimestamp=$videoStartTimestamp" +
          ")"
}
