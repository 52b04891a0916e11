/*
 * Wraps the logcat library with one helper per priority that appends a throwable's stack trace,
 * rendered by asLog, to an optional lazily built message. Nothing is printed until
 * initializeLogcat installs an AndroidLogcatLogger at a level parsed from a string. The top-level
 * helpers require an explicit tag, while the Any receiver versions accept a null tag and leave its
 * choice to the library.
 */
package com.evtetec.dmp.internal.logcat

import logcat.AndroidLogcatLogger
import logcat.LogPriority
import logcat.asLog
import logcat.LogcatLogger
import logcat.logcat

/**
 * Install this to make log methods like [logcatD] do something.
 */
public fun initializeLogcat(logLevelString: String?) {
    // A null or unrecognized level string returns early without installing anything, which leaves
    // every helper silent.
    val logLevel = logLevelString?.toLogPriority() ?: return
    // Only the first successful call installs a logger, so a later call with a different level
    // keeps the earlier logger and its level.
    if (!LogcatLogger.isInstalled) {
        LogcatLogger.install(AndroidLogcatLogger(logLevel))
    }
}

public fun logcatE(
    tag: String,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(tag = tag, priority = LogPriority.ERROR) {
        // A null message becomes empty, so with only an error the output is the bare stack trace;
        // message and trace are joined with no separator.
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun logcatW(
    tag: String,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(tag = tag, priority = LogPriority.WARN) {
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun logcatI(
    tag: String,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(tag = tag, priority = LogPriority.INFO) {
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun logcatD(
    tag: String,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(tag = tag, priority = LogPriority.DEBUG) {
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun logcatV(
    tag: String,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(tag = tag, priority = LogPriority.VERBOSE) {
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun Any.logcatE(
    tag: String? = null,
    error: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(priority = LogPriority.ERROR, tag = tag) {
        message().orEmpty() + (error?.let { it.asLog() } ?: "")
    }
}

public fun Any.logcatW(
    tag: String? = null,
    throwable: Throwable? = null,
    message: () -> String? = { null },
) {
    logcat(priority = LogPriority.WARN, tag = tag) {
        message().orEmpty() + (throwable?.let { it.asLog() } ?: "")
    }
}

/**
 * Unlike the other Any helpers, this one and logcatI take no throwable and require a non-null
 * message.
 */
public fun Any.logcatV(
    tag: String? = null,
    message: () -> String,
) {
    logcat(priority = LogPriority.VERBOSE, tag = tag) {
        message()
    }
}

public fun Any.logcatD(
    tag: String? = null,
    throwable: Throwable? = null,
    message: () -> String,
) {
    logcat(priority = LogPriority.DEBUG, tag = tag) {
        message() + (throwable?.let { it.asLog() } ?: "")
    }
}

public fun Any.logcatI(
    tag: String? = null,
    message: () -> String,
) {
    logcat(priority = LogPriority.INFO, tag = tag) {
        message()
    }
}

private fun String.toLogPriority(): LogPriority? {
    // Matching is exact and case-sensitive: "trace" maps to VERBOSE, but "TRACE" or "verbose"
    // yields null.
    return when (this) {
        "error" -> LogPriority.ERROR
        "warn" -> LogPriority.WARN
        "info" -> LogPriority.INFO
        "debug" -> LogPriority.DEBUG
        "trace" -> LogPriority.VERBOSE
        else -> null
    }
}
