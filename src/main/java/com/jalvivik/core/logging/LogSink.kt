package com.jalvivik.core.logging

import io.reactivex.functions.Consumer

/**
 * Receives the events of a logger it watches; only the events [isLoggable] accepts reach [log].
 */
abstract class LogSink : Consumer<LogEvent<*>> {

    abstract fun isLoggable(logEvent: LogEvent<*>): Boolean

    abstract fun log(logEvent: LogEvent<*>)

    override fun accept(logEvent: LogEvent<*>) {
        if (isLoggable(logEvent)) log(logEvent)
    }

    /**
     * The set of sinks bound for one logger.
     */
    class Collection(sinks: Set<LogSink>) : Set<LogSink> by sinks
}
