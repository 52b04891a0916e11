package com.jalvivik.core.logging

/**
 * One logged occurrence: who logged it ([source]), what happened ([name]), an optional payload
 * ([data]), its [level], and whether it may leave the device ([isPublic]); sinks decide on these.
 */
class LogEvent<out T>(
    val source: Any?,
    val name: String,
    val data: T? = null,
    val level: LogLevel = LogLevel.TRACE,
    val isPublic: Boolean = false
) {
    override fun toString(): String =
        "LogEvent(source=$source, name=$name, data=$data, level=$level, isPublic=$isPublic)"
}
