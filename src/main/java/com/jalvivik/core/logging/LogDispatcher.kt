package com.jalvivik.core.logging

/**
 * Takes log events. Every helper builds a [LogEvent] from a source (the logging object), a name,
 * optional data and a level, and hands it to [log]; isPublic marks events that may leave the device.
 */
interface LogDispatcher {

    fun log(logEvent: LogEvent<*>)

    fun log(
        source: Any?,
        name: String,
        data: Any? = null,
        logLevel: LogLevel = LogLevel.TRACE,
        isPublic: Boolean = false
    ) = log(LogEvent(source, name, data, logLevel, isPublic))

    fun v(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.TRACE, isPublic)

    fun d(source: Any?, name: String, isPublic: Boolean) =
        log(source, name, null, LogLevel.DEBUG, isPublic)

    fun d(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.DEBUG, isPublic)

    fun i(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.INFO, isPublic)

    fun w(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.WARN, isPublic)

    fun e(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.ERROR, isPublic)

    /**
     * Something that happened, worth recording at INFO.
     */
    fun logEvent(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.INFO, isPublic)

    fun logError(source: Any?, name: String, data: Any? = null, isPublic: Boolean = false) =
        log(source, name, data, LogLevel.ERROR, isPublic)

    /**
     * An error that is handled (not thrown on), recorded by name alone.
     */
    fun reportError(source: Any?, name: String, isPublic: Boolean = false) =
        log(source, name, null, LogLevel.ERROR, isPublic)

    companion object {

        fun info(dispatcher: LogDispatcher, source: Any?, name: String, data: Any? = null) =
            dispatcher.i(source, name, data)

        /**
         * The throwable is its own source and data; its class name names the event.
         */
        fun error(dispatcher: LogDispatcher, throwable: Throwable) =
            dispatcher.e(throwable, nameOf(throwable), throwable)

        fun logThrowable(dispatcher: LogDispatcher, throwable: Throwable) =
            dispatcher.e(throwable, nameOf(throwable), throwable)

        fun w(dispatcher: LogDispatcher, throwable: Throwable) =
            dispatcher.w(throwable, nameOf(throwable), throwable)

        fun reportError(dispatcher: LogDispatcher, throwable: Throwable) =
            dispatcher.logError(throwable, nameOf(throwable), throwable)

        private fun nameOf(throwable: Throwable): String =
            throwable.javaClass.simpleName.ifEmpty { throwable.javaClass.name }
    }
}
