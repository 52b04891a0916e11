package com.solrotix.disney.media.player.analytics.trackers

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.trackTypedWithDefaults
import com.solrotix.media.init.PlaybackFlowContext
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.observability.constant.event.DmpPlayerEvent
import java.net.URI

/**
 * Reports the steps of the playback flow as signpost events.
 *
 * The events are organized into different phases as follows:
 *
 * **- A) PRE-SESSION ** (before a playback session is created)
 *   - Playback request, airing fetching and reuse, and the success or failure of the fetch.
 *
 * **- B) SESSION CREATION ** (when the playback session is established)
 *   - Session preparation, creation, success and failures, with the time since the request.
 *
 * **- C) SESSION STATE CHANGES** (when the state of an active playback session changes)
 *   - State updates, session release and playback completion.
 *
 * @property signpostManager An instance of [SignpostManager] for tracking signposts.
 * @property timeProvider A lambda function that provides the current time in milliseconds.
 * @property flowId id used to track all playback steps in a session
 */
class PlaybackSessionTracker(

    private val signpostManager: SignpostManager,
    private val timeProvider: () -> Long = CurrentTimeMillisFunction
) : PlaybackFlowListener {

    private var sessionId: String? = null
    private var cdnProvider: String? = null
    /**
     * Zero means the flow has not started, and buildTimeParams then adds no elapsed time.
     */
    private var sessionStartTime: Long = 0L
    private var startInfo : PlaybackFlowContext? = null
    /**
     * Fixed for the life of this instance, so every event from one flow shares it.
     */
    private val flowId = androidx.sqlite.db.framework.f.a("toString(...)")

    /** load this to all signpost calls */
    private fun buildStartInfoParams(): Map<String, Any?> {
        // Empty until onContextReady stores a context.
        val startInfo = this.startInfo ?: return emptyMap()
        return mapOf(
            "playback.content.id" to startInfo.contentId,
            "playback.content.streamType" to startInfo.streamType,
            "playback.start.type" to startInfo.startType,
            "playback.start.isMuted" to startInfo.isMuted
        )
    }

    private fun buildErrorCategory(message: String?, throwable: Throwable?): Map<String, Any?> {
        // Uses the superclass name. An exception extending RuntimeException gives
        // "RuntimeException". A null throwable gives "Unknown".
        val type = throwable?.javaClass?.superclass?.simpleName ?: "Unknown"
        val cause = message ?: "No error message provided"

        return mapOf(
            "playback.error.category" to type,
            "playback.error.cause" to cause
        )
    }

    private fun buildErrorInfoParams(error: ErrorInfo): Map<String, Any?> {
        return mapOf(
            "playback.error.code" to error.code,
            "playback.error.fatal" to error.fatal
        )
    }

    private fun buildErrorTypeParams(error: Throwable): Map<String, Any?> {
        return if (error is PlaybackError) {
            mapOf(
                "playback.error.type" to error::class.simpleName
            )
        } else {
            emptyMap()
        }
    }

    private fun buildTimeParams(): Map<String, Any?> {
        // Start at 1000 and now at 3500 gives a sinceCreation of 2500.
        return if(sessionStartTime > 0L) {
            mapOf(
                "playback.time.sinceCreation" to (timeProvider() - sessionStartTime)
            )
        } else {
            emptyMap()
        }
    }

    /**
     * Map plus gives the right side priority, so caller params can override the flow id, step or
     * start info.
     */
    private fun sendPreSessionEvent(step: String, params: Map<String, Any?>) {
        signpostManager.trackTypedWithDefaults(
            event = DmpPlayerEvent.DMP_PLAYBACK_PHASE_PRE_SESSION,
            params = mapOf(
                "playback.flow.id" to flowId,
                "playback.session.step" to step
            )
                    + buildStartInfoParams()
                    + params
        )
    }

    /**
     * Session id and CDN provider are added only after setSessionId or onAdStarted supplies them.
     */
    private fun sendSessionCreationEvent(step: String, params: Map<String, Any?>) {
        val sessionData = buildMap {
            if (this@PlaybackSessionTracker.sessionId != null) put("playback.session.id", this@PlaybackSessionTracker.sessionId)
            if (this@PlaybackSessionTracker.cdnProvider != null) put("playback.cdn.provider",this@PlaybackSessionTracker.cdnProvider)
        }

        signpostManager.trackTypedWithDefaults(
            event = DmpPlayerEvent.DMP_PLAYBACK_PHASE_SESSION_CREATION,
            params = mapOf("playback.flow.id" to flowId,
                "playback.session.step" to step)
                    + buildStartInfoParams()
                    + sessionData
                    + buildTimeParams()
                    + params
        )
    }

    /**
     * Same merge order as creation events: caller params win over session data and time.
     */
    private fun sendSessionStateEvent(step: String, params: Map<String, Any?>) {
        val sessionData = buildMap {
            if (this@PlaybackSessionTracker.sessionId != null) put("playback.session.id", this@PlaybackSessionTracker.sessionId)
            if (this@PlaybackSessionTracker.cdnProvider != null) put("playback.cdn.provider",this@PlaybackSessionTracker.cdnProvider)
        }

        signpostManager.trackTypedWithDefaults(
            event = DmpPlayerEvent.DMP_PLAYBACK_PHASE_SESSION_STATE,
            params = mapOf("playback.flow.id" to flowId,
                "playback.session.step" to step)
                    + buildStartInfoParams()
                    + sessionData
                    + buildTimeParams()
                    + params
        )
    }

    /** Playback requested; starts the timer for the flow */
    override fun onSessionStarted() {
        // Resets the timer, so later events measure time from this request.
        sessionStartTime = timeProvider()
        sendPreSessionEvent("PlaybackRequested", emptyMap())
    }

    /** Airing reused */
    override fun onSessionEnded() {
        sendPreSessionEvent("AiringReused", emptyMap())
    }

    /** Stores the start info added to every event */
    override fun onContextReady(context: PlaybackFlowContext) {
        startInfo = context
    }

    /** Session preparing */
    override fun onPlaybackPaused(){
        sendSessionCreationEvent("SessionPreparing", emptyMap())
    }

    /** Session state updated, with error details when present */
    override fun onPlaybackState(state: PlaybackSessionState, info: ErrorInfo?) {
        val params = buildMap<String, Any?> {
            put("playback.session.state", state.name)
            info?.let {
                put("error", it.toString())
                putAll(buildErrorInfoParams(it))
            }
        }

        sendSessionStateEvent("StateUpdated", params)
    }

    /** Session instance created */
    override fun onBufferingStarted(){
        sendSessionCreationEvent("SessionInstanceCreated", emptyMap())
    }

    /** Session creation canceled */
    override fun onBufferingEnded(){
        sendSessionCreationEvent("SessionCreationCanceled", emptyMap())
    }

    /** Records the CDN host, or "unknown" when it cannot be read */
    override fun onAdStarted(cdnUrl: String) {
        // A blank URL, an unparsable URL or one with no host, such as a relative path, all record
        // "unknown".
        this.cdnProvider = if (cdnUrl.isBlank()) "unknown" else (try {
            URI(cdnUrl).host
        } catch (e: Exception) {
            // malformed URL falls back to "unknown"
            null
        }) ?: "unknown"
    }

    /** Session released */
    override fun onAdEnded(reason: String){
        // The reason is sent under two keys.
        sendSessionStateEvent("SessionReleased", mapOf(
        "reason" to reason,
        "playback.session.release.reason" to reason
        ))
    }

    /** Content Complete milestone */
    override fun onContentComplete(){
        sendSessionStateEvent("PlaybackComplete", emptyMap())
    }

    /** Session Creation error */
    override fun onError(error: Throwable, metadata: LinkedHashMap<String, Any?>) {
        // Metadata comes first, so the error keys replace metadata entries with the same name.
        sendSessionCreationEvent("SessionCreatedFailed", metadata
            + (error.message?.let { mapOf("error" to it) } ?: emptyMap())
            + buildErrorTypeParams(error)
            + buildErrorCategory(error.message, error))
    }

    /** Airing fetching */
    override fun onSeek() {
        sendPreSessionEvent("AiringFetching", mapOf())
    }

    /**
     * Business failure of the playback flow, with the error info of the failure when it has one.
     */
    override fun onFlowFailed(failure: PlaybackError, metadata: Map<String,Any?>) {
        // NotEntitled uses its error's cause, NotAuthorized gives no cause, and every other
        // failure uses its user message.
        val cause = when (failure) {
            is PlaybackError.NotEntitled -> failure.error?.cause
            is PlaybackError.NotAuthorized -> null
            else -> failure.userMessage
        }
        // Code and fatal flag are added only for the listed subtypes that carry error info. Other
        // failures add none.
        sendSessionCreationEvent(
            "SessionCreatedFailedBusiness",
            metadata
                + (cause?.let { mapOf("error" to it) } ?: emptyMap())
                + buildErrorTypeParams(failure)
                + buildErrorCategory(cause, failure)
                + when (failure) {
                    is PlaybackError.NotEntitled -> failure.error
                    is PlaybackError.BlockOut -> failure.error
                    is PlaybackError.BlackoutDispute -> failure.error
                    is PlaybackError.StreamConcurrencyViolation -> failure.error
                    is PlaybackError.PlaybackIdFailure -> failure.error
                    is PlaybackError.UnknownError -> failure.error
                    is PlaybackError.Other -> failure.error
                    else -> null
                }?.let { error ->
                    buildErrorInfoParams(error)
                }.orEmpty()
        )

    }

    /** Airing fetch failed */
    override fun onException(error: Throwable?, metadata: Map<String, Any?>?) {
        // With a null error, only the category "Unknown" and the default cause are added.
        val message = error?.message
        sendPreSessionEvent("AiringFetchFailed",
            metadata.orEmpty()
                    + (if (message != null) mapOf("error" to message) else emptyMap())
                    + (if (error != null) mapOf("playback.error.type" to error::class.simpleName) else emptyMap())
                    + buildErrorCategory(error?.message, error)
        )
    }

    /** Session State errors */
    override fun onSessionError(
        state: String,
        error: ErrorInfo?,
        throwable: String?
    ){
        val params = buildMap<String, Any?> {
            put("playback.session.state", state)
            // The error type is passed in as a string here, not derived from a throwable.
            throwable?.let { put("playback.error.type", it) }
            error?.let {
                put("error", it.toString())
                putAll(buildErrorInfoParams(it))
            }
        }

        sendSessionCreationEvent("SessionStateChange", params)
    }

    /** { Types: playback.session.id } */
    override fun onStreamUrl(sessionId: String) {
        sendSessionCreationEvent("SessionAssignedBeforeClear", mapOf("playback.session.id" to sessionId))
    }

    /** { Types: playback.session.state} */
    override fun onLicenseRequest(state: String) {
        sendSessionCreationEvent("SessionCreatedSuccess",
            mapOf("playback.session.state" to state))
    }

    /** Airing fetch successful */
    override fun onRelease() {
        sendPreSessionEvent("AiringFetchSuccess", emptyMap())
    }

    /**
     * Only stored here. It first appears on the next creation or state event.
     */
    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
