/*
 * Reports playback session errors to an optional logger as non-fatals, each tagged with session
 * attributes. When a logger exists, construction starts one coroutine in the session scope that
 * filters the event flow. Error state changes and non-fatal events are logged, and attribute
 * updates are merged into a shared map that later reports read. Calling clear cancels that
 * coroutine, so later events are not handled.
 */
package com.evtetec.dmp.internal.analytics

import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes
import com.evtetec.dmp.PlaybackSessionEvent.PlaybackSessionStateChangedEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@PlaybackSessionScope
class AppAnalyticsDelegate @Inject constructor(
  private val logger: AppLogger?,
  sessionScope: CoroutineScope,
  events: Flow<PlaybackSessionEvent>,
  private val playbackSessionId: PlaybackSessionId,
) : PlaybackSessionDelegate {

  private val baseAttributes: Map<String, String> = mapOf(
    "playbackSessionId" to playbackSessionId.id,
    "version" to "3.0.34.6",
  )

  // Filled from UpdateLogAttributes events and read on each log call.
  internal val mutableAttributes: MutableMap<String, String> = mutableMapOf()

  private var collectJob: Job? = null

  init {
    // Without a logger nothing is collected, collectJob stays null and clear has nothing to
    // cancel.
    if (logger != null) {
      collectJob = sessionScope.launch {
        events
          .filter {
            it is PlaybackSessionStateChangedEvent ||
              it is LogNonFatalErrorEvent ||
              it is UpdateLogAttributes
          }
          .collect { event ->
            when {
              // State changes to any other state pass the filter but match no branch, so they are
              // dropped.
              event is PlaybackSessionStateChangedEvent && event.newState == PlaybackSessionState.Error ->
                logErrorState(event.error)
              event is LogNonFatalErrorEvent -> logNonFatalEvent(event)
              // Later updates overwrite earlier values for the same key.
              event is UpdateLogAttributes -> mutableAttributes.putAll(event.attributes)
            }
          }
      }
    }
  }

  /**
   * Logs a non-fatal when the session enters the Error state.
   */
  internal fun logErrorState(errorInfo: ErrorInfo?) {
    logger?.logNonFatal(
      message = PLAYBACK_SESSION_ERROR_MESSAGE,
      exception = errorInfo?.exception,
    ) {
      sessionAttributes(errorInfo?.toLogAttributes())
    }
  }

  internal fun logNonFatalEvent(event: LogNonFatalErrorEvent) {
    logger?.logNonFatal(
      message = event.message,
      exception = event.exception ?: event.errorInfo?.exception,
    ) {
      buildNonFatalAttributes(event)
    }
  }

  private fun buildNonFatalAttributes(event: LogNonFatalErrorEvent): Map<String, String> {
    val fromErrorInfo = event.errorInfo?.toLogAttributes().orEmpty()
    val fromLazyAttributes = event.attributes?.invoke().orEmpty()
    // On a key clash the lazily supplied attributes replace those derived from errorInfo.
    return sessionAttributes(fromErrorInfo + fromLazyAttributes)
  }

  private fun sessionAttributes(extra: Map<String, String>?): Map<String, String> {
    // Map plus lets the right side win, so extra overrides updated attributes, which override the
    // base ones; for example an update that sets playbackSessionId replaces the id taken from the
    // constructor.
    return baseAttributes + mutableAttributes + (extra ?: emptyMap())
  }

  override fun clear() {
    collectJob?.cancel()
    // Nulling the job means a second call finds null and does nothing.
    collectJob = null
  }

  private companion object {
    private const val PLAYBACK_SESSION_ERROR_MESSAGE = "Playback session is in Error state"
  }
}
