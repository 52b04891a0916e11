package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonClass

/**
 * Event data for heartbeat media events. Encapsulates various client, content, and quality
 * metrics, after the initial playback start and prior to the end of playback.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PlaybackHeartbeatEventData(
    val productType: ProductType,
    /**
     * How long the playhead has been watching a piece of content, from the start of playback to the
     * end of playback, excluding buffering, waiting, and paused time.
     */
    val playbackDuration: Long,
    /**
     * Describes the present state of playback.
     */
    val playbackState: PlaybackState,
    /**
     * Total video start time, from initiating play to seeing the first frame of content.
     */
    val totalVst: Long,
    /**
     * Epoch time corresponding to when the first frame of video was rendered.
     */
    val videoStartTimestamp: Long,
    /**
     * How much time the video has spent playing ahead downloaded content (ie secondsBuffered) before
     * it has to pause to re-buffer (i.e while playing after resuming from a pause). Otherwise, this
     * looks like how much buffer there is, on average, while you're playing.
     */
    val bufferSegmentDuration: Long,
    /**
     * Total bytes downloaded during the period.
     */
    val mediaBytesDownloaded: Long,
    /**
     * Total time spent downloading data, in milliseconds.
     */
    val mediaDownloadTotalTime: Long,
    /**
     * Total number of segments downloaded.
     */
    val mediaDownloadTotalCount: Int,
    /**
     * An identifier for the session that links all events for a playback session for the same
     * content together.
     */
    val playbackSessionId: String,
    /**
     * Represents the position the playhead currently within the TimeWindow, indicated by
     * playhead's global position.
     */
    val playheadPosition: Long,
    /**
     * Bitrate of the current video variant currently being played back.
     */
    val videoBitrate: Long,
    /**
     * Average video bitrate over the course of the playback session.
     */
    val videoAverageBitrate: Long,
    /**
     * Bitrate of the current audio track currently being played back.
     */
    val audioBitrate: Long,
    /**
     * Maximum allowed video bitrate set by the player.
     */
    val maxAllowedVideoBitrate: Long,
    val segmentPosition: Long?,
    /**
     * Content Delivery Network name
     */
    val cdnName: String,
    /**
     * Period type; the builder always reports PeriodType.deprecated.
     */
    val periodType: PeriodType,
    /**
     * Indicates whether the video is VOD or LIVE.
     */
    val presentationType: PresentationType,
    /**
     * Indicates whether playback is currently online (streaming), offline (downloaded), or local
     * (media from within the app bundle)
     */
    val networkType: NetworkType,
    /**
     * Offset in milliseconds of the playhead from the live edge. Not applicable to VOD.
     */
    val liveLatencyAmount: Long?,
    /**
     * Bits of data per second transferred via network excluding headers / overhead of underlying
     * networking protocols etc.
     */
    val currentThroughput: Long?,
    /**
     * CPU Percentage used
     */
    val cpuPercentage: Int?,
    /**
     * Free memory available
     */
    val freeMemory: Int?,
    /**
     * Epoch time corresponding to the end time of the live seek window.
     */
    val seekableRangeEndProgramDateTime: Long?,
    /**
     * Indicates if the playhead is currently at the live edge of the seek range.
     */
    val isLiveEdge: Boolean?,
    /**
     * Indicates whether the QoE beacons are being suppressed in the Player because of an artificial
     * delay, e.g. on live events.
     */
    val artificialDelay: Boolean?,
    /**
     * Duration of the artificial delay. The builder sets artificialDelay to true when this is
     * greater than zero.
     */
    val artificialDelayDuration: Int?,
    /**
     * Content keys
     */
    val contentKeys: Map<String, String>,
    /**
     * Optional client group IDs
     */
    val clientGroupIds: String?,
    /**
     * Optional server group IDs
     */
    val serverGroupIds: String?,
    /**
     * Indicates whether the event is a periodic heartbeat or a signpost, which is a declaration of
     * a new state of the playback session
     */
    val sampleType: HeartbeatSampleType,
    /**
     * Number of channels of the current audio playing
     */
    val playlistAudioChannels: Int?,
    /**
     * Codec of the current audio playing
     */
    val playlistAudioCodec: String?,
    /**
     * Audio language of currently playing content
     */
    val playlistAudioLanguage: String?,
    /**
     * Name of the audio track of currently playing content
     */
    val playlistAudioName: String?,
    /**
     * Subtitle language of currently playing content
     */
    val playlistSubtitleLanguage: String?,
    /**
     * Name of the subtitle track of currently playing content
     */
    val playlistSubtitleName: String?,
    /**
     * Visibility of the subtitle track of currently playing content
     */
    val subtitleVisibility: Boolean,
    val monotonicTimestamp: Int?,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String?,
    val adSessionId: String?,
    /** Describes the ad pod metadata and ad pod timing */
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adPlayheadPosition: Int?,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val localMedia: Boolean,
    /**
     * Unique ID that identifies and groups together all the views that a user watched in a certain time period.
     */
    val interactionId: String?,
    /**
     * Configured User Audio procured from the playlist
     */
    val playlistAudioTrackType: AudioTrackType?,
    /**
     * User Text selection procured from the playlist
     */
    val playlistTimedTextTrackType: TimedTextTrackType?,
    val mediaFetchSucceeded: Boolean,
    /**
     * Indicates whether Offline or Media on Demand playback did/is occurring from local file or
     * remote media.
     */
    val playbackMode: PlaybackMode?,
    /**
     * Indicates whether the device was in portrait or landscape mode.
     */
    val screenOrientation: ScreenOrientation?,
    /**
     * Captures the highest bitrate playlist item that was requested within a window of time.
     */
    val maxAttainedBitrate: Int,
    /**
     * Number of times player reaches the end of playlist to start playing back the same content from the beginning of playlist.
     */
    val loopCount: Int?,
    /**
     * Base64 encoded ProgramBoundaryInfoBlock from the streaming playlist of a live Event.
     */
    val programBoundaryInfoBlock: String?,
    /**
     * Indicates if media was preloaded
     */
    val preloaded: Boolean,
    /**
     * Describes the source of the playback intent enforced on the playback session
     */
    override val playbackIntent: PlaybackIntent,
    /** Supplemental event data properties */
    @Transient
    override val data: Map<String, Any> = mapOf(),
    @Transient
    override val qos: Map<String, Any>? = null,
    @Transient
    override val qoe: Map<String, Any>? = null
) : MessageData(
    "urn:dss:event:client:playback:heartbeat:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-heartbeat.smithy"
), QoEEventData {

    // Collects heartbeat fields one at a time and checks them only in build. Every field starts as
    // null so that "never set" can be told apart from a real zero or false value.
    internal class Builder : QoEEventAdDataBuilder {
        private var productType: ProductType? = null
        private var playbackDuration: Long? = null
        private var playbackState: PlaybackState? = null
        /**
         * The getter subtracts artificialDelayDuration, so every read already has the delay
         * removed, including the null check in build. For example, a stored 3500 with a delay of
         * 1000 reads as 2500. With no delay set it reads as 3500. If nothing was stored it stays
         * null, so build still rejects it. A delay larger than the stored value gives a negative
         * result; for example, 500 with a delay of 1000 reads as -500.
         */
        private var totalVst: Long? = null
            get() {
                // The field is checked before the subtraction, so the !! below cannot throw. A
                // null delay counts as 0 rather than making the total null.
                return when {
                    field == null -> null
                    else -> field!! - (artificialDelayDuration ?: 0)
                }
            }
        private var videoStartTimestamp: Long? = null
        private var bufferSegmentDuration: Long? = null
        private var mediaBytesDownloaded: Long? = null
        private var mediaDownloadTotalTime: Long? = null
        private var mediaDownloadTotalCount: Int? = null
        override var playbackSessionId: String? = null
        private var playheadPosition: Long? = null
        private var videoBitrate: Long? = null
        private var videoAverageBitrate: Long? = null
        private var audioBitrate: Long? = null
        private var maxAllowedVideoBitrate: Long? = null
        private var segmentPosition: Long? = null
        private var cdnName: String? = null
        private var presentationType: PresentationType? = null
        private var networkType: NetworkType? = null
        private var liveLatencyAmount: Long? = null
        private var currentThroughput: Long? = null
        private var cpuPercentage: Int? = null
        private var freeMemory: Int? = null
        private var seekableRangeEndProgramDateTime: Long? = null
        private var isLiveEdge: Boolean? = null
        /**
         * This is derived from artificialDelayDuration, not set directly. A null, zero or negative
         * duration gives false, and only a positive duration gives true. Changing the duration
         * after setting totalVst changes both this flag and the subtracted total at build time.
         */
        private val artificialDelay: Boolean
            get() = artificialDelayDuration?.let { it > 0 } ?: false
        private var artificialDelayDuration: Int? = null
        private var contentKeys: Map<String, String>? = null
        private var clientGroupIds: String? = null
        private var serverGroupIds: String? = null
        private var sampleType: HeartbeatSampleType? = null
        private var playlistAudioChannels: Int? = null
        private var playlistAudioCodec: String? = null
        private var playlistAudioLanguage: String? = null
        private var playlistAudioName: String? = null
        private var playlistSubtitleLanguage: String? = null
        private var playlistSubtitleName: String? = null
        /**
         * This is left nullable here, but build turns an unset value into false instead of
         * rejecting it.
         */
        private var subtitleVisibility: Boolean? = null
        /**
         * This is required by build even though the data property defaults to an empty map. A
         * caller wanting no extra data must pass an empty map explicitly.
         */
        private var data: Map<String, Any>? = null
        private var monotonicTimestamp: Int? = null
        private var adInsertionType: AdInsertionType? = null
        private var hasSlugs: Boolean? = null
        private var subscriptionType: String? = null
        private var adSessionId: String? = null
        private var adPodPlacement: AdPodPlacement? = null
        private var adPodData: AdPodData? = null
        private var adSlotData: AdSlotData? = null
        private var adPlayheadPosition: Int? = null
        override var platformId: String? = null
        private var videoPlayerName: String? = null
        private var videoPlayerVersion: String? = null
        private var localMedia: Boolean? = null
        private var interactionId: String? = null
        private var playlistAudioTrackType: AudioTrackType? = null
        private var playlistTimedTextTrackType: TimedTextTrackType? = null
        private var mediaFetchSucceeded: Boolean? = null
        private var playbackMode: PlaybackMode? = null
        private var screenOrientation: ScreenOrientation? = null
        private var maxAttainedBitrate: Int? = null
        private var loopCount: Int? = null
        private var programBoundaryInfoBlock: String? = null
        private var preloaded: Boolean? = null
        private var playbackIntent: PlaybackIntent? = null
        /**
         * This is optional and passed through as given. There is no builder field for qos.
         */
        private var qoe: Map<String, Any>? = null

        /**
         * These expose two required fields so callers can inspect them before building. Both
         * return null until they are set.
         */
        fun getPlaybackState(): PlaybackState? = playbackState
        fun getProductType(): ProductType? = productType

        /**
         * This stores the value in the platformId property, so both routes write the same field.
         */
        override fun platformId(platformId: String?) = apply { this.platformId = platformId }

        /**
         * How long the playhead has been watching a piece of content, from the start of playback to the
         * end of playback, excluding buffering, waiting, and paused time.
         */
        fun playbackDuration(playbackDuration: Long) = apply { this.playbackDuration = playbackDuration }

        /**
         * Describes the present state of playback.
         */
        fun playbackState(playbackState: PlaybackState) = apply { this.playbackState = playbackState }

        /**
         * Total video start time; the artificial delay duration is subtracted from it when built.
         */
        fun totalVst(totalVst: Long) = apply { this.totalVst = totalVst }

        /**
         * Epoch time corresponding to when the first frame of video was rendered.
         */
        fun videoStartTimestamp(videoStartTimestamp: Long) =
            apply { this.videoStartTimestamp = videoStartTimestamp }

        /**
         * How much time the video has spent playing ahead downloaded content (ie secondsBuffered) before
         * it has to pause to re-buffer (i.e while playing after resuming from a pause). Otherwise, this
         * looks like how much buffer there is, on average, while you're playing.
         */
        fun bufferSegmentDuration(bufferSegmentDuration: Long) =
            apply { this.bufferSegmentDuration = bufferSegmentDuration }

        /**
         * Total bytes downloaded during the period.
         */
        fun mediaBytesDownloaded(mediaBytesDownloaded: Long) =
            apply { this.mediaBytesDownloaded = mediaBytesDownloaded }

        /**
         * Total time spent downloading data, in milliseconds.
         */
        fun mediaDownloadTotalTime(mediaDownloadTotalTime: Long) =
            apply { this.mediaDownloadTotalTime = mediaDownloadTotalTime }

        /**
         * Total number of segments downloaded.
         */
        fun mediaDownloadTotalCount(mediaDownloadTotalCount: Int) =
            apply { this.mediaDownloadTotalCount = mediaDownloadTotalCount }

        /**
         * Unique ID that identifies and groups together all events associated with a playback session.
         */
        override fun playbackSessionId(playbackSessionId: String?) = apply { this.playbackSessionId = playbackSessionId }

        /**
         * Represents the position the playhead currently within the TimeWindow, indicated by
         * playhead's global position.
         */
        override fun playheadPosition(playheadPosition: Long?) = apply { this.playheadPosition = playheadPosition }

        /**
         * Bitrate of the current video variant currently being played back.
         */
        override fun videoBitrate(videoBitrate: Long?) = apply { this.videoBitrate = videoBitrate }

        /**
         * Average video bitrate over the course of the playback session.
         */
        fun videoAverageBitrate(videoAverageBitrate: Long) =
            apply { this.videoAverageBitrate = videoAverageBitrate }

        /**
         * Bitrate of the current audio track currently being played back.
         */
        fun audioBitrate(audioBitrate: Long) = apply { this.audioBitrate = audioBitrate }

        /**
         * Maximum allowed video bitrate set by the player.
         */
        fun maxAllowedVideoBitrate(maxAllowedVideoBitrate: Long) =
            apply { this.maxAllowedVideoBitrate = maxAllowedVideoBitrate }

        /**
         * This is optional. A null here is passed straight into the event rather than failing the
         * build.
         */
        fun segmentPosition(segmentPosition: Long?) = apply { this.segmentPosition = segmentPosition }

        /**
         * Content Delivery Network name
         */
        fun cdnName(cdnName: String) = apply { this.cdnName = cdnName }

        /**
         * Indicates whether the video is VOD or LIVE.
         */
        fun presentationType(presentationType: PresentationType) = apply { this.presentationType = presentationType }

        /**
         * Indicates whether playback is currently online (streaming), offline (downloaded), or local
         * (media from within the app bundle)
         */
        override fun networkType(networkType: NetworkType?) = apply { this.networkType = networkType }

        /**
         * Offset in milliseconds of the playhead from the live edge. Not applicable to VOD.
         */
        fun liveLatencyAmount(liveLatencyAmount: Long?) = apply { this.liveLatencyAmount = liveLatencyAmount }

        /**
         * Bits of data per second transferred via network excluding headers / overhead of underlying
         * networking protocols etc.
         */
        fun currentThroughput(currentThroughput: Long?) = apply { this.currentThroughput = currentThroughput }

        /**
         * CPU Percentage used
         */
        fun cpuPercentage(cpuPercentage: Int?) = apply { this.cpuPercentage = cpuPercentage }

        /**
         * Free memory available
         */
        fun freeMemory(freeMemory: Int?) = apply { this.freeMemory = freeMemory }

        /**
         * Epoch time corresponding to the end time of the live seek window.
         */
        fun seekableRangeEndProgramDateTime(seekableRangeEndProgramDateTime: Long?) =
            apply { this.seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime }

        /**
         * Indicates if the playhead is currently at the live edge of the seek range.
         */
        fun isLiveEdge(isLiveEdge: Boolean?) = apply { this.isLiveEdge = isLiveEdge }

        /**
         * Duration of the artificial delay. artificialDelay is reported as true when this is
         * greater than zero.
         */
        fun artificialDelayDuration(artificialDelayDuration: Int?) =
            apply { this.artificialDelayDuration = artificialDelayDuration }

        /**
         * Content keys
         */
        fun contentKeys(contentKeys: Map<String, String>) = apply { this.contentKeys = contentKeys }

        /**
         * Optional client group IDs
         */
        override fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder = apply { this.clientGroupIds = clientGroupIds }

        /**
         * Optional server group IDs
         */
        override fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder = apply { this.serverGroupIds = serverGroupIds }

        /**
         * Indicates whether the event is a periodic heartbeat or a signpost, which is a declaration of
         * a new state of the playback session
         */
        fun sampleType(sampleType: HeartbeatSampleType) = apply { this.sampleType = sampleType }

        /**
         * Number of channels of the current audio playing
         */
        fun playlistAudioChannels(playlistAudioChannels: Int?) =
            apply { this.playlistAudioChannels = playlistAudioChannels }

        /**
         * Codec of the current audio playing
         */
        fun playlistAudioCodec(playlistAudioCodec: String?) = apply { this.playlistAudioCodec = playlistAudioCodec }

        /**
         * Audio language of currently playing content
         */
        fun playlistAudioLanguage(playlistAudioLanguage: String?) = apply { this.playlistAudioLanguage = playlistAudioLanguage }

        /**
         * Name of the audio track of currently playing content
         */
        fun playlistAudioName(playlistAudioName: String?) = apply { this.playlistAudioName = playlistAudioName }

        /**
         * Subtitle language of currently playing content
         */
        fun playlistSubtitleLanguage(playlistSubtitleLanguage: String?) =
            apply { this.playlistSubtitleLanguage = playlistSubtitleLanguage }

        /**
         * Name of the subtitle track of currently playing content
         */
        fun playlistSubtitleName(playlistSubtitleName: String?) = apply { this.playlistSubtitleName = playlistSubtitleName }

        /**
         * Visibility of the subtitle track of currently playing content
         */
        fun subtitleVisibility(subtitleVisibility: Boolean?) = apply { this.subtitleVisibility = subtitleVisibility }

        /** Supplemental event data properties */
        override fun data(data: Map<String, Any>) = apply { this.data = data }

        /**
         * This is optional. A null or omitted value reaches the event as null.
         */
        override fun monotonicTimestamp(monotonicTimestamp: Int?) = apply {
            this.monotonicTimestamp = monotonicTimestamp
        }

        /**
         * The parameter accepts null, but build requires a value. Passing null here makes build
         * throw, just as leaving it unset does.
         */
        fun adInsertionType(adInsertionType: AdInsertionType?) = apply {
            this.adInsertionType = adInsertionType
        }

        /**
         * This is required by build. It has no default of false.
         */
        fun hasSlugs(hasSlugs: Boolean) = apply {
            this.hasSlugs = hasSlugs
        }

        fun subscriptionType(subscriptionType: String?) = apply {
            this.subscriptionType = subscriptionType
        }

        fun adSessionId(adSessionId: String?) = apply {
            this.adSessionId = adSessionId
        }

        override fun adPodPlacement(adPodPlacement: AdPodPlacement?) = apply {
            this.adPodPlacement = adPodPlacement
        }

        override fun adPodData(adPodData: AdPodData?) = apply {
            this.adPodData = adPodData
        }

        override fun adSlotData(adSlotData: AdSlotData?) = apply {
            this.adSlotData = adSlotData
        }

        override fun adPlayheadPosition(adPlayheadPosition: Int?) = apply {
            this.adPlayheadPosition = adPlayheadPosition
        }

        /**
         * The parameter accepts null, but build requires productType and throws if it is still
         * null.
         */
        override fun productType(productType: ProductType?) = apply {
            this.productType = productType
        }

        /**
         * Both the player name and the player version are required by build.
         */
        fun videoPlayerName(videoPlayerName: String) = apply {
            this.videoPlayerName = videoPlayerName
        }
        fun videoPlayerVersion(videoPlayerVersion: String) = apply {
            this.videoPlayerVersion = videoPlayerVersion
        }

        /**
         * This is required by build. Unlike subtitleVisibility, an unset value is not defaulted.
         */
        fun localMedia(localMedia: Boolean) = apply {
            this.localMedia = localMedia
        }
        fun interactionId(interactionId: String?) = apply {
            this.interactionId = interactionId
        }
        fun playlistAudioTrackType(playlistAudioTrackType: AudioTrackType?) = apply {
            this.playlistAudioTrackType = playlistAudioTrackType
        }
        fun playlistTimedTextTrackType(playlistTimedTextTrackType: TimedTextTrackType?) = apply {
            this.playlistTimedTextTrackType = playlistTimedTextTrackType
        }

        /**
         * The parameter accepts null to match the interface, but build requires a non-null value.
         */
        override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply {
            this.mediaFetchSucceeded = mediaFetchSucceeded
        }
        fun playbackMode(playbackMode: PlaybackMode?) = apply {
            this.playbackMode = playbackMode
        }
        fun screenOrientation(screenOrientation: ScreenOrientation?) = apply {
            this.screenOrientation = screenOrientation
        }
        /**
         * This is required, and it is an Int while the other bitrates here are Long.
         */
        fun maxAttainedBitrate(maxAttainedBitrate: Int) = apply {
            this.maxAttainedBitrate = maxAttainedBitrate
        }
        fun loopCount(loopCount: Int?) = apply {
            this.loopCount = loopCount
        }
        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?) = apply {
            this.programBoundaryInfoBlock = programBoundaryInfoBlock
        }
        /**
         * The parameter accepts null, but build requires a value. A null here makes build throw.
         */
        fun preloaded(preloaded: Boolean?) = apply {
            this.preloaded = preloaded
        }
        /**
         * The parameter accepts null, but build requires a playback intent and throws without one.
         */
        override fun playbackIntent(playbackIntent: PlaybackIntent?) = apply {
            this.playbackIntent = playbackIntent
        }
        override fun qoe(qoe : Map<String, Any>?) = apply {
            this.qoe = qoe
        }

        /**
         * Assembles the event only when every required property is present. The order of the
         * required checks does not matter, because any single null fails the whole build.
         * Properties outside that list are optional and are passed on as null. The exceptions are
         * subtitleVisibility, which defaults to false, and periodType, which is always
         * PeriodType.deprecated whatever was set.
         */
        override fun build(): PlaybackHeartbeatEventData {
            if (playbackDuration == null
                || playbackState == null
                || totalVst == null
                || videoStartTimestamp == null
                || bufferSegmentDuration == null
                || mediaBytesDownloaded == null
                || mediaDownloadTotalTime == null
                || mediaDownloadTotalCount == null
                || playbackSessionId == null
                || playbackIntent == null
                || playheadPosition == null
                || videoBitrate == null
                || audioBitrate == null
                || maxAllowedVideoBitrate == null
                || cdnName == null
                || presentationType == null
                || networkType == null
                || productType == null
                || contentKeys == null
                || data == null
                || videoAverageBitrate == null
                || sampleType == null
                || hasSlugs == null
                || adInsertionType == null
                || videoPlayerName == null
                || videoPlayerVersion == null
                || localMedia == null
                || mediaFetchSucceeded == null
                || maxAttainedBitrate == null
                || preloaded == null) {
                // Nothing is built when this is thrown. The message does not say which property
                // was missing, so a caller has to inspect its own inputs to find it.
                throw InvalidQoEEventData("Missing one of the required properties")
            }

            // Arguments are positional and must stay in the primary constructor's order. Several
            // neighbours share a type, such as the Long bitrates and the nullable Strings, so a
            // swap would still compile and silently misreport values. qoe is passed by name
            // because qos is skipped and keeps its default of null.
            return PlaybackHeartbeatEventData(
                productType!!,
                playbackDuration!!,
                playbackState!!,
                totalVst!!,
                videoStartTimestamp!!,
                bufferSegmentDuration!!,
                mediaBytesDownloaded!!,
                mediaDownloadTotalTime!!,
                mediaDownloadTotalCount!!,
                playbackSessionId!!,
                playheadPosition!!,
                videoBitrate!!,
                videoAverageBitrate!!,
                audioBitrate!!,
                maxAllowedVideoBitrate!!,
                segmentPosition,
                cdnName!!,
                PeriodType.deprecated,
                presentationType!!,
                networkType!!,
                liveLatencyAmount,
                currentThroughput,
                cpuPercentage,
                freeMemory,
                seekableRangeEndProgramDateTime,
                isLiveEdge,
                artificialDelay,
                artificialDelayDuration,
                contentKeys!!,
                clientGroupIds,
                serverGroupIds,
                sampleType!!,
                playlistAudioChannels,
                playlistAudioCodec,
                playlistAudioLanguage,
                playlistAudioName,
                playlistSubtitleLanguage,
                playlistSubtitleName,
                subtitleVisibility ?: false,
                monotonicTimestamp,
                adInsertionType!!,
                hasSlugs!!,
                subscriptionType,
                adSessionId,
                adPodPlacement,
                adPodData,
                adSlotData,
                adPlayheadPosition,
                videoPlayerName!!,
                videoPlayerVersion!!,
                localMedia!!,
                interactionId,
                playlistAudioTrackType,
                playlistTimedTextTrackType,
                mediaFetchSucceeded!!,
                playbackMode,
                screenOrientation,
                maxAttainedBitrate!!,
                loopCount,
                programBoundaryInfoBlock,
                preloaded!!,
                playbackIntent!!,
                data!!,
                qoe = qoe
            )
        }
    }
}
