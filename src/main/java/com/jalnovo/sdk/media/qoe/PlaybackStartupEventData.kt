/*
 * Holds the payload of one playback startup QoE event and the builder that assembles it. A caller
 * creates a Builder, fills values through chained setters (some of them implementations of
 * QoEEventDataBuilder, so shared QoE code can set common values), then calls build. build checks
 * eight required values, throws InvalidQoEEventData if any is null, and otherwise passes every
 * field to the constructor of the immutable data class. The class hands a fixed event identifier
 * and schema reference to MessageData, implements QoEEventData, and gets a Moshi-generated JSON
 * adapter that leaves out its @Transient properties. Nullable properties stay null unless their
 * setter is called.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaFetchError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * Playback startup event.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackStartupEventData internal constructor(

    /** [StartupActivity] */
    val startupActivity: StartupActivity,

    /** [ProductType] */
    val productType: ProductType,

    /** Client playback session id */
    val playbackSessionId: String,

    val playheadPosition: Long?,

    /** [NetworkType] */
    val networkType: NetworkType,

    /** Indicates whether media pre-buffer was enabled. */
    val mediaPreBuffer: Boolean?,

    /** Duration the player should buffer. */
    val bufferSegmentDuration: Long?,

    /** Video player name. */
    val videoPlayerName: String?,

    /** Version of the player plugin. */
    val videoPlayerVersion: String?,

    /** Playback url. */
    val playbackUrl: String?,

    /** Playback scenario. */
    val playbackScenario: String?,

    /** Playlist type, [PlaylistType] */
    @Transient
    val playlistLiveType: PlaylistType? = null,

    /** Whether local source is used for playback. */
    val localMedia: Boolean?,

    /** [ServerRequest] */
    val serverRequest: ServerRequest?,

    /** CPU usage percentage. */
    val cpuPercentage: Int?,

    /** Free memory data for the system. */
    val freeMemory: Int?,

    /** Number of audio channels in the playlist. */
    val playlistAudioChannels: Int?,

    /** Audio codec used in the playlist. */
    val playlistAudioCodec: String?,

    /** Selected audio language. */
    val playlistAudioLanguage: String?,

    /** Name of the audio track. */
    val playlistAudioName: String?,

    /** [AudioTrackType] */
    val playlistAudioTrackType: AudioTrackType?,

    /** Selected subtitle language. */
    val playlistSubtitleLanguage: String?,

    /** Name of the subtitle track. */
    val playlistSubtitleName: String?,

    /** [TimedTextTrackType] */
    val playlistTimedTextTrackType: TimedTextTrackType?,

    /** Whether subtitles are visible. */
    val subtitleVisibility: Boolean?,

    /** Video codec used in the playlist. */
    val playlistVideoCodec: String?,

    /** Video range for the playlist. */
    val playlistVideoRange: String?,

    /** Playback stream url. */
    val streamUrl: String?,

    /** The attributes associated with the playback request. */
    val attributes: PlaybackAttributes?,

    /** The variants of the stream content. */
    val streamVariants: List<PlaybackVariant>?,

    /** Media Fetch Error details. */
    val mediaFetchError: MediaFetchError?,

    /** Unique drmKid for the stream. */
    val drmKeyId: String?,

    /** Bitrate for the video stream when available. */
    val videoBitrate: Long?,

    /** Average video bitrate. */
    val videoAverageBitrate: Long?,

    /** Channels of the playlist. */
    val playlistChannels: String?,

    /** Name of the playlist. */
    val playlistName: String?,

    /** Language of the playlist. */
    val playlistLanguage: String?,

    /** [MediaSegmentType] */
    val mediaSegmentType: MediaSegmentType?,

    /** Resolution of the playlist. */
    val playlistResolution: String?,

    /** Frame rate of the playlist. */
    val playlistFrameRate: Double?,

    /** Content keys. */
    val contentKeys: Map<String, String>,

    @Transient
    override val data: Map<String, Any> = mapOf(),

    /** [QoePlaybackError] */
    val playbackError: QoePlaybackError?,

    /** Playback Error details. */
    val playbackErrorDetail: String?,

    /** List of CDNs requested for this stream. */
    val cdnRequestedTrail: List<String>?,

    /** List of CDNs that have already been tried. */
    val cdnFailedTrail: List<String>?,

    /** Number of CDNs already tried. */
    val cdnFallbackCount: Int?,

    /** Whether the current CDN is a fallback. */
    val isCdnFallback: Boolean?,

    /** Set of client entitlements sent on playback request. */
    val clientGroupIds: String?,

    /** Set of server entitlements contained in the streaming manifest. */
    val serverGroupIds: String?,

    /** Monotonically increasing quantity for determining total order of QoE events. */
    val monotonicTimestamp: Int?,

    /** Type of ad insertion. */
    val adInsertionType: AdInsertionType?,

    /** flag that indicates slugs are available in the stream manifest. */
    val hasSlugs: Boolean?,

    /** Type of subscription. */
    val subscriptionType: String?,

    /** Total pod count in this stream. */
    val totalPodCount: Int?,

    /** Ad session id. */
    val adSessionId: String?,

    /** Total ad slot count in this stream. */
    val totalSlotCount: Int?,

    /** Total ad content duration in this stream. */
    val totalAdLength: Int?,

    /** HTTP response code returned when we create an ad session. */
    val createAdSessionResponseCode: Int?,

    /** HTTP response code returned when we get ad pods. */
    val getPodsResponseCode: Int?,

    /** Time-marker: Timestamp immediately preceding when the SDK initiates requesting the main content. */
    val requestedStartTime: Long?,

    /** Time-marker: Timestamp after the playlist for the main-content asset is fetched. */
    val playlistFetchedStartTime: Long?,

    /** Duration-marker: Duration of fetching the playlist for the main-content asset. */
    val playlistFetchedDuration: Int?,

    /** Time-marker: Timestamp of the fetchCertificate call for the main-content asset. */
    val fetchCertificateStartTime: Long?,

    /** Duration-marker: Duration of the fetchCertificate call for the main-content asset. */
    val fetchCertificateDuration: Int?,

    /** Time-marker: Timestamp of the fetchLicense call for the main-content asset. */
    val fetchLicenseStartTime: Long?,

    /** Duration-marker: Duration of the fetchLicense call for the main-content asset. */
    val fetchLicenseDuration: Int?,

    /** Time-marker: Timestamp after the multivariant asset for the main-content media is fetched. */
    val multivariantFetchedStartTime: Long?,

    /** Duration-marker: Duration of fetching the multivariant asset for the main-content media. */
    val multivariantFetchedDuration: Int?,

    /** Time-marker: Timestamp after the variant asset for the main-content media is fetched. */
    val variantFetchedStartTime: Long?,

    /** Duration-marker: Duration of fetching the variant asset for the main-content media. */
    val variantFetchedDuration: Int?,

    /** Time-marker: Timestamp immediately preceding when the SDK initiates libraries necessary for fetching and playing content. */
    val initializePlayerStartTime: Long?,

    /** Duration-marker: Duration of initializing the libraries necessary for fetching and playing content. */
    val initializePlayerDuration: Int?,

    /** Time-marker: Timestamp immediately preceding when the SDK initiates preparing itself for playing the main-content media. */
    val readyPlayerStartTime: Long?,

    /** Duration-marker: Duration of preparing the player for playing the main-content media. */
    val readyPlayerDuration: Int?,

    /** [ApplicationProtocol] */
    val applicationProtocol: ApplicationProtocol?,

    /** Interaction Id for Consumer-Triggered Playback Start. */
    val interactionId: String?,

    /** Whether the media is fetched successfully. */
    val mediaFetchSucceeded: Boolean?,

    /** Holds a string signal from the program boundary-info block. */
    val programBoundaryInfoBlock: String?,

    /** Whether the attempt to preload was successful or not. */
    val preloaded: Boolean,

    /** [PlaybackIntent] */
    override val playbackIntent: PlaybackIntent,

    @Transient
    override val qos: Map<String, Any>? = null,

    @Transient
    val startupContext: Map<String, Any>? = null,

    @Transient
    override val qoe: Map<String, Any>? = null

) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob" +
        "/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup" +
        ".smithy"
), QoEEventData {

    // Mutable accumulator for one startup event: each setter stores its argument and returns this
    // same builder through apply, so calls chain, and build reads whatever the fields hold at that
    // moment. Every field starts null, and nothing is checked until build. Members marked override
    // implement QoEEventDataBuilder; the rest are reachable only through a Builder reference.
    // Calling build twice yields two events from the same state, and they share any lists and maps
    // that were passed in.
    class Builder : QoEEventDataBuilder {

        /**
         * Readable from outside but writable only through startupActivity(), so a caller can see
         * which activity this builder holds before building; build rejects the builder while it is
         * null.
         */
        var startupActivity: StartupActivity? = null
            private set

        private var productType: ProductType? = null

        /**
         * Public and mutable as an interface member, so it can be assigned directly as well as
         * through playbackSessionId(); either way, build fails if it is still null.
         */
        override var playbackSessionId: String? = null

        private var playheadPosition: Long? = null

        private var networkType: NetworkType? = null

        private var mediaPreBuffer: Boolean? = null

        private var bufferSegmentDuration: Long? = null

        private var videoPlayerName: String? = null

        private var videoPlayerVersion: String? = null

        private var playbackUrl: String? = null

        private var playbackScenario: String? = null

        private var playlistLiveType: PlaylistType? = null

        private var localMedia: Boolean? = null

        private var serverRequest: ServerRequest? = null

        private var cpuPercentage: Int? = null

        private var freeMemory: Int? = null

        private var playlistAudioChannels: Int? = null

        private var playlistAudioCodec: String? = null

        private var playlistAudioLanguage: String? = null

        private var playlistAudioName: String? = null

        private var playlistAudioTrackType: AudioTrackType? = null

        private var playlistSubtitleLanguage: String? = null

        private var playlistSubtitleName: String? = null

        private var playlistTimedTextTrackType: TimedTextTrackType? = null

        private var subtitleVisibility: Boolean? = null

        private var playlistVideoCodec: String? = null

        private var playlistVideoRange: String? = null

        private var streamUrl: String? = null

        private var attributes: PlaybackAttributes? = null

        private var streamVariants: List<PlaybackVariant>? = null

        private var mediaFetchError: MediaFetchError? = null

        private var drmKeyId: String? = null

        private var videoBitrate: Long? = null

        private var videoAverageBitrate: Long? = null

        private var playlistChannels: String? = null

        private var playlistName: String? = null

        private var playlistLanguage: String? = null

        private var mediaSegmentType: MediaSegmentType? = null

        private var playlistResolution: String? = null

        private var playlistFrameRate: Double? = null

        /**
         * Nullable here only to mark a value that has not been set: the setter accepts only a
         * non-null map, and build refuses to continue while this is null, though an empty map
         * passes.
         */
        private var contentKeys: Map<String, String>? = null

        /**
         * The event class gives data a default of an empty map, but build passes this field
         * explicitly and treats null as missing, so data() must be called, with mapOf() if there
         * is nothing to add.
         */
        private var data: Map<String, Any>? = null

        private var playbackError: QoePlaybackError? = null

        private var playbackErrorDetail: String? = null

        private var cdnRequestedTrail: List<String>? = null

        private var cdnFailedTrail: List<String>? = null

        private var cdnFallbackCount: Int? = null

        private var isCdnFallback: Boolean? = null

        private var clientGroupIds: String? = null

        private var serverGroupIds: String? = null

        private var monotonicTimestamp: Int? = null

        private var adInsertionType: AdInsertionType? = null

        private var hasSlugs: Boolean? = null

        private var subscriptionType: String? = null

        private var totalPodCount: Int? = null

        private var adSessionId: String? = null

        private var totalSlotCount: Int? = null

        private var totalAdLength: Int? = null

        private var createAdSessionResponseCode: Int? = null

        private var getPodsResponseCode: Int? = null

        private var requestedStartTime: Long? = null

        private var playlistFetchedStartTime: Long? = null

        private var playlistFetchedDuration: Int? = null

        private var fetchCertificateStartTime: Long? = null

        private var fetchCertificateDuration: Int? = null

        private var fetchLicenseStartTime: Long? = null

        private var fetchLicenseDuration: Int? = null

        private var multivariantFetchedStartTime: Long? = null

        private var multivariantFetchedDuration: Int? = null

        private var variantFetchedStartTime: Long? = null

        private var variantFetchedDuration: Int? = null

        private var initializePlayerStartTime: Long? = null

        private var initializePlayerDuration: Int? = null

        private var readyPlayerStartTime: Long? = null

        private var readyPlayerDuration: Int? = null

        private var applicationProtocol: ApplicationProtocol? = null

        private var interactionId: String? = null

        private var mediaFetchSucceeded: Boolean? = null

        private var programBoundaryInfoBlock: String? = null

        /**
         * Kept nullable so build can tell an unset flag from false; the event property is a plain
         * Boolean, so false must be set explicitly rather than left to a default.
         */
        private var preloaded: Boolean? = null

        private var playbackIntent: PlaybackIntent? = null

        override var platformId: String? = null

        private var qos: Map<String, Any>? = null

        private var qoe: Map<String, Any>? = null

        private var startupContext: Map<String, Any>? = null

        /**
         * Takes a non-null activity, so once set it cannot be cleared back to null through this
         * method.
         */
        fun startupActivity(startupActivity: StartupActivity) = apply {
            this.startupActivity = startupActivity
        }

        /**
         * Overrides the interface setter. A null argument is accepted and stored, so the failure
         * comes later from build rather than here, because productType is required.
         */
        override fun productType(productType: ProductType?) = apply {
            this.productType = productType
        }

        /**
         * Writes the same public property that the interface exposes, so whichever comes last, a
         * direct assignment or this call, decides the value.
         */
        override fun playbackSessionId(playbackSessionId: String?) = apply {
            this.playbackSessionId = playbackSessionId
        }

        override fun playheadPosition(playheadPosition: Long?) = apply {
            this.playheadPosition = playheadPosition
        }

        /**
         * As with productType, passing null here is allowed, but it clears a required value and
         * build will then throw.
         */
        override fun networkType(networkType: NetworkType?) = apply {
            this.networkType = networkType
        }

        fun bufferSegmentDuration(bufferSegmentDuration: Long?) = apply {
            this.bufferSegmentDuration = bufferSegmentDuration
        }

        fun videoPlayerName(videoPlayerName: String?) = apply {
            this.videoPlayerName = videoPlayerName
        }

        fun videoPlayerVersion(videoPlayerVersion: String?) = apply {
            this.videoPlayerVersion = videoPlayerVersion
        }

        fun playbackUrl(playbackUrl: String?) = apply {
            this.playbackUrl = playbackUrl
        }

        fun playbackScenario(playbackScenario: String?) = apply {
            this.playbackScenario = playbackScenario
        }

        /**
         * OFFLINE is stored as COMPLETE, and every other value, null included, is stored
         * unchanged. For example, playlistLiveType(PlaylistType.OFFLINE) leaves the field equal to
         * COMPLETE, so the built event never carries OFFLINE in this property.
         */
        fun playlistLiveType(playlistType: PlaylistType?) = apply {
            this.playlistLiveType =
                if (playlistType == PlaylistType.OFFLINE) PlaylistType.COMPLETE else playlistType
        }

        fun localMedia(localMedia: Boolean?) = apply {
            this.localMedia = localMedia
        }

        fun serverRequest(serverRequest: ServerRequest?) = apply {
            this.serverRequest = serverRequest
        }

        fun playlistAudioChannels(playlistAudioChannels: Int?) = apply {
            this.playlistAudioChannels = playlistAudioChannels
        }

        fun playlistAudioCodec(playlistAudioCodec: String?) = apply {
            this.playlistAudioCodec = playlistAudioCodec
        }

        fun playlistAudioLanguage(playlistAudioLanguage: String?) = apply {
            this.playlistAudioLanguage = playlistAudioLanguage
        }

        fun playlistAudioName(playlistAudioName: String?) = apply {
            this.playlistAudioName = playlistAudioName
        }

        fun playlistAudioTrackType(playlistAudioTrackType: AudioTrackType?) = apply {
            this.playlistAudioTrackType = playlistAudioTrackType
        }

        fun playlistSubtitleLanguage(playlistSubtitleLanguage: String?) = apply {
            this.playlistSubtitleLanguage = playlistSubtitleLanguage
        }

        fun playlistSubtitleName(playlistSubtitleName: String?) = apply {
            this.playlistSubtitleName = playlistSubtitleName
        }

        fun playlistTimedTextTrackType(playlistTimedTextTrackType: TimedTextTrackType?) = apply {
            this.playlistTimedTextTrackType = playlistTimedTextTrackType
        }

        fun playlistVideoCodec(playlistVideoCodec: String?) = apply {
            this.playlistVideoCodec = playlistVideoCodec
        }

        fun playlistVideoRange(playlistVideoRange: String?) = apply {
            this.playlistVideoRange = playlistVideoRange
        }

        fun streamUrl(streamUrl: String?) = apply {
            this.streamUrl = streamUrl
        }

        fun attributes(attributes: PlaybackAttributes?) = apply {
            this.attributes = attributes
        }

        fun streamVariants(streamVariants: List<PlaybackVariant>?) = apply {
            this.streamVariants = streamVariants
        }

        fun mediaFetchError(mediaFetchError: MediaFetchError?) = apply {
            this.mediaFetchError = mediaFetchError
        }

        /**
         * Implements the interface setter, so shared QoE code can supply the bitrate;
         * videoAverageBitrate() has no such override and needs a Builder reference.
         */
        override fun videoBitrate(videoBitrate: Long?) = apply {
            this.videoBitrate = videoBitrate
        }

        fun videoAverageBitrate(videoAverageBitrate: Long?) = apply {
            this.videoAverageBitrate = videoAverageBitrate
        }

        fun playlistChannels(playlistChannels: String?) = apply {
            this.playlistChannels = playlistChannels
        }

        fun playlistName(playlistName: String?) = apply {
            this.playlistName = playlistName
        }

        fun playlistLanguage(playlistLanguage: String?) = apply {
            this.playlistLanguage = playlistLanguage
        }

        fun mediaSegmentType(mediaSegmentType: MediaSegmentType?) = apply {
            this.mediaSegmentType = mediaSegmentType
        }

        fun playlistResolution(playlistResolution: String?) = apply {
            this.playlistResolution = playlistResolution
        }

        fun playlistFrameRate(playlistFrameRate: Double?) = apply {
            this.playlistFrameRate = playlistFrameRate
        }

        /**
         * Non-null parameter: one call with any map, even emptyMap(), meets the contentKeys
         * requirement in build.
         */
        fun contentKeys(contentKeys: Map<String, String>) = apply {
            this.contentKeys = contentKeys
        }

        /**
         * This interface setter is the only way to fill the required data field, and because its
         * parameter is non-null it cannot be used to unset the field again.
         */
        override fun data(data: Map<String, Any>) = apply {
            this.data = data
        }

        fun playbackError(playbackError: QoePlaybackError?) = apply {
            this.playbackError = playbackError
        }

        fun playbackErrorDetail(playbackErrorDetail: String?) = apply {
            this.playbackErrorDetail = playbackErrorDetail
        }

        fun cdnRequestedTrail(cdnRequestedTrail: List<String>?) = apply {
            this.cdnRequestedTrail = cdnRequestedTrail
        }

        fun cdnFailedTrail(cdnFailedTrail: List<String>?) = apply {
            this.cdnFailedTrail = cdnFailedTrail
        }

        fun cdnFallbackCount(cdnFallbackCount: Int?) = apply {
            this.cdnFallbackCount = cdnFallbackCount
        }

        fun isCdnFallback(isCdnFallback: Boolean?) = apply {
            this.isCdnFallback = isCdnFallback
        }

        /**
         * Declared to return QoEEventDataBuilder instead of Builder, so a chain that continues
         * after this call sees only interface methods. A Builder-only setter such as
         * startupActivity() must come earlier in the chain or be called on the Builder reference.
         */
        override fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder = apply {
            this.clientGroupIds = clientGroupIds
        }

        /**
         * Same narrowed return type as clientGroupIds(), with the same effect on any chain that
         * continues after it.
         */
        override fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder = apply {
            this.serverGroupIds = serverGroupIds
        }

        /**
         * Stored as given; the builder does not compare it with earlier events, so keeping the
         * sequence increasing is up to whoever supplies it.
         */
        override fun monotonicTimestamp(monotonicTimestamp: Int?) = apply {
            this.monotonicTimestamp = monotonicTimestamp
        }

        fun adInsertionType(adInsertionType: AdInsertionType?) = apply {
            this.adInsertionType = adInsertionType
        }

        /**
         * Takes a plain Boolean while the field is nullable, so the property is null only if this
         * setter is never called.
         */
        fun hasSlugs(hasSlugs: Boolean) = apply {
            this.hasSlugs = hasSlugs
        }

        fun subscriptionType(subscriptionType: String?) = apply {
            this.subscriptionType = subscriptionType
        }

        fun totalPodCount(totalPodCount: Int?) = apply {
            this.totalPodCount = totalPodCount
        }

        fun adSessionId(adSessionId: String?) = apply {
            this.adSessionId = adSessionId
        }

        fun totalSlotCount(totalSlotCount: Int?) = apply {
            this.totalSlotCount = totalSlotCount
        }

        fun totalAdLength(totalAdLength: Int?) = apply {
            this.totalAdLength = totalAdLength
        }

        fun createAdSessionResponseCode(createAdSessionResponseCode: Int?) = apply {
            this.createAdSessionResponseCode = createAdSessionResponseCode
        }

        /**
         * The timing setters from here through readyPlayerDuration() take non-null Long start
         * times and non-null Int durations, while the fields stay nullable, so an unset marker
         * reaches the event as null and a set one cannot be reset to null. A duration computed
         * from two Long readings needs conversion, e.g. (1350L - 1000L).toInt() gives 350 for this
         * parameter.
         */
        fun playlistFetchedStartTime(playlistFetchedStartTime: Long) = apply {
            this.playlistFetchedStartTime = playlistFetchedStartTime
        }

        fun playlistFetchedDuration(playlistFetchedDuration: Int) = apply {
            this.playlistFetchedDuration = playlistFetchedDuration
        }

        fun fetchLicenseStartTime(fetchLicenseStartTime: Long) = apply {
            this.fetchLicenseStartTime = fetchLicenseStartTime
        }

        fun fetchLicenseDuration(fetchLicenseDuration: Int) = apply {
            this.fetchLicenseDuration = fetchLicenseDuration
        }

        fun multivariantFetchedStartTime(multivariantFetchedStartTime: Long) = apply {
            this.multivariantFetchedStartTime = multivariantFetchedStartTime
        }

        fun multivariantFetchedDuration(multivariantFetchedDuration: Int) = apply {
            this.multivariantFetchedDuration = multivariantFetchedDuration
        }

        fun variantFetchedStartTime(variantFetchedStartTime: Long) = apply {
            this.variantFetchedStartTime = variantFetchedStartTime
        }

        fun variantFetchedDuration(variantFetchedDuration: Int) = apply {
            this.variantFetchedDuration = variantFetchedDuration
        }

        fun initializePlayerStartTime(initializePlayerStartTime: Long) = apply {
            this.initializePlayerStartTime = initializePlayerStartTime
        }

        fun initializePlayerDuration(initializePlayerDuration: Int) = apply {
            this.initializePlayerDuration = initializePlayerDuration
        }

        fun readyPlayerStartTime(readyPlayerStartTime: Long) = apply {
            this.readyPlayerStartTime = readyPlayerStartTime
        }

        fun readyPlayerDuration(readyPlayerDuration: Int) = apply {
            this.readyPlayerDuration = readyPlayerDuration
        }

        fun applicationProtocol(applicationProtocol: ApplicationProtocol?) = apply {
            this.applicationProtocol = applicationProtocol
        }

        fun interactionId(interactionId: String?) = apply {
            this.interactionId = interactionId
        }

        override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply {
            this.mediaFetchSucceeded = mediaFetchSucceeded
        }

        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?) = apply {
            this.programBoundaryInfoBlock = programBoundaryInfoBlock
        }

        /**
         * Accepts null and stores it, but build then treats preloaded as missing and throws, so
         * the caller has to pass an explicit true or false.
         */
        fun preloaded(preloaded: Boolean?) = apply {
            this.preloaded = preloaded
        }

        /**
         * Null is stored as-is and then rejected by build, since playbackIntent is one of the
         * required values.
         */
        override fun playbackIntent(playbackIntent: PlaybackIntent?) = apply {
            this.playbackIntent = playbackIntent
        }

        override fun platformId(platformId: String?) = apply {
            this.platformId = platformId
        }

        /**
         * Not an interface override, unlike qoe(), so only code holding a concrete Builder can set
         * this map.
         */
        fun qos(qos: Map<String, Any>?) = apply {
            this.qos = qos
        }

        override fun qoe(qoe: Map<String, Any>?) = apply {
            this.qoe = qoe
        }

        fun startupContext(startupContext: Map<String, Any>?) = apply {
            this.startupContext = startupContext
        }

        /**
         * Turns the accumulated state into an event, or throws if a required value is absent; it
         * does not reset the builder, so the same builder can build again.
         */
        override fun build(): PlaybackStartupEventData {
            // Copies the required vars into locals because Kotlin cannot smart-cast mutable
            // properties; after the null check below, these vals count as non-null, which the
            // constructor's non-null parameters require.
            val startupActivity = this.startupActivity
            val productType = this.productType
            val playbackSessionId = this.playbackSessionId
            val networkType = this.networkType
            val contentKeys = this.contentKeys
            val playbackIntent = this.playbackIntent
            val data = this.data
            val preloaded = this.preloaded
            // Eight values are required. A builder given everything but preloaded fails here, and
            // so does one whose productType was set and later overwritten with null. All optional
            // values skip this check and go through as null.
            if (startupActivity == null || productType == null || playbackSessionId == null || networkType == null ||
                data == null || contentKeys == null || playbackIntent == null || preloaded == null
            ) {
                // A single exception covers every missing value, so the message names the
                // candidates rather than the one that was null, and no event object is returned.
                throw InvalidQoEEventData(
                    "Missing one of the required properties startupActivity, productType, playbackSessionId, networkType, contentKeys, data or preloaded"
                )
            }
            // Arguments are positional and must follow the constructor's parameter order exactly.
            // Many neighbours share a type, such as the run of String? playlist fields or the
            // Long?/Int? timing pairs, so a swapped or inserted parameter would still compile and
            // put values in the wrong properties. Lists and maps go in by reference, so later
            // changes to a mutable collection given to a setter appear in the built event.
            return PlaybackStartupEventData(
                startupActivity,
                productType,
                playbackSessionId,
                playheadPosition,
                networkType,
                mediaPreBuffer,
                bufferSegmentDuration,
                videoPlayerName,
                videoPlayerVersion,
                playbackUrl,
                playbackScenario,
                playlistLiveType,
                localMedia,
                serverRequest,
                cpuPercentage,
                freeMemory,
                playlistAudioChannels,
                playlistAudioCodec,
                playlistAudioLanguage,
                playlistAudioName,
                playlistAudioTrackType,
                playlistSubtitleLanguage,
                playlistSubtitleName,
                playlistTimedTextTrackType,
                subtitleVisibility,
                playlistVideoCodec,
                playlistVideoRange,
                streamUrl,
                attributes,
                streamVariants,
                mediaFetchError,
                drmKeyId,
                videoBitrate,
                videoAverageBitrate,
                playlistChannels,
                playlistName,
                playlistLanguage,
                mediaSegmentType,
                playlistResolution,
                playlistFrameRate,
                contentKeys,
                data,
                playbackError,
                playbackErrorDetail,
                cdnRequestedTrail,
                cdnFailedTrail,
                cdnFallbackCount,
                isCdnFallback,
                clientGroupIds,
                serverGroupIds,
                monotonicTimestamp,
                adInsertionType,
                hasSlugs,
                subscriptionType,
                totalPodCount,
                adSessionId,
                totalSlotCount,
                totalAdLength,
                createAdSessionResponseCode,
                getPodsResponseCode,
                requestedStartTime,
                playlistFetchedStartTime,
                playlistFetchedDuration,
                fetchCertificateStartTime,
                fetchCertificateDuration,
                fetchLicenseStartTime,
                fetchLicenseDuration,
                multivariantFetchedStartTime,
                multivariantFetchedDuration,
                variantFetchedStartTime,
                variantFetchedDuration,
                initializePlayerStartTime,
                initializePlayerDuration,
                readyPlayerStartTime,
                readyPlayerDuration,
                applicationProtocol,
                interactionId,
                mediaFetchSucceeded,
                programBoundaryInfoBlock,
                preloaded,
                playbackIntent,
                qos,
                startupContext,
                qoe
            )
        }
    }
}
