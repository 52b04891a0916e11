package com.jalvivik.core.logging

import android.util.Log

/**
 * How much a [LogEvent] matters, lowest first. [priority] is the Android log priority a debug
 * logger prints the event with.
 */
enum class LogLevel(val priority: Int) {
    TRACE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
