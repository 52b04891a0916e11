package com.solrotix.logging

/**
 * A null msg becomes the text "null" through toString.
 */
fun Loggable.logError(msg: String?, error: Throwable?) = writeLog(LogLevel2.Error.instance, this.logTag, msg.toString(), error)
