package com.solrotix.logging

/**
 * A null msg becomes the text "null" through toString.
 */
fun Loggable.logError(msg: String?, error: Throwable?) = writeLog(LogLevel2.Error.instance, this.logTag, msg.toString(), error)

/**
 * Logs a warning under this object's tag; a null msg becomes the text "null" through toString.
 */
fun Loggable.logWarn(msg: String?, error: Throwable? = null) = writeLog(LogLevel2.Warn.instance, this.logTag, msg.toString(), error)

/**
 * Logs a warning under this object's tag; the message is built only when the call runs.
 */
fun Loggable.logWarn(msg: () -> String) = logWarn(msg(), null)

/**
 * Logs a debug message under this object's tag; the message is built only when the call runs.
 */
fun Loggable.logDebug(msg: () -> String) {
    android.util.Log.d(this.logTag, msg())
}
