package com.solrotix.logging

import android.util.Log

/**
 * Writes one message at the given level to the device log under the given tag, with the error's
 * stack trace when there is one.
 */
internal fun writeLog(level: LogLevel2, tag: String, msg: String, error: Throwable?) {
    when (level) {
        is LogLevel2.Error -> Log.e(tag, msg, error)
        is LogLevel2.Warn -> Log.w(tag, msg, error)
    }
}
