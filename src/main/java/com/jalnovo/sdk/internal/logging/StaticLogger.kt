/*
 * Holds one process-wide ServiceTransaction and forwards each log call to it, dropping calls while
 * none is set or after it is cleared with null; assigning one logs its id through it.
 */
package com.jalnovo.sdk.internal.logging

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.service.ServiceTransaction

internal object StaticLogger {

    private var transaction: ServiceTransaction? = null

    fun setTransaction(value: ServiceTransaction?) {
        transaction = value

        value?.log(this, "Session log transaction ID assigned", value.id.toString(), LogLevel.INFO, false)
    }

    fun <T> log(source: Any, name: String, data: T? = null, logLevel: LogLevel = LogLevel.TRACE, isPublic: Boolean = false) {
        transaction?.log(source, name, data, logLevel, isPublic)
    }

}
