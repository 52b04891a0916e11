/*
 * Models one traced operation as a one-way state machine from INITIALIZED to OPEN to CLOSED,
 * holding its current event id and a concurrent attribute map. begin opens it and sets the "begin"
 * event, breadcrumb moves the event and stores severity only while open, and end writes the result
 * into the attributes before closing. Calls made in the wrong state return the same instance
 * unchanged, so begin must come before breadcrumb and end.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

internal const val KEY_RESULT = "Result"
internal const val KEY_MESSAGE = "message"
internal const val KEY_SEVERITY = "severity"
internal const val SUCCESS = "Success"
internal const val FAILED = "Failed"
internal const val UNEXPECTED = "Unexpected"
internal const val CANCELLED = "Cancelled"
private const val EVENT_ID_INITIALIZED = "initialized"
internal const val EVENT_ID_BEGIN = "begin"
internal const val EVENT_ID_END = "end"

class Signpost(
    val signpostId: SignpostId,
    var signpostEventId: SignpostEventId = SignpostEventId(EVENT_ID_INITIALIZED),
    val customAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
) {
    enum class State {
        /**
         * Each state allows only its single successor; CLOSED is final, so a closed signpost
         * cannot reopen.
         */
        INITIALIZED { override fun canTransitionTo(nextState: State): Boolean = nextState == OPEN },
        OPEN { override fun canTransitionTo(nextState: State): Boolean = nextState == CLOSED },
        CLOSED { override fun canTransitionTo(nextState: State): Boolean = false }
        ;
        abstract fun canTransitionTo(nextState: State): Boolean
    }

    sealed class Result {
        object Success : Result()
        class Failed(val error: String) : Result()
        object Unexpected : Result()
        class Cancelled(val message: String) : Result()
    }

    private var currentState: State = State.INITIALIZED

    fun breadcrumb(
        eventId: SignpostEventId,
        severity: Severity = Severity.ASSERT
    ): Signpost = when (currentState) {
        State.OPEN -> {
            signpostEventId = eventId
            // Severity is stored as the enum constant's name, for example "ASSERT" for the
            // default.
            customAttributes[KEY_SEVERITY] = severity.toString()
            this
        }
        else -> this
    }

    private fun transitionTo(nextState: State) {
        // Disallowed transitions are ignored silently instead of raising an error.
        if (currentState.canTransitionTo(nextState)) {
            currentState = nextState
        }
    }

    fun begin(): Signpost = if (currentState.canTransitionTo(State.OPEN)) {
        transitionTo(State.OPEN)
        signpostEventId = SignpostEventId(EVENT_ID_BEGIN)
        this
    } else {
        this
    }

    @Suppress("ReturnCount")
    fun end(
        result: Result
    ): Signpost {
        // A second end, or an end before begin, leaves the event and attributes untouched.
        if (currentState.canTransitionTo(State.CLOSED).not()) return this

        signpostEventId = SignpostEventId(EVENT_ID_END)

        // Failed("timeout") stores Result "Failed" and message "timeout"; Success and Unexpected
        // write no message.
        customAttributes[KEY_RESULT] = when (result) {
            Result.Success -> {
                SUCCESS
            }
            is Result.Failed -> {
                customAttributes[KEY_MESSAGE] = result.error
                FAILED
            }
            Result.Unexpected -> {
                UNEXPECTED
            }
            is Result.Cancelled -> {
                customAttributes[KEY_MESSAGE] = result.message
                CANCELLED
            }
        }

        transitionTo(State.CLOSED)

        return this
    }
}
