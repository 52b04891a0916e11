/*
 * Defines the playback session contract, the value types callers pass into it, and extension
 * helpers built on it. The preference helpers read the current MediaPreferencesInfo from
 * dataSource, change it with data-class copy and hand the whole set back through
 * setMediaPreferences. Each call therefore replaces the full preference set instead of patching
 * one field. Media setup moves from CreationParameters to MediaParameters, whose
 * PlaybackParameters carry the stream, DRM token and ad rules. Telemetry can be changed later
 * through TelemetryParameters.
 */
package com.evtetec.dmp

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.Keep
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Reads the state from dataSource on each call; isReleased below depends on it.
 */
fun PlaybackSession.getSessionState(): PlaybackSessionState {
    return dataSource.sessionState
}

/**
 * Sentinel of -1 for a time that has no known value.
 */
const val TIME_UNKNOWN = -1L

/**
 * True only in Released; Error and Complete still count as not released.
 */
val PlaybackSession.isReleased: Boolean
    get() { return getSessionState() == PlaybackSessionState.Released }

// More than one audio language whose name is numeric
val PlaybackSession.isMultiView: Boolean
    get() = dataSource.mediaAvailability.audio.languages.count { it.name.toIntOrNull() != null } > 1

/**
 * Replaces the audio priority list with just this language, or with an empty list when its
 * language code is null. It also copies the describes-video and dialogue-enhancement flags. Other
 * audio fields, such as renditionName, and all timed-text settings are kept. For example, a
 * language of "es" gives languagePriorityList = [es].
 */
fun PlaybackSession.setAudioLanguage(language: AudioLanguageInfo) {
    val mediaPreferences = dataSource.mediaPreferences
    setMediaPreferences(mediaPreferences.copy(
        audio = mediaPreferences.audio.copy(
            languagePriorityList = language.language?.let(::listOf) ?: listOf(),
            preferDescribesVideo = language.hasDescribesVideo,
            preferDialogueEnhancement = language.hasDialogueEnhancement
        )
    ))
}

/**
 * Writes one rendition name into both the audio and the timed-text preferences, and enableCaptions
 * sets whether text is on. smoothSwitch is always copied in, so leaving it at its null default
 * overwrites any earlier audio smoothSwitch value with null.
 */
fun PlaybackSession.setRenditionName(
    renditionName: String,
    enableCaptions: Boolean,
    smoothSwitch: Boolean? = null
){
    val mediaPreferences = dataSource.mediaPreferences
    val audio = mediaPreferences.audio
    val text = mediaPreferences.timedText
    setMediaPreferences(mediaPreferences.copy(
        audio = audio.copy(
            renditionName = renditionName,
            smoothSwitch = smoothSwitch
        ),
        timedText = text.copy(
            enabled = enableCaptions,
            renditionName = renditionName
        )
    ))
}

/**
 * Applies the current media preferences again, so that a change the player must honour (an HDCP
 * level, for one) is taken into account.
 */
fun PlaybackSession.refreshMediaPreferences() {
    setMediaPreferences(dataSource.mediaPreferences)
}

/**
 * Both branches copy the current preferences and leave the audio part untouched.
 */
fun PlaybackSession.setTextLanguage(
    language: TimedTextLanguageInfo?,
) {
    val mediaPreferences = dataSource.mediaPreferences
    // A null language puts a default-constructed TimedTextPreferencesInfo in place of the current
    // one. Fields such as renditionName therefore revert to that class's defaults instead of being
    // kept.
    if (language == null) {
        setMediaPreferences(mediaPreferences.copy(
            timedText = TimedTextPreferencesInfo()
        ))
    } else {
        // A chosen language forces enabled to true and keeps the other current text fields,
        // renditionName included. A language whose code is null gives an empty priority list.
        setMediaPreferences(mediaPreferences.copy(
            timedText = mediaPreferences.timedText.copy(
                enabled = true,
                languagePriorityList = language.language?.let(::listOf) ?: listOf(),
                preferDescribesMusicAndSound = language.hasDescribesMusicAndSound
            )
        ))
    }
}

/**
 * Playback Session provides user intent into a playback session.
 * */
public interface PlaybackSession {

    public var loopVideo: Boolean

    public val playerVersion: String

    public val playbackSessionId: String

    public val dataSource: PlaybackSessionDataSource

    public val audioControl: AudioControl

    public fun start(mediaParameters: MediaParameters, playWhenReady: Boolean)

    public fun prepare(mediaParameters: MediaParameters)

    public fun release(cause: ReleaseCause)

    public fun reportFatalError(throwable: Throwable)

    public fun pause(cause: PlaybackPausedCause)

    public fun resume(cause: PlaybackResumedCause)

    public fun scrub(position: Long, pause: Boolean): ScrubResultInfo

    public fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult

    public fun setIsRecording(isRecording: Boolean)

    public fun setMediaAdRules(mediaAdRules: MediaAdRules)

    public fun notifyRollover(rolloverNotification: RolloverNotification)

    /**
     * Takes a complete preference set. Every preference helper in this file calls it with a
     * modified copy of dataSource.mediaPreferences.
     */
    public fun setMediaPreferences(preferences: MediaPreferencesInfo)

    public fun updateAuthorization(authorizationData: AuthorizationData)

    public fun updateTelemetryParameters(parameters: TelemetryParameters)

    @Deprecated("Deprecated")
    public fun subscribe(listener: PlaybackSessionListener)

    @Deprecated("Deprecated")
    public fun unsubscribe(listener: PlaybackSessionListener)

    public fun debugString(): String

    public fun setSurfaceView(surfaceView: SurfaceView?)

    public fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)

    public fun setSessionActiveForAnalytics(isActive: Boolean)

    public fun events(): Flow<PlaybackSessionEvent>

    public fun setRootViewGroup(rootViewGroup: ViewGroup?)

    public fun onClick(type: ClickType, data: String)

    public val simidProvider: SIMIDProvider

    public enum class AgeBand {
        UNDER_18,
        ABOVE_AND_18,
        NOT_APPLICABLE
    }

    /**
     * By default ad playout is not required, both seek directions use seekLocation, there is no
     * grace-period override, and seeking forward over is not disabled.
     */
    public data class AdRules(
        val adPlayoutRequired: Boolean = false,
        val forwardSeekSnapTo: SeekSnapTo = SeekSnapTo.seekLocation,
        val backwardSeekSnapTo: SeekSnapTo = SeekSnapTo.seekLocation,
        val gracePeriodOverride: Long? = null,
        val forwardSeekOverDisabled: Boolean = false
    ) {
        public companion object {
            public val DEFAULT: AdRules = AdRules()
        }
    }

    /**
     * A plain class, not a data class, so equality is by identity and it has no copy or
     * field-listing toString.
     */
    public class AdParameters(
        public val gamParameters: GamParameters? = null,
        public val ageBand: AgeBand? = null
    )

    /**
     * Every field is required except the four Boolean flags and extras; duration is a required
     * Int.
     */
    data class AdobeParameters(
        val cpId: String,
        val deviceAppname: String,
        val deviceAdId: String,
        val mediaSport: String,
        val mediaLeague: String,
        val analyticsReportSuite: String,
        val analyticsTrackingServer: String,
        val mediaAssetId: String,
        val mediaChannel: String,
        val mediaDayPart: String,
        val mediaEpisode: String,
        val mediaFirstAirDate: String,
        val mediaGenre: String,
        val mediaId: String,
        val mediaLength: String,
        val mediaName: String,
        val mediaNetwork: String,
        val mediaOriginator: String,
        val mediaPassMvpd: String,
        val mediaPlayerName: String,
        val mediaResume: String,
        val mediaSdkVersion: String,
        val mediaSeason: String,
        val mediaShow: String,
        val mediaShowType: String,
        val visitorAamLocationHint: String,
        val visitorMarketingCloudOrgId: String,
        val visitorMarketingCloudUserId: String,
        val mediaAdPlayerName: String,
        val useStaging: Boolean = false,
        val enable: Boolean = false,
        val duration: Int,
        val isLive: Boolean = false,
        val isLiveSubscriber: Boolean = false,
        val assetName: String,
        val viewerId: String,
        val startType: String,
        val contentType: String,
        val streamUrl: String,
        val networkConnectionType: String,
        val extras: Map<String, String> = emptyMap()
    ) {
        // Names every constructor field in declaration order, extras last. A field added to the
        // class must also be added here, or it will not appear in the string.
        override fun toString(): String {
            return "AdobeParameters(cpId=$cpId, deviceAppname=$deviceAppname, deviceAdId=$deviceAdId, " +
                    "mediaSport=$mediaSport, mediaLeague=$mediaLeague, analyticsReportSuite=$analyticsReportSuite, " +
                    "analyticsTrackingServer=$analyticsTrackingServer, mediaAssetId=$mediaAssetId, " +
                    "mediaChannel=$mediaChannel, mediaDayPart=$mediaDayPart, mediaEpisode=$mediaEpisode, " +
                    "mediaFirstAirDate=$mediaFirstAirDate, mediaGenre=$mediaGenre, mediaId=$mediaId, " +
                    "mediaLength=$mediaLength, mediaName=$mediaName, mediaNetwork=$mediaNetwork, " +
                    "mediaOriginator=$mediaOriginator, mediaPassMvpd=$mediaPassMvpd, " +
                    "mediaPlayerName=$mediaPlayerName, mediaResume=$mediaResume, mediaSdkVersion=$mediaSdkVersion, " +
                    "mediaSeason=$mediaSeason, mediaShow=$mediaShow, mediaShowType=$mediaShowType, " +
                    "visitorAamLocationHint=$visitorAamLocationHint, " +
                    "visitorMarketingCloudOrgId=$visitorMarketingCloudOrgId, " +
                    "visitorMarketingCloudUserId=$visitorMarketingCloudUserId, " +
                    "mediaAdPlayerName=$mediaAdPlayerName, useStaging=$useStaging, enable=$enable, " +
                    "duration=$duration, isLive=$isLive, isLiveSubscriber=$isLiveSubscriber, " +
                    "assetName=$assetName, viewerId=$viewerId, startType=$startType, contentType=$contentType, " +
                    "streamUrl=$streamUrl, networkConnectionType=$networkConnectionType, extras=$extras)"
        }
    }

    /**
     * The constants are lowercase, so their names stay lowercase wherever they are used as
     * strings. seekLocation is the AdRules default for both seek directions.
     */
    public enum class SeekSnapTo {
        start,
        end,
        seekLocation
    }

    interface BifSynced {
        fun getBifBaseUrl(): String?
    }

    /**
     * Only playerLocation, isOfflinePlayback and the two maps have defaults; every other field,
     * including the partner enum, must be supplied.
     */
    data class ConvivaInitParameters(
        val assetName: String,
        val playerLocation: String? = null,
        val prt: ConvivaPartner,
        val sessionId: String,
        val startType: String,
        val viewerId: String,
        val isOfflinePlayback: Boolean = false,
        val anonymizedOverrides: Map<String, String> = emptyMap(),
        val extras: Map<String, String> = emptyMap()
    )

    /**
     * Each constant carries a value string that can differ from its name, so use value where the
     * string form is needed. The enums below follow the same pattern; for example,
     * Multiview.FOUR_BOX.value is "4_box".
     */
    enum class ConvivaPartner(val value: String) {
        ESPN("espn"),
        ESPN_TVE("espntve"),
        ESPN_COM("espn_com"),
        DISNEY("disney"),
        LAUNCHPAD("launchpad"),
        STAR("star"),
        DMED("dmed")
    }

    enum class AppBrand(val value: String) {
        ESPN("espn")
    }

    /**
     * Values are capitalised words, unlike the lowercase values of the partner enum.
     */
    enum class DownloadQuality(val value: String) {
        HIGH("High"),
        MEDIUM("Medium"),
        LOW("Low"),
        STANDARD("Standard")
    }

    /**
     * NA is the one constant that MediaParameters.isMultiView reads as "not multi-view". A null
     * multiview, or a missing parameter object, counts as multi-view there.
     */
    enum class Multiview(val value: String) {
        TWO_SIDE_BY_SIDE("2_sideBySide"),
        THREE_INVERTED_TRIANGLE("3_invertedTriangle"),
        FOUR_BOX("4_box"),
        NA("N/A")
    }

    enum class ProgramType(val value: String) {
        MOVIE("movie"),
        EPISODE("episode"),
        PROMOTIONAL("promotional"),
        SHORT_FORM("short-form"),
        SUPPLEMENT("supplement"),
        SPORTS("sports"),
        OTHER("other")
    }

    enum class StreamType(val value: String) {
        EVENT("event"),
        EVENT_REPLAY("eventReplay"),
        LINEAR("linear"),
        LINEAR_REAIR("linearReair"),
        RECORDED("recorded"),
        /**
         * The only StreamType value written fully in capitals.
         */
        VOD("VOD");

        /**
         * Only EVENT and LINEAR are live. The other four constants satisfy isVod, so every
         * StreamType is exactly one of the two.
         */
        fun isLive(): Boolean = this == EVENT || this == LINEAR

        fun isVod(): Boolean = this == VOD || this == EVENT_REPLAY || this == LINEAR_REAIR || this == RECORDED
    }

    enum class ViewingMode(val value: String) {
        TWO_UP("2-Up"),
        THREE_UP("3-Up"),
        FOUR_UP("4-Up"),
        GRID("Grid"),
        PIP("PiP"),
        PIP_IN_APP("PiP-inApp"),
        FULLSCREEN("fullscreen"),
        PARTSCREEN("partscreen")
    }

    /**
     * channel, franchise, language, league, programType and streamType are required; everything
     * else is optional. Leaving multiview null makes MediaParameters.isMultiView return true
     * unless PlaybackParameters.isMultiView is set.
     */
    data class ConvivaMediaParameters(
        val alternateBroadcast: String? = null,
        val channel: String,
        val contentSource: String? = null,
        val downloadQuality: DownloadQuality? = null,
        val franchise: String,
        val genre: String? = null,
        val language: String,
        val league: String,
        val multiview: Multiview? = null,
        val mvpd: String? = null,
        val programType: ProgramType,
        val senderDevice: String? = null,
        val senderType: String? = null,
        val senderVersion: String? = null,
        val sport: String? = null,
        val streamType: StreamType,
        val screenOrientation: ScreenOrientation? = null,
        val viewingMode: ViewingMode? = null,
        val bandwidthConstraint: BandwidthConstraint? = null,
        val localBandwidthConstraintType: LocalBandwidthConstraintType? = null,
        val localBandwidthConstraintValue: Int? = null,
        val resolutionConstraint: ResolutionConstraint? = null,
        val resolutionConstraintValue: Int? = null,
        val extras: Map<String, String> = emptyMap()
    )

    /**
     * Every field is optional; extras defaults to an empty map.
     */
    data class ConvivaUpdateParameters(
        val league: String? = null,
        val sport: String? = null,
        val screenOrientation: ScreenOrientation? = null,
        val viewingMode: ViewingMode? = null,
        val assetName: String? = null,
        val extras: Map<String, String> = emptyMap()
    )

    /**
     * sessionIndex defaults to -1 and startAnalyticsAtSessionCreation to true. The default
     * LiveBreakSkipStrategy is built anew for each instance.
     */
    data class CreationParameters(
        val convivaInitParameters: ConvivaInitParameters? = null,
        val availableOffline: Boolean = false,
        val hasPrivacyOptOut: Boolean = false,
        val sessionIndex: Int = -1,
        val startAnalyticsAtSessionCreation: Boolean = true,
        val openMeasurementEnabled: Boolean = false,
        val liveBreakSkipStrategy: LiveBreakSkipStrategy = LiveBreakSkipStrategy(),
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class GamParameters(
        val isPlayerAutoplay: Boolean,
        val isPlayerMuted: Boolean,
        val adUnitCode: String,
        val contextUrl: String,
        val affiliateStationCode: String?
    )

    /**
     * Parameters for media play initiation
     *
     * @property authorizationData Details needed to authorize a user for playback.
     * @property positionType How the start time should be interpreted.
     * @property convivaMediaParameters Conviva parameters data
     * @property pqoeParameters Parameters for PQoE Analytics usage.
     * @property trackFilteringParameters Parameters for Track Filtering use.
     * @property mediaPreferences Constraints to filter the available variants to be used for streaming.
     * @property playbackParameters Contains parameters describing the media to be played and config data
     * @property adParameters Contains parameters for AD configuration.
     * @property loadThumbnails should the thumbnails be loaded on behalf of the client
     * @property thumbnailSet thumbnail set used for the timeline
     * @property thumbnailLoadDelayMs Delay in milliseconds before thumbnails are loaded (default = 5000)
     * @property mute Mutes the audio (default = false)
     * @property loopVideo Loops the video (default = false)
     *
     */
    data class MediaParameters(
        val authorizationData: AuthorizationData,
        val positionType: PositionType,
        val convivaMediaParameters: ConvivaMediaParameters? = null,
        val pqoeParameters: PqoeParameters? = null,
        val trackFilteringParameters: TrackFilteringParameters? = null,
        val mediaPreferences: MediaPreferencesInfo? = null,
        val playbackParameters: PlaybackParameters,
        val adParameters: AdParameters? = null,
        val loadThumbnails: Boolean = true,
        val thumbnailSet: BifThumbnailSet? = null,
        val thumbnailLoadDelayMs: Long = 5000,
        val mute: Boolean = false,
        val loopVideo: Boolean = false,
    ) {
        // True only when preferredResolution.max equals a list holding exactly res1280x720. A null
        // anywhere in the chain compares null with the list and gives false. A list with a second
        // entry also gives false.
        fun isMaxResolutionCappedTo720p(): Boolean = playbackParameters
            .mediaDescriptor
            ?.mediaPreferences
            ?.preferredResolution
            ?.max == listOf(PixelDimensions.res1280x720)

        // An explicit playbackParameters.isMultiView wins. Otherwise the result is true unless
        // multiview is exactly NA. With no analytics media parameters at all, null != NA makes it
        // true.
        fun isMultiView(): Boolean = playbackParameters.isMultiView
            ?: (convivaMediaParameters?.multiview != Multiview.NA)
    }

    enum class Platform(val value: String) {
        ANDROID("android"),
        ANDROID_TV("android-tv"),
        AMAZON("amazon"),
        AMAZON_TV("amazon-tv"),
        META("realitydevice-meta"),
    }

    /**
     * Ad rules per kind of media
     *
     * @property live Ad rules for live media
     * @property liveAndRecording Ad rules for live and recorded media
     * @property vod Ad rules for video on demand
     */

    data class MediaAdRules(
        val live: AdRules,
        val liveAndRecording: AdRules,
        val vod: AdRules,
    ) {
        companion object {
            /**
             * All three media kinds share the single AdRules.DEFAULT instance; PlaybackParameters
             * uses this as its mediaAdRules default.
             */
            val DEFAULT = MediaAdRules(
                live = AdRules.DEFAULT,
                liveAndRecording = AdRules.DEFAULT,
                vod = AdRules.DEFAULT,
            )
        }
    }

    /**
     * Entries for PlaybackParameters.videoRanges, which defaults to an empty list.
     */
    enum class VideoRange {
        DOLBY_VISION_20,
        DOLBY_VISION,
        HDR10
    }

    /**
     * The video codecs a device can play, as the playback selection request names them.
     */
    enum class SupportedCodec {
        @Json(name = "h.264")
        h264,

        @Json(name = "h.265")
        h265,

        vp9
    }

    /**
     * Only partner is required. mimeType defaults to the HLS playlist type, and token and pbo
     * default to null, which hasDrm and hasPbo treat as absent.
     */
    data class PlaybackParameters(
        val partner: Partner,
        val playlist: String? = null,
        val shieldUrl: String? = null,
        val mimeType: String? = "application/x-mpegURL",
        val licenseUrl: String? = null,
        val swid: String? = null,
        val token: String? = null,
        val mediaDescriptor: MediaDescriptor? = null,
        val pbo: String? = null,
        val drmLicenseEndpointKey: String? = null,
        val playbackRightsContext: String? = null,
        val extras: Map<String, String> = emptyMap(),
        /**
         * Flag to control whether to throw if the session is being accessed after
         * it has already been released.
         */
        val shouldThrowOnReleasedSessionAccess: Boolean = false,
        val authOnly: Boolean = false,
        val forceSlide: Boolean = false,
        val isMultiView: Boolean? = null,
        /**
         * Flag to control whether to force the player to use an offline experience.
         */
        val forceOffline: Boolean = false,
        val pauseWhenAudioBecomingNoisy: Boolean = true,
        val mediaAdRules: MediaAdRules = MediaAdRules.DEFAULT,
        /**
         * When true enables the playback of 3d video content.
         */
        val prefer3d: Boolean = false,
        val videoRanges: List<VideoRange> = listOf(),
        val drmSessionConfigParams: DrmSessionConfigParams = DrmSessionConfigParams(),
    ) {
        /**
         * Depends only on token being non-null, so an empty token still counts as DRM. licenseUrl
         * and drmLicenseEndpointKey are not consulted.
         */
        fun hasDrm(): Boolean = token != null

        /**
         * False for null, empty or whitespace-only text and for exactly "{}". For example, "{ }"
         * with a space inside counts as having a pbo.
         */
        fun hasPbo(): Boolean = !pbo.isNullOrBlank() && pbo != "{}"

        // Lists only some of the fields; the token and pbo are left out.
        override fun toString(): String =
            "PlaybackParameters(partner=$partner, playlist=$playlist, shieldUrl=$shieldUrl, " +
                "mimeType=$mimeType, licenseUrl=$licenseUrl, swid=$swid, mediaDescriptor=$mediaDescriptor, " +
                "drmLicenseEndpointKey=$drmLicenseEndpointKey, playbackRightsContext=$playbackRightsContext, " +
                "extras=$extras, shouldThrowOnReleasedSessionAccess=$shouldThrowOnReleasedSessionAccess, " +
                "authOnly=$authOnly)"
    }

    /**
     * cpSessionId defaults to a fresh random UUID, generated each time the constructor is called
     * without one. copy() passes the current value along, so a copied instance keeps the same id.
     * cpVideoIndex starts at 0.
     */
    data class PqoeParameters(
        val actionInfoBlock: String?,
        val activitySessionId: String,
        val contentDurationMs: Int?,
        val contentKeys: Map<String, String>,
        val dictionaryVersion: String,
        val experimentKeys: List<String>,
        val experiments: List<ExperimentsDetails>,
        val interactionId: String?,
        val localMedia: Boolean,
        val mediaPreBuffer: Boolean,
        val mediaTitle: String,
        val pageViewId: String,
        val partner: com.jalnovo.sdk.pqoe.models.Partner,
        val playbackIntent: PlaybackIntent,
        val pqmGroupId: String?,
        val pqmVersion: String?,
        val subscriptionId: String,
        val viewingEnvironment: String?,
        val cpSessionId: String = UUID.randomUUID().toString(),
        val cpVideoIndex: Int = 0
    )

    /**
     * Track filtering parameters.
     * */
    data class TrackFilteringParameters(
        val audioLanguageSuppressionList: List<String>? = null,
        val textLanguageSuppressionList: List<String>? = null,
        val maxVideoFrameRate: Int? = null,
        val forceAtmosSupport: Boolean = false,
        val allowAtmos: Boolean = false
    )

    /**
     * Argument of updateTelemetryParameters; either half may be null.
     */
    data class TelemetryParameters(
        val convivaUpdateParameters: ConvivaUpdateParameters? = null,
        val pqoeUpdateParameters: PqoeUpdateParameters? = null
    )

    data class PqoeUpdateParameters(
        // Interaction id of the media.
        val interactionId: String? = null,

        // Playback mode representing the use case (mode) of playback.
        val playbackMode: PlaybackMode? = null,

        // Orientation of the user's screen (vertical, horizontal).
        val screenOrientation: ScreenOrientation? = null,

        // Boundary info for the media.
        val programBoundaryInfoBlock: String? = null
    )
}
