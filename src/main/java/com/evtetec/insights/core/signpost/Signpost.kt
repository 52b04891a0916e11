/*
 * Models a traced span that moves once through INITIALIZED, OPEN and CLOSED, posting itself to its
 * Pipeline at each step. begin, breadcrumb and end overwrite signpostEventId with the current step
 * and then pass this same instance to pipeline.signpost. end also writes result details into
 * customAttributes. Calls made in the wrong state do nothing and still return this, so chains such
 * as begin().breadcrumb(x).end(r) never throw.
 */
package com.evtetec.insights.core.signpost

import com.evtetec.insights.core.pipeline.Pipeline
import com.evtetec.insights.core.recorder.Severity

import java.util.concurrent.ConcurrentHashMap

/**
 * Default event id until begin overwrites it with EVENT_ID_BEGIN.
 */
private const val EVENT_ID_INITIALIZED = "initialized"

/**
 * BEGIN EVENT_ID constants
 */
const val EVENT_ID_BEGIN = "begin"

/**
 * END EVENT_ID constants
 */
const val EVENT_ID_END = "end"

/**
 * customAttributes keys written by end: the message of a Failed or Cancelled result, and the name
 * of the result.
 */
const val KEY_MESSAGE = "message"
const val KEY_RESULT = "Result"

const val SUCCESS = "Success"
const val FAILED = "Failed"
const val UNEXPECTED = "Unexpected"
const val CANCELLED = "Cancelled"

/**
 * @property signpostId the identifier for the event. This is shared across related breadcrumbs
 */
class Signpost(
    val signpostId: SignpostId,
    private val pipeline: Pipeline,
    var signpostEventId: SignpostEventId = SignpostEventId(EVENT_ID_INITIALIZED),
    val customAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
) {

    /**
     * Only single forward steps are allowed: INITIALIZED to OPEN and OPEN to CLOSED. CLOSED is
     * terminal, so a closed signpost cannot be reopened.
     */
    internal enum class State {
        INITIALIZED {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == OPEN
            }
        },
        OPEN {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == CLOSED
            }
        },
        CLOSED {
            override fun canTransitionTo(nextState: State): Boolean {
                return false
            }
        };

        abstract fun canTransitionTo(nextState: State): Boolean
    }

    sealed class Result {
        object Success : Result()
        class Failed(val error: String): Result()
        object Unexpected : Result()
        class Cancelled(val message: String) : Result()
    }

    /**
     * Disallowed transitions are ignored without error; callers check the state first, so they
     * also skip posting.
     */
    private fun transitionTo(nextState: State) {
        if(currentState.canTransitionTo(nextState)) {
            currentState =  nextState
        }
    }

    private var currentState : State = State.INITIALIZED

    /**
     * begin the span
     */
    fun begin(): Signpost {
        if (currentState.canTransitionTo(State.OPEN)) {
            transitionTo(State.OPEN)
            signpostEventId = SignpostEventId(EVENT_ID_BEGIN)
            post()
        }
        return this
    }


    /**
     * Add a breadcrumb/event to the given signpost event
     *
     * @param eventId identifier for the event - should be shared across all related signpost events
     * @param severity log severity
     */
    fun breadcrumb(eventId: SignpostEventId, severity: Severity = Severity.ASSERT): Signpost {
        // Breadcrumbs before begin or after end are dropped; this is the only step that forwards a
        // caller-chosen severity.
        if(currentState == State.OPEN) {
            signpostEventId = eventId
            post(severity)
        }
        return this
    }

    /**
     * terminate the span
     */
    fun end(result: Result): Signpost {
        // Only an OPEN signpost can end; ending one that is still INITIALIZED does nothing. For
        // example, Failed("timeout") sets message to "timeout" and Result to "Failed".
        if (currentState.canTransitionTo(State.CLOSED)) {
            signpostEventId = SignpostEventId(EVENT_ID_END)
             val resultString = when (result) {
                 is Result.Success -> {
                    SUCCESS
                }
                 is Result.Failed -> {
                     customAttributes[KEY_MESSAGE] = result.error
                     FAILED
                }
                 is Result.Unexpected -> {
                    UNEXPECTED
                }
                 is Result.Cancelled -> {
                     customAttributes[KEY_MESSAGE] = result.message
                     CANCELLED
                }
             }

            customAttributes[KEY_RESULT] = resultString

            // The state becomes CLOSED before posting, so a second end call is ignored.
            transitionTo(State.CLOSED)
            post()
        }
        return this
    }

    /**
     * Passes this instance itself, whose signpostEventId and customAttributes are overwritten by
     * later steps.
     */
    internal fun post(severity: Severity = Severity.ASSERT): Signpost{
       pipeline.signpost(this, severity)
        return this
    }
}
