@file:JvmName("AuthDisneyLogsKt")

package com.evtetec.cuento.webapp.auth.disney

import com.evtetec.log.Channel
import com.evtetec.log.DevLog

/**
 * Kotlin form of [AuthDisneyLogs.logError] on the error itself, so it can be passed as
 * `Throwable::logError`; without arguments it writes the bare error to the error channel.
 */
fun Throwable.logError(message: String = "", channel: Channel = DevLog.error) =
    AuthDisneyLogs.logError(this, message, channel)
