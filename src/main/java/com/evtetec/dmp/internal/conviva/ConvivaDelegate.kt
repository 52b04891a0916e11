/*
 * Bridges one playback session to Conviva analytics. The init block launches two coroutines on the
 * given scope. One reads playback session events and the other reads control events, and both turn
 * them into ConvivaSessionManager calls and metadata merged into ConvivaSessionData. Control
 * events are handled at any time. Playback events are dropped until startConvivaSession has built
 * and initialized a manager and set isSessionStarted. All metadata flows through updateValues,
 * which stores it and pushes it only while a session is live. onRelease reports any held
 * authorization error and resets the session, so a later start builds a fresh manager.
 */
package com.evtetec.dmp.internal.conviva

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.BandwidthConstraint
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent.AudioTrackUpdatedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakContentEndedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakContentEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakContentStartedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakEndedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakStartedEvent
import com.evtetec.dmp.PlaybackSessionEvent.CdnSelectionEvent
import com.evtetec.dmp.PlaybackSessionEvent.MainPlaylistInfoEvent
import com.evtetec.dmp.PlaybackSessionEvent.PlaybackSessionStateChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.PqmConfigurationEvent
import com.evtetec.dmp.PlaybackSessionEvent.ProfileEvent
import com.evtetec.dmp.PlaybackSessionEvent.TextTrackUpdatedEvent
import com.evtetec.dmp.PlaybackSessionEvent.VariantPlaylistInfoEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.conviva.ConvivaEvent.OnHdmiConnectionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent.OnInsertionError
import com.evtetec.dmp.internal.conviva.ConvivaEvent.OnRelease
import com.evtetec.dmp.internal.conviva.ConvivaEvent.OnSeekStarted
import com.evtetec.dmp.internal.conviva.ConvivaEvent.OnStreamUri
import com.evtetec.dmp.internal.conviva.ConvivaEvent.SetErrorPreSessionCreation
import com.evtetec.dmp.internal.conviva.ConvivaEvent.ShutdownInitiated
import com.evtetec.dmp.internal.conviva.ConvivaEvent.StartConvivaSession
import com.evtetec.dmp.internal.conviva.ConvivaEvent.UpdateAuthZData
import com.evtetec.dmp.internal.conviva.ConvivaEvent.UpdateBandwidthConstraint
import com.evtetec.dmp.internal.conviva.ConvivaEvent.UpdateDataWithPboValues
import com.evtetec.dmp.internal.conviva.ConvivaEvent.UpdateResolutionConstraint
import com.evtetec.dmp.internal.conviva.ConvivaEvent.UpdateValues
import com.evtetec.dmp.internal.conviva.ConvivaStreamFormatInsert.getStreamFormatInsert
import com.evtetec.dmp.internal.conviva.ConvivaStreamFormatInsert.spliceFormatInsertToStreamUrl
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.pqoe.models.NetworkType
import logcat.LogPriority
import logcat.LogPriority.DEBUG
import logcat.LogPriority.ERROR
import logcat.LogPriority.VERBOSE
import logcat.LogPriority.WARN
import logcat.logcat
import java.net.URI
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * sessionManager may be injected through the constructor. When it is null, startConvivaSession
 * creates one from convivaSessionData, events and scope. When convivaSessionData is null, init
 * starts no collectors and this delegate does nothing.
 */
internal class ConvivaDelegate(
    private val context: Context,
    private val events: Flow<PlaybackSessionEvent>,
    private val convivaEventFlow: Flow<ConvivaEvent>,
    private val scope: CoroutineScope,
    private val playbackSessionId: String,
    private val convivaSessionData: ConvivaSessionData?,
    private val playbackSessionStateProvider: Provider<PlaybackSessionState>,
    private val pcsResponseProvider: Provider<PcsResponse>,
    private val networkTypeProvider: NetworkTypeProvider,
    private val pqmConfiguration: PlaybackServiceEvent.PqmConfigurationEvent? = null,
    private var sessionManager: ConvivaSessionManager? = null,
) : PlaybackSessionDelegate {

    /**
     * Decides where handleProfileEvent puts the stream format insert. In WAITING it is only kept
     * in preliminaryStreamInsert. In any other state it is spliced into streamUri and pushed as
     * metadata.
     */
    @VisibleForTesting
    internal var awaitingInteraction: AwaitingInteraction = AwaitingInteraction.PRE_PLAYBACK

    /**
     * Set by shutdownInitiated. While true, buildErrorMessage puts a "%" prefix on non-business
     * error messages.
     */
    internal var isReleasing = false

    /**
     * Holds an error that arrived before the session started. startConvivaSession replays it with
     * the current state and then clears it.
     */
    @VisibleForTesting
    internal var errorPreSessionCreation: ErrorInfo? = null

    /**
     * Holds a NOT_ENTITLED error instead of reporting it at once. onRelease reports it as
     * recoverable. updateDataWithPboValues discards it, so it is never sent.
     */
    internal var authError: ErrorInfo? = null

    /**
     * Maps each authorization source tried to whether it failed. mutableMapOf keeps insertion
     * order, so the joined provider lists follow the order of the attempts. A repeated key
     * overwrites its failure flag.
     */
    internal val authzProviders: MutableMap<AuthorizationData, Boolean> =
        mutableMapOf<AuthorizationData, Boolean>()

    @VisibleForTesting
    internal var isSessionStarted = false

    /**
     * Null means no HDMI event has arrived, and error messages then carry no HDMI prefix.
     */
    private var isHdmiPluggedIn: Boolean? = null

    /**
     * Makes sure one seekStart pairs with one seekEnd. Further applied seeks before playback
     * resumes are ignored.
     */
    internal var isSeekStarted = false

    /**
     * Starts as the placeholder "NONE". The first real failed CDN removes it, so the reported
     * value is either "NONE" or a colon-joined list of CDN names.
     */
    internal var cdnFallbackFailedCdns = mutableSetOf("NONE")

    /**
     * Uses the same "NONE" placeholder scheme as cdnFallbackFailedCdns, but records every
     * requested CDN. It is a set, so repeated requests for one CDN appear once.
     */
    internal var cdnFallbackRequested = mutableSetOf("NONE")

    /**
     * Only the first CDN selection reports initialStream. Every selection reports startupStream.
     */
    internal var isInitialStream = true

    private var streamUri: Uri? = null

    /**
     * Set only while awaitingInteraction is WAITING. It is the format insert computed from the
     * latest profile event.
     */
    @VisibleForTesting
    internal var preliminaryStreamInsert: String? = null
    /**
     * Set from UpdateDataWithPboValues and passed along when break content starts.
     */
    private var dasAdSessionId: String? = null

    enum class AwaitingInteraction {
        PRE_PLAYBACK,
        WAITING,
        NOT_WAITING,
    }

    /**
     * Lets the owning session tear this delegate down. It goes through the same path as an
     * OnRelease event.
     */
    override fun clear() {
        onRelease()
    }

    init {
        if (convivaSessionData != null) {
            scope.launch {
                // This is a filter, not a buffer. Playback events emitted before isSessionStarted
                // is true are lost. startConvivaSession makes up for missed state changes by
                // replaying the current state once.
                events.filter { isSessionStarted }.collect {
                    when (it) {
                        is PlaybackSessionStateChangedEvent -> handleSessionStateChangedEvent(it)
                        is ProfileEvent -> handleProfileEvent(it)
                        is MainPlaylistInfoEvent -> handleMainPlaylistInfoEvent(it)
                        is VariantPlaylistInfoEvent -> handleVariantPlaylistInfoEvent(it)
                        is CdnSelectionEvent -> onCDNAttempt(it)
                        is TextTrackUpdatedEvent -> handleTextTrackUpdatedEvent(it)
                        is AudioTrackUpdatedEvent -> handleAudioTrackUpdateEvent(it)
                        is PqmConfigurationEvent -> handlePqmConfigurationEvent(it)
                        is BreakEvent -> handleBreakEvent(it)
                        is BreakContentEvent -> handleBreakContentEvent(it)
                        else -> {}
                    }
                }
            }
            // Unlike the first collector, this one handles control events even before a session
            // exists. That is how StartConvivaSession, stream URIs, HDMI state and pre-session
            // errors get recorded ahead of time.
            scope.launch {
                convivaEventFlow.collect {
                    when (it) {
                        is StartConvivaSession -> startConvivaSession()
                        is ShutdownInitiated -> shutdownInitiated()
                        is OnHdmiConnectionEvent -> onHdmiConnectionEvent(it.isPlugged)
                        is UpdateValues -> updateValues(it.newValues)
                        is UpdateDataWithPboValues -> updateDataWithPboValues(
                            it.newValues,
                            it.dasAdSessionId,
                        )
                        is UpdateAuthZData -> updateAuthZData(it.hasFailed, it.authorizationData)
                        is OnSeekStarted -> onSeekStarted(it.position, it.seekResult)
                        is UpdateBandwidthConstraint -> updateBandwidthConstraint(it.bandwidthLimit)
                        is UpdateResolutionConstraint -> updateResolutionConstraint(
                            it.resolutionConstraintType,
                            it.resolutionHeight,
                        )
                        is OnRelease -> onRelease()
                        is SetErrorPreSessionCreation -> if (!isSessionStarted) {
                            // An error that arrives after start is ignored here. From then on,
                            // errors reach Conviva through the state-change events.
                            errorPreSessionCreation = it.errorInfo
                        }
                        is OnInsertionError -> handleInsertionError(it.errorCause)
                        is OnStreamUri -> onStreamUri(it.streamUri)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleAudioTrackUpdateEvent(audioTrackUpdatedEvent: AudioTrackUpdatedEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onAudioTrackUpdatedEvent: $audioTrackUpdatedEvent" }
        sessionManager?.reportAudioTrackMetrics(audioTrackUpdatedEvent.currentTrack)
    }

    @VisibleForTesting
    internal fun handleBreakContentEvent(breakContentEvent: BreakContentEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onBreakContentEvent: $breakContentEvent" }
        if (breakContentEvent is BreakContentStartedEvent) {
            // dasAdSessionId is whatever the last UpdateDataWithPboValues supplied, and it may be
            // null.
            sessionManager?.breakContentStarted(breakContentEvent.breakContent, dasAdSessionId)
        } else if (breakContentEvent is BreakContentEndedEvent) {
            sessionManager?.breakContentEnded()
        }
    }

    @VisibleForTesting
    internal fun handleBreakEvent(breakEvent: BreakEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onBreakEvent: $breakEvent" }
        if (breakEvent is BreakStartedEvent) {
            sessionManager?.breakStarted(breakEvent.breakInfo.podPosition)
        } else if (breakEvent is BreakEndedEvent) {
            sessionManager?.breakEnded()
        }
    }

    @VisibleForTesting
    private fun handleErrorReporting(errorInput: ErrorInfo? = null) {
        // With no error supplied, as for an Error state with no error attached, a generic playback
        // error with UNKNOWN cause is built. It is marked fatal, so it is reported as not
        // recoverable.
        val error: ErrorInfo = errorInput ?: run {
            val unknownError = ErrorInfo(
                ErrorType.GEN_PLAYBACK_ERR.category,
                CauseCode(Cause.UNKNOWN).value,
                CauseCode(Cause.UNKNOWN).cause.name,
                "",
                "Error event with no error data",
                "",
                true,
                Exception(),
            )
            log(WARN) { "[$playbackSessionId] Error event with no error data" }
            unknownError
        }
        // Authorization failures are held back and not reported at once. onRelease may report them
        // later, or updateDataWithPboValues may drop them.
        when (shouldGuardReportingAuthorizationError(error)) {
            true -> {
                authError = error
                log(DEBUG) { "[$playbackSessionId] Guarding reporting of authorization error: ${error.getConvivaFormattedError()}" }
            }
            false -> buildErrorMessage(error).let { convivaFormattedError ->
                log(DEBUG) {
                    "[$playbackSessionId] Conviva reporting error with domain: ${error.category}, cause: ${error.cause}, message: $convivaFormattedError"
                }
                // The domain and key are upper-cased. The recoverable flag is the inverse of
                // error.fatal.
                sessionManager?.reportError(
                    mapOf(
                        "errorDomain" to error.category.uppercase(),
                        "errorKey" to error.cause.uppercase(),
                    ),
                    convivaFormattedError,
                    !error.fatal,
                )
            }
        }
    }

    @VisibleForTesting
    private fun shouldGuardReportingAuthorizationError(error: ErrorInfo): Boolean =
        error.cause == "NOT_ENTITLED"

    @VisibleForTesting
    private fun buildErrorMessage(error: ErrorInfo): String {
        val errorType = ErrorType.byName(error.cause)
        val prefix: String = when (errorType) {
            in BUSINESS_ERRORS -> "&"
            else -> when (isReleasing) {
                true -> "%"
                else -> ""
            }
        }
        val connected = isHdmiPluggedIn?.let {
            if (it) HDMI_PLUGGED_PREFIX else HDMI_UNPLUGGED_PREFIX
        } ?: ""
        return "$connected$prefix${error.getConvivaFormattedError()}"
    }

    @VisibleForTesting
    internal fun handleInsertionError(error: ErrorInfo) {
        // The retry flag is false only for ad asset load and ad pod load categories. Every other
        // insertion error is reported as retryable.
        val shouldRetry = !((error.category == ErrorType.AD_ASSET_LOAD_ERR.category) ||
            (error.category == ErrorType.AD_POD_LOAD_ERR.category))
        sessionManager?.reportAdSessionError(buildErrorMessage(error), shouldRetry)
    }

    @VisibleForTesting
    internal fun handleMainPlaylistInfoEvent(renditionInfoEvent: MainPlaylistInfoEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onMainPlaylistInfoEvent: $renditionInfoEvent" }
    }

    @VisibleForTesting
    internal fun handlePqmConfigurationEvent(pqmConfigurationEvent: PqmConfigurationEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onPqmConfigurationEvent: $pqmConfigurationEvent" }
        // A configuration passed to the constructor wins, because startConvivaSession already
        // merged it. A later event then changes nothing. An empty version is reported as "0.0.0".
        if (pqmConfiguration == null) {
            updateValues(
                mapOf(
                    "pqmGroupId" to pqmConfigurationEvent.pqmGroupID.toString(),
                    "pqmEnabled" to pqmConfigurationEvent.enableRavel.toString(),
                    "pqmVersion" to pqmConfigurationEvent.pqmVersion.ifEmpty { "0.0.0" },
                ),
            )
        }
    }

    @VisibleForTesting
    internal fun handleProfileEvent(profileEvent: ProfileEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onProfileEvent: $profileEvent" }
        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            preliminaryStreamInsert = getStreamFormatInsert(profileEvent, convivaSessionData)
        } else {
            // If splicing returns null, for example when no stream URI has been received, the
            // stream URL metadata is left unchanged. Track details and bitrate are still reported
            // below.
            getStreamFormatInsert(profileEvent, convivaSessionData)
                .spliceFormatInsertToStreamUrl(streamUri)
                ?.let { streamWithFormatInsert ->
                    updateValues(streamUrlMetadata(streamWithFormatInsert))
                }
        }
        sessionManager?.reportTrackDetails(
            profileEvent.audioCodec,
            profileEvent.videoCodec,
            profileEvent.videoRange,
            profileEvent.frameRate,
            "${profileEvent.width}x${profileEvent.height}",
            toConvivaResolutionType(profileEvent.width, profileEvent.height),
        )
        // Bitrates are passed on in bits per second. onBitrateChanged converts them to kilobits.
        onBitrateChanged(
            profileEvent.peakBitrate,
            profileEvent.averageBitrate,
            profileEvent.isMain,
        )
    }

    @VisibleForTesting
    internal fun handleSessionStateChangedEvent(event: PlaybackSessionStateChangedEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onPlaybackSessionStateChangedEvent: $event" }
        // Any attached error is reported before the state is mapped. An Error state with an error
        // is therefore reported exactly once, here.
        event.error?.let(::handleErrorReporting)
        // All setup states, rebuffering and seeking count as buffering. States not listed are
        // ignored.
        when (event.newState) {
            PlaybackSessionState.Created,
            PlaybackSessionState.Preparing,
            PlaybackSessionState.Prepared,
            PlaybackSessionState.Rebuffering,
            PlaybackSessionState.Seeking,
            -> onPlayerBuffering()
            PlaybackSessionState.Playing -> onPlaybackChanged(true)
            PlaybackSessionState.Paused -> onPlaybackChanged(false)
            PlaybackSessionState.Complete -> onPlaybackEnded()
            // This branch covers an Error state with no error attached. A generic unknown error is
            // reported so the failure still reaches Conviva.
            PlaybackSessionState.Error -> if (event.error == null) {
                handleErrorReporting()
            }
            else -> {}
        }
    }

    @VisibleForTesting
    internal fun handleTextTrackUpdatedEvent(textTrackUpdatedEvent: TextTrackUpdatedEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onTextTrackUpdatedEvent: $textTrackUpdatedEvent" }
        sessionManager?.reportSubtitleMetrics(textTrackUpdatedEvent.currentTrack)
    }

    @VisibleForTesting
    internal fun handleVariantPlaylistInfoEvent(renditionInfoEvent: VariantPlaylistInfoEvent) {
        log(VERBOSE) { "[$playbackSessionId] Conviva Session onVariantPlaylistInfoEvent: $renditionInfoEvent" }
    }

    private fun onBitrateChanged(
        peakBitrate: Int,
        averageBitrate: Int,
        isMainContent: Boolean,
    ) {
        log(VERBOSE) { "[$playbackSessionId] onBitrateChanged isMainContent:$isMainContent peak:$peakBitrate average:$averageBitrate" }
        // Integer division by BITS_IN_KB truncates. For example, 5,499,999 bits per second becomes
        // 5499 kbps.
        sessionManager?.onBitrateChanged(
            bitrate = peakBitrate.div(BITS_IN_KB),
            averageBitrate = averageBitrate.div(BITS_IN_KB),
            isMainContent = isMainContent,
        )
    }

    @VisibleForTesting
    internal fun onCDNAttempt(cdnSelectionEvent: CdnSelectionEvent) {
        // The number of CDNs listed in the event is reported as cdnFallbackListedCount. Fallback
        // counts as triggered when the fail list is not empty.
        val totalAttempts = cdnSelectionEvent.cdns.size
        val cdnFallbackFailedAttempts = cdnSelectionEvent.fallbackFailList.size
        val cdnFallbackTriggered = cdnSelectionEvent.fallbackFailList.isNotEmpty()
        val requestedCDN = cdnSelectionEvent.cdn.toCdnName()
        // Removing "NONE" first means the placeholder disappears at the first real request. After
        // requests to CDNs named X and then Y, the reported value is "X:Y".
        cdnFallbackRequested.remove("NONE")
        cdnFallbackRequested.add(requestedCDN)
        if (cdnSelectionEvent.fallbackFailList.isNotEmpty()) {
            cdnFallbackFailedCdns.remove("NONE")
            cdnFallbackFailedCdns.addAll(
                cdnSelectionEvent.fallbackFailList.map { it.toCdnName() },
            )
        }
        // A malformed CDN URL makes URI throw here. That throw is caught and logged, and the
        // protocol is then left null.
        val protocol = try {
            URI(
                cdnSelectionEvent.cdn.url,
            ).scheme
        } catch (e: Exception) {
            log(ERROR) { "[$playbackSessionId] Conviva error ${e.stackTraceToString()}" }
            null
        }
        val mandatoryCdnMetadata = mapOf(
            "cdnFallbackListedCount" to totalAttempts,
            "cdnFallback" to cdnFallbackTriggered,
            "cdnFallbackFailedAttempts" to cdnFallbackFailedAttempts,
            "cdnFallbackFailedCdns" to cdnFallbackFailedCdns.joinToString(":"),
            "cdnFallbackRequested" to cdnFallbackRequested.joinToString(":"),
            "transportProtocol" to protocol,
        )
        // isInitialStream is switched off inside the first branch, so initialStream is sent only
        // for the first selection this delegate sees.
        val startupStreamMetadata = if (isInitialStream) {
            isInitialStream = false
            mapOf(
                "initialStream" to cdnSelectionEvent.cdn.url,
                "startupStream" to cdnSelectionEvent.cdn.url,
            )
        } else {
            mapOf(
                "startupStream" to cdnSelectionEvent.cdn.url,
            )
        }
        // With map plus, the right-hand side wins on duplicate keys. The CDN's own Conviva values
        // override the mandatory fields, and the startup stream entries override both.
        val cdnMetadataMap = mandatoryCdnMetadata + cdnSelectionEvent.cdn.conviva + startupStreamMetadata

        log(VERBOSE) { "[$playbackSessionId] Conviva Session onCDNAttempt: cdnMetadataMap: $cdnMetadataMap" }

        // Any exception from merging or pushing metadata is logged and swallowed, so one bad CDN
        // event cannot end the event collector.
        try {
            updateValues(cdnMetadataMap)
        } catch (e: Exception) {
            log(ERROR) { "[$playbackSessionId] Conviva error ${e.stackTraceToString()}" }
        }
    }

    @VisibleForTesting
    internal fun onHdmiConnectionEvent(isPlugged: Boolean) {
        isHdmiPluggedIn = isPlugged
    }

    @VisibleForTesting
    internal fun onRelease() {
        // Without a started session there is nothing to report or release, and the pending state
        // is kept as it is.
        if (!isSessionStarted) return
        // A held NOT_ENTITLED error is reported here, at the end of the session, and always as
        // recoverable.
        authError?.let { error ->
            sessionManager?.reportError(
                mapOf(
                    "errorDomain" to error.category.uppercase(),
                    "errorKey" to error.cause.uppercase(),
                ),
                error.getConvivaFormattedError(),
                isRecoverable = true,
            )
        }
        authError = null
        authzProviders.clear()
        errorPreSessionCreation = null
        // cleanupActiveSession runs before release. The manager reference is then dropped, so a
        // later startConvivaSession constructs a new one.
        sessionManager?.cleanupActiveSession()
        sessionManager?.release()
        sessionManager = null
        isSessionStarted = false
    }

    @VisibleForTesting
    internal fun onSeekStarted(
        position: Long,
        seekResult: SeekResult,
    ) {
        // Only seeks that were actually applied start a Conviva seek. onPlaybackChanged ends the
        // seek when playback resumes.
        if (seekResult == SeekResult.Applied && !isSeekStarted) {
            sessionManager?.seekStart(position)
            isSeekStarted = true
        }
    }

    @VisibleForTesting
    internal fun onStreamUri(uri: Uri?) {
        log(DEBUG) { "[$playbackSessionId] Conviva onStreamUri $uri" }
        // Stored for handleProfileEvent, which splices the stream format insert into this URI.
        streamUri = uri
    }

    @VisibleForTesting
    internal fun shutdownInitiated() {
        isReleasing = true
    }

    @VisibleForTesting
    internal fun startConvivaSession() {
        // A repeated StartConvivaSession while a session is live does nothing.
        if (!isSessionStarted) {
            if (sessionManager == null && convivaSessionData != null) {
                sessionManager = ConvivaSessionManager(
                    playbackSessionId,
                    convivaSessionData,
                    events,
                    scope,
                )
            }
            // The order matters. PCS, PQM and connection metadata are merged before
            // initializeSession. Then the current state is replayed with any pre-session error,
            // because state events before this point were filtered out. isSessionStarted is set
            // last, which also opens the event filter.
            sessionManager?.let {
                val response = pcsResponseProvider.get()
                val pqm = pqmConfiguration?.let {
                    mapOf(
                        "pqmGroupId" to it.pqmGroupID.toString(),
                        "pqmEnabled" to pqmConfiguration.enableRavel.toString(),
                        "pqmVersion" to pqmConfiguration.pqmVersion.ifEmpty { "0.0.0" },
                    )
                } ?: emptyMap()
                // substringAfter returns the whole string when "v2/" is missing. The remainder is
                // cut into two CHARTER_LIMIT-length pieces. For a 200-character remainder,
                // PCS_URL_A is the last 128 characters and PCS_URL_B the first 128, so they
                // overlap by 56. For a remainder of 128 characters or fewer, both hold the same
                // value. A blank remainder adds neither key.
                val pcsUrl = response.pcsUrl.substringAfter("v2/")
                val pcsUrlAFull = pcsUrl.takeLast(CHARTER_LIMIT).takeIf(String::isNotBlank)
                val pcsUrlBFull = pcsUrl.take(CHARTER_LIMIT).takeIf(String::isNotBlank)
                val pcsMetadata =
                    buildMap<String, Any?> {
                        put("exp_smoothSwitchOffset", response.smoothSwitchOffset)
                        put("schemaVersion", "36.3.0")
                        put("playbackSessionId", playbackSessionId)
                        if (pcsUrlAFull != null) {
                            put("PCS_URL_A", pcsUrlAFull)
                        }
                        if (pcsUrlBFull != null) {
                            put("PCS_URL_B", pcsUrlBFull)
                        }
                        put("exp_connectionType", toConvivaString(networkTypeProvider.networkType))
                    }
                convivaSessionData?.addValues(pqm + pcsMetadata)
                it.initializeSession(context)
                val state = playbackSessionStateProvider.get()
                handleSessionStateChangedEvent(PlaybackSessionStateChangedEvent(state, errorPreSessionCreation))
                errorPreSessionCreation = null
                isSessionStarted = true
            }
        }
    }

    private fun UrlInfo.toCdnName() =
        conviva["cdnVendor"] ?: conviva["cdnName"] ?: "unknown"

    private fun toConvivaString(networkType: NetworkType) =
        when (networkType) {
            NetworkType.cellular5g -> "5G"
            NetworkType.cellular4g -> "4G"
            NetworkType.cellular3g -> "3G"
            NetworkType.wifi -> "WiFi"
            NetworkType.ethernet -> "Ethernet"
            NetworkType.unknown -> "Unknown"
        }

    @VisibleForTesting
    internal fun updateAuthZData(hasFailed: Boolean, authorizationData: AuthorizationData) {
        // Example: source X fails and then source Y succeeds. The result is authzFallback true,
        // attempted providers "X:Y" and failed providers "X". With a single successful source,
        // fallback is false and the failed providers value is "none".
        authzProviders[authorizationData] = hasFailed
        val authzProvidersAttempted = authzProviders.keys.map { it.source.toString() }.toList()
        val authzProviderFailed = authzProviders.filter { it.value }
            .keys.map { it.source.toString() }.toList()
        updateValues(
            mapOf(
                "authzFallback" to (authzProvidersAttempted.size > 1),
                "authzFallbackAttemptedProviders" to authzProvidersAttempted.joinToString(":").ifEmpty { "none" },
                "authzFallbackFailedProviders" to authzProviderFailed.joinToString(":").ifEmpty { "none" },
            ),
        )
    }

    @VisibleForTesting
    internal fun updateBandwidthConstraint(bandwidthLimit: BandwidthLimit) {
        val convivaSessionDataCopy = convivaSessionData
        // The copy lets the nullable property be smart-cast. Nothing is reported unless the
        // session data enables constraint properties.
        if (convivaSessionDataCopy != null && convivaSessionDataCopy.reportConstraintProperties) {
            val bandwidthConstraint = mutableMapOf<String, Any>()
            // The bitrate cap is sent as the string form of its toLong() value, so any fractional
            // part is dropped. Both constraint keys use the data-saver value.
            bandwidthLimit.bitrateCap?.let {
                bandwidthConstraint["bandwidthConstraint"] = BandwidthConstraint.DATA_SAVER.value
                bandwidthConstraint["localBandwidthConstraintValue"] = it.toLong().toString()
            }
            bandwidthLimit.maxResolution?.let {
                bandwidthConstraint["resolutionConstraint"] = ResolutionConstraint.DATA_SAVER.value
                bandwidthConstraint["resolutionConstraintValue"] = it.toString()
            }
            // When the limit has neither a bitrate cap nor a resolution, no metadata update is
            // sent.
            if (bandwidthConstraint.isNotEmpty()) {
                updateValues(bandwidthConstraint)
            }
        }
    }

    @VisibleForTesting
    internal fun updateDataWithPboValues(newValues: Map<String, Any?>, dasAdSessionId: String?) {
        this.dasAdSessionId = dasAdSessionId
        // The configuration-update custom event is sent before the new values are merged. Clearing
        // authError afterwards means a held NOT_ENTITLED error is never reported.
        sessionManager?.onCustomPlaybackEvent(EVENT_UPDATE_CONFIG)
        updateValues(newValues)
        authError = null
    }

    @VisibleForTesting
    internal fun updateResolutionConstraint(
        resolutionConstraintType: ResolutionConstraint,
        resolutionHeight: Int,
    ) {
        // This is skipped when the session data is missing or does not allow constraint
        // properties. The height is stored as an Int, not a string.
        convivaSessionData?.takeIf { it.reportConstraintProperties }
            ?.also {
                updateValues(
                    mapOf(
                        "resolutionConstraint" to resolutionConstraintType.value,
                        "resolutionConstraintValue" to resolutionHeight,
                    ),
                )
            }
    }

    @VisibleForTesting
    internal fun updateValues(newValues: Map<String, Any?>) {
        // Values are always kept in convivaSessionData, which the manager is built from. Before
        // the session starts, nothing is pushed, and the values wait in that data.
        convivaSessionData?.addValues(newValues)
        if (isSessionStarted) {
            sessionManager?.updateMetadata()
        }
    }

    @VisibleForTesting
    internal fun onPlaybackChanged(playing: Boolean) {
        // The first Playing state after an applied seek closes the seek before the player state is
        // set. A Paused state leaves the seek open.
        if (isSeekStarted && playing) {
            sessionManager?.seekEnd()
            isSeekStarted = false
        }
        sessionManager?.setPlayerState(
            if (playing) PlayerState.PLAYING else PlayerState.PAUSED,
        )
    }

    @VisibleForTesting
    internal fun onPlaybackEnded() {
        // An exception from the manager here is logged and swallowed, so the collector keeps
        // running after playback completes.
        try {
            sessionManager?.onPlaybackEnded()
        } catch (e: Exception) {
            log(ERROR) { "[$playbackSessionId] Conviva error ${e.stackTraceToString()}" }
        }
    }

    @VisibleForTesting
    internal fun onPlayerBuffering() {
        sessionManager?.setPlayerState(PlayerState.BUFFERING)
    }

    // Logs through logcat, tagged with this class's name.
    private inline fun log(level: LogPriority, message: () -> String) {
        logcat(level, message = message)
    }

    companion object {
        /**
         * Error types in this set get the "&" message prefix in buildErrorMessage instead of the
         * release or empty prefix.
         */
        val BUSINESS_ERRORS = setOf<ErrorType>()
        const val EVENT_UPDATE_CONFIG = "UpdateConfiguration"
        const val HDMI_UNPLUGGED_PREFIX = "HDMI_UNPLUGGED "
        const val HDMI_PLUGGED_PREFIX = "HDMI_PLUGGED "
        /**
         * Divisor that turns bits per second into kilobits per second.
         */
        const val BITS_IN_KB = 1000
        /**
         * Maximum length of each of the two PCS URL pieces sent as metadata.
         */
        const val CHARTER_LIMIT = 128
    }
}
