/*
 * Turns a content id into a prepared playback session, leaving subclasses to supply authorization
 * and optionally a setup step and a media-parameter rewrite. The final prepareSession runs these
 * in a fixed order: prepare, fetch authorization, transform the Conviva media parameters, build
 * the dmp MediaParameters, then reuse or create a session and await its preparation under a
 * timeout. buildMediaParameters draws on the constructor's resolution, ad info and caption
 * preferences, choosing the ad insertion strategy from the start type and the device name. A
 * timeout anywhere in that flow surfaces as PlaybackError.TimeoutError carrying whatever session
 * exists by then.
 */
package com.solrotix.media.init

import android.os.Build
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlaybackSession.AdParameters
import com.evtetec.dmp.PlaybackSession.AgeBand
import com.evtetec.dmp.PlaybackSession.ConvivaInitParameters
import com.evtetec.dmp.PlaybackSession.ConvivaMediaParameters
import com.evtetec.dmp.PlaybackSession.CreationParameters
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.PlaybackParameters
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.MediaPreferences
import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import com.solrotix.logging.logError
import com.solrotix.media.init.ad.BraviaChannelNames
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.media.init.error.toException
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper
import com.google.common.hash.Hashing
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Base class for [SessionAuthorizer] implementations.
 */
abstract class AbstractPlaybackStarter(
    protected val playbackService: EspnPlaybackServiceWrapper,
    protected val preferencesProvider: CaptionPreferences,
    private val adInfo: StreamsAdParameters?,
    private val videoResolution: VideoResolution?,
    final override val listener: PlaybackFlowListener?,
) : SessionAuthorizer, Loggable {

    /**
     * Runs first in prepareSession, inside the timeout handler, so subclasses can do async setup
     * before authorization is fetched.
     */
    open suspend fun prepare() { /* Empty by default */ }

    /**
     * Called from both authorize and prepareSession; it is not suspending, so any blocking work
     * happens on the caller's coroutine.
     */
    abstract fun fetchAuthorization(): AuthorizationData

    /**
     * Overridable by child classes if necessary. Return media parameters unchanged by default.
     */
    open fun transformMediaParameters(
        parameters: ConvivaMediaParameters?
    ): ConvivaMediaParameters? = parameters

    /**
     * Ignores contentId and skips prepare(), returning the subclass authorization directly.
     */
    override suspend fun authorize(contentId: String): AuthorizationData {
        return fetchAuthorization()
    }

    final override suspend fun prepareSession(
        contentId: String,
        session: PlaybackSessionControl?,
        positionType: PositionType,
        convivaInitParameters: ConvivaInitParameters?,
        convivaMediaParameters: ConvivaMediaParameters?,
        maySeek: Boolean,
        isLive: Boolean,
        retry: Boolean,
        deviceId: String?,
        ageBand: AgeBand?,
    ): PlaybackSessionControl {
        logDebug { "$logTag preparing session" }
        // Tracks the session so that the timeout error can carry the one that was passed in or
        // newly created; it stays as the passed-in value if the timeout fires before creation.
        var currentSession = session
        try {
            prepare()

            val authorization = fetchAuthorization()

            // The transformed parameters, not the originals, go into the media parameters, so a
            // subclass override affects the session.
            val transformedMediaParameters = transformMediaParameters(convivaMediaParameters)
            val mediaParameters = buildMediaParameters(
                authorization = authorization,
                contentId = contentId,
                positionType = positionType,
                convivaInitParameters = convivaInitParameters,
                convivaMediaParameters = transformedMediaParameters,
                maySeek = maySeek,
                isLive = isLive,
                retry = retry,
                deviceId = deviceId,
                ageBand = ageBand,
            )

            val creationParameters = CreationParameters(
                convivaInitParameters = convivaInitParameters
            )

            // A non-null incoming session is reused as-is, and the freshly built media parameters
            // go only to awaitPrepared.
            val realSession = currentSession ?: playbackService.createSession(creationParameters, mediaParameters)
            currentSession = realSession

            // Buffering is signalled before preparation completes, so listeners see it even if the
            // timeout later fails the flow.
            listener?.onBufferingStarted()
            logDebug { "$logTag got new session $realSession" }
            logDebug { "$logTag received initial count, continuing to prepare the session" }

            // Derived from the original argument, so it is true only when the caller supplied the
            // session and false when one was just created here.
            val isExistingSession = session != null
            // Only this wait is bounded by PREPARE_TIMEOUT; on expiry, withTimeout throws
            // TimeoutCancellationException, which the catch maps to a PlaybackError.
            val preparedSession = withTimeout(TimeoutConstants.PREPARE_TIMEOUT) {
                realSession.awaitPrepared(this@AbstractPlaybackStarter, mediaParameters, isExistingSession)
            }
            logDebug { "$logTag session prepared" }
            return preparedSession
        } catch (ex: TimeoutCancellationException) {
            logError("$logTag prepare session timed out", ex)
            throw PlaybackError.TimeoutError(currentSession)
        }
    }

    fun buildMediaParameters(
        authorization: AuthorizationData,
        contentId: String,
        positionType: PositionType,
        convivaInitParameters: ConvivaInitParameters?,
        convivaMediaParameters: ConvivaMediaParameters?,
        maySeek: Boolean,
        isLive: Boolean,
        retry: Boolean,
        deviceId: String?,
        ageBand: AgeBand?,
    ): MediaParameters {
        val startTypeKey = convivaInitParameters?.startType

        // Only these three exact start types count as autoplay; for example "autoplay-tile" sets
        // the flag, while "autoplay" or a null start type does not.
        val autoplayFlag = startTypeKey == "autoplay-tile" || startTypeKey == "autoplay-header" || startTypeKey == "autoplay-hero-immersive"
        // Restricts requested video segments to FMP4 alongside HTTPS and the configured
        // resolution, which may be null.
        val presentationFormats = arrayListOf("FMP4")
        val preferences = MediaPreferences(
            preferredResolution = videoResolution,
            preferredProtocol = Protocol.HTTPS,
            videoSegmentTypes = presentationFormats
        )

        // The locator keeps the raw content id, while the identifier below uses its hash.
        val resourceLocator = MediaLocator(MediaLocatorType.resourceId, contentId)

        // The content identifier is the murmur3 hash of the content locator
        val contentIdentifier = ContentIdentifier.fromStringId(
            Hashing.murmur3_128().hashString(contentId, Charsets.UTF_8).toString()
        )

        // List of DEVICE name for which "assetStrategy" value has to be none (instead of the valid default "sgai")
        val braviaDeviceList = BraviaChannelNames.channelNames
        val keyDevice = Build.DEVICE?.lowercase()
        // The lowercased device name must match an entry exactly, so substrings or other casings
        // in the list do not match.
        val braviaAdInsertionCheck = keyDevice in braviaDeviceList

        // Autoplay takes precedence, but both autoplay and a listed device yield NONE, and only
        // the remaining cases get SGAI.
        val chosenInsertionStrategy: AssetInsertionStrategies =
            if (autoplayFlag) {
                AssetInsertionStrategies.NONE
            } else if (braviaAdInsertionCheck) {
                AssetInsertionStrategies.NONE
            } else {
                AssetInsertionStrategies.SGAI
            }

        // All ad consent fields become null when no ad info was supplied.
        val additionalConsent = adInfo?.additionalConsent
        val tcString = adInfo?.tcString
        val privacyOptOut = adInfo?.privacyOptOut
        // Privacy opt-out is matched case-insensitively, so "yes" gives YES and "No" gives NO,
        // while any other text or null is sent as null.
        val preparedOptions = MediaDescriptor(
            locator = resourceLocator,
            contentId = contentIdentifier,
            assetStrategy = chosenInsertionStrategy,
            mediaPreferences = preferences,
            privacyOptOut = when (privacyOptOut?.uppercase()) {
                "YES" -> PrivacyOptOut.YES
                "NO" -> PrivacyOptOut.NO
                else -> null
            },
            tcString = tcString,
            additionalConsent = additionalConsent,
        )

        // Media preferences come from the caption preferences provider keyed by device id,
        // separate from the MediaPreferences built above for the descriptor.
        val mediaPreferences = preferencesProvider.buildMediaPreferences(deviceId)

        // The dmp's playback and media parameters have no seek, retry or live flags (the stream
        // tells the player whether it is live), so maySeek, isLive and retry go no further.
        val sessionParameters = PlaybackParameters(
            partner = Partner.ESPN,
            swid = adInfo?.swid,
            mediaDescriptor = preparedOptions,
        )

        // The age band is passed through as the ad parameters' age band and may be null.
        val adParameters = AdParameters(ageBand = ageBand)

        return MediaParameters(
            authorizationData = authorization,
            positionType = positionType,
            convivaMediaParameters = convivaMediaParameters,
            mediaPreferences = mediaPreferences,
            playbackParameters = sessionParameters,
            adParameters = adParameters,
        )
    }

    /**
     * Final, so every subclass maps dmp errors through the same ErrorInfo extension, attaching the
     * given session.
     */
    final override fun toException(info: ErrorInfo, targetSession: PlaybackSessionControl?): PlaybackError {
        return info.toException(targetSession)
    }
}
