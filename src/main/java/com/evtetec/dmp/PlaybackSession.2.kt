/*
 * Defines the contract for a playback session: lifecycle calls (prepare, start, pause, resume,
 * release), position control through scrub and seek, setters for ad, media, authorization and
 * telemetry settings, surface and view attachment, and event delivery. Events arrive either as a
 * Flow or through deprecated listener subscription. Nested value types describe ad rules, ad
 * parameters and Adobe analytics fields. The interface itself enforces no call order; that is left
 * to implementations.
 */
package com.evtetec.dmp

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.flow.Flow

public interface PlaybackSession {

    /**
     * Declared as var, so implementations must support both reading and reassigning it at any
     * time.
     */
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

    /**
     * Both take a Long position. Scrub returns ScrubResultInfo, while seek takes a SeekCause and
     * returns a SeekResult, so callers get a result object back from either one.
     */
    public fun scrub(position: Long, pause: Boolean): ScrubResultInfo

    public fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult

    public fun setIsRecording(isRecording: Boolean)

    public fun setMediaAdRules(mediaAdRules: MediaAdRules)

    public fun notifyRollover(rolloverNotification: RolloverNotification)

    public fun setMediaPreferences(preferences: MediaPreferencesInfo)

    public fun updateAuthorization(authorizationData: AuthorizationData)

    public fun updateTelemetryParameters(parameters: TelemetryParameters)

    /**
     * Deprecated, along with unsubscribe. events() is the non-deprecated way to receive
     * PlaybackSessionEvent values, as a Flow.
     */
    @Deprecated("Deprecated")
    public fun subscribe(listener: PlaybackSessionListener)

    @Deprecated("Deprecated")
    public fun unsubscribe(listener: PlaybackSessionListener)

    public fun debugString(): String

    /**
     * Both surface setters accept null. What passing null does is left to the implementation.
     */
    public fun setSurfaceView(surfaceView: SurfaceView?)

    public fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)

    public fun setSessionActiveForAnalytics(isActive: Boolean)

    public fun events(): Flow<PlaybackSessionEvent>

    public fun setRootViewGroup(rootViewGroup: ViewGroup?)

    public fun onClick(type: ClickType, data: String)

    public val simidProvider: SIMIDProvider

    /**
     * NOT_APPLICABLE is an explicit value, separate from leaving AdParameters.ageBand as null.
     */
    public enum class AgeBand {
        UNDER_18,
        ABOVE_AND_18,
        NOT_APPLICABLE
    }

    /**
     * Every field has a default, so AdRules() compares equal to DEFAULT because of data-class
     * structural equality.
     */
    public data class AdRules(
        val adPlayoutRequired: Boolean = false,
        val forwardSeekSnapTo: SeekSnapTo = SeekSnapTo.seekLocation,
        val backwardSeekSnapTo: SeekSnapTo = SeekSnapTo.seekLocation,
        val gracePeriodOverride: Long? = null,
        val forwardSeekOverDisabled: Boolean = false
    ) {
        public companion object {
            /**
             * One shared all-defaults instance: ad playout not required, both seek directions snap
             * to seekLocation, no grace period override, and forward seek-over not disabled.
             */
            public val DEFAULT: AdRules = AdRules()
        }
    }

    /**
     * A plain class rather than a data class, so equality is by reference, unlike AdRules. Both
     * fields default to null.
     */
    public class AdParameters(
        public val gamParameters: GamParameters? = null,
        public val ageBand: AgeBand? = null
    )

    /**
     * No field has a default, so callers must supply all forty-one values. extras allows null map
     * values.
     */
    public data class AdobeParameters(
        public val cpId: String,
        public val deviceAppname: String,
        public val deviceAdId: String,
        public val mediaSport: String,
        public val mediaLeague: String,
        public val analyticsReportSuite: String,
        public val analyticsTrackingServer: String,
        public val mediaAssetId: String,
        public val mediaChannel: String,
        public val mediaDayPart: String,
        public val mediaEpisode: String,
        public val mediaFirstAirDate: String,
        public val mediaGenre: String,
        public val mediaId: String,
        public val mediaLength: String,
        public val mediaName: String,
        public val mediaNetwork: String,
        public val mediaOriginator: String,
        public val mediaPassMvpd: String,
        public val mediaPlayerName: String,
        public val mediaResume: String,
        public val mediaSdkVersion: String,
        public val mediaSeason: String,
        public val mediaShow: String,
        public val mediaShowType: String,
        public val visitorAamLocationHint: String,
        public val visitorMarketingCloudOrgId: String,
        public val visitorMarketingCloudUserId: String,
        public val mediaAdPlayerName: String,
        public val useStaging: Boolean,
        public val enable: Boolean,
        public val duration: Int,
        public val isLive: Boolean,
        public val isLiveSubscriber: Boolean,
        public val assetName: String,
        public val viewerId: String,
        public val startType: String,
        public val contentType: String,
        public val streamUrl: String,
        public val networkConnectionType: String,
        public val extras: Map<String, String?>
    )

    /**
     * Constants are lowercase, so name() and valueOf() use these exact spellings, and renaming one
     * changes both.
     */
    public enum class SeekSnapTo {
        start,
        end,
        seekLocation
    }
}
