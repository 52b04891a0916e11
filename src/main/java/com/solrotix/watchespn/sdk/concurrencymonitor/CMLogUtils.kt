/*
 * Package-level logging helpers for the concurrency monitor. Most levels forward to
 * LogInstrumentation, and wtf goes straight to android.util.Log. Debug and verbose calls are
 * dropped unless cmConfigureLog(true) has been called. Info, warning, error and wtf messages are
 * logged whatever that setting is. cmMakeLogTag builds the prefixed tags these calls take.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor

import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Read by every debug and verbose helper; it is volatile, so a change made on one thread is seen
 * by logging calls on other threads.
 */
@Volatile private var sDebug = false

fun cmConfigureLog(status: Boolean) {
    sDebug = status
}

/**
 * Logged only when debug logging is enabled through [cmConfigureLog].
 */
fun cmLogD(tag: String, message: String) {
    if (sDebug) {
        LogInstrumentation.d(tag, message)
    }
}

fun cmLogE(tag: String, message: String) {
    LogInstrumentation.e(tag, message)
}

fun cmLogE(tag: String, message: String, cause: Throwable) {
    LogInstrumentation.e(tag, message, cause)
}

fun cmLogI(tag: String, message: String) {
    LogInstrumentation.i(tag, message)
}

fun cmLogI(tag: String, message: String, cause: Throwable) {
    LogInstrumentation.i(tag, message, cause)
}

fun cmLogW(tag: String, message: String) {
    LogInstrumentation.w(tag, message)
}

fun cmLogW(tag: String, message: String, cause: Throwable) {
    LogInstrumentation.w(tag, message, cause)
}

/**
 * Bypasses LogInstrumentation and, like the other non-debug levels, ignores sDebug.
 */
fun cmLogWTF(tag: String, message: String) {
    Log.wtf(tag, message)
}

fun cmLogWTF(tag: String, message: String, cause: Throwable) {
    Log.wtf(tag, message, cause)
}

fun cmLogD(tag: String, message: String, cause: Throwable) {
    if (sDebug) {
        LogInstrumentation.d(tag, message, cause)
    }
}

/**
 * Logged only when debug logging is enabled through [cmConfigureLog].
 */
fun cmLogV(tag: String, message: String) {
    if (sDebug) {
        LogInstrumentation.v(tag, message)
    }
}

fun cmLogV(tag: String, message: String, cause: Throwable) {
    if (sDebug) {
        LogInstrumentation.v(tag, message, cause)
    }
}

/**
 * Tags keep at most MAX_LOG_TAG_LENGTH characters. With a 5-character prefix, names up to 18
 * characters pass whole (18 gives 23). A 20-character class name is cut to its first 17
 * characters, giving a 22-character tag.
 */
fun cmMakeLogTag(str: String) : String {
    return if (str.length > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH)
        LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1)
    else
        LOG_PREFIX + str
}

fun cmMakeLogTag(cls: Class<*>) = cmMakeLogTag(cls.getSimpleName())

private const val LOG_PREFIX = "espn_"
private const val LOG_PREFIX_LENGTH = LOG_PREFIX.length
private const val MAX_LOG_TAG_LENGTH = 23
