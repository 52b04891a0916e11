package com.evtetec.dmp.internal.pqoe

import logcat.LogPriority
import logcat.logcat

/**
 * Logs [message] at info level under the simple name of [T] as its tag.
 */
internal inline fun <reified T : Any> logInfo(noinline message: () -> String) {
    logcat(T::class.java.simpleName, LogPriority.INFO, message)
}

/**
 * Logs [message] at debug level under the simple name of [T] as its tag.
 */
internal inline fun <reified T : Any> logDebug(noinline message: () -> String) {
    logcat(T::class.java.simpleName, LogPriority.DEBUG, message)
}
