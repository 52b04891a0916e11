package com.evtetec.firebase

/**
 * Crashlytics operations shared by the receiver and its delegate
 */
interface CrashlyticsReceiverFunctions {
    fun log(crashLog: String)
    /**
     * CrashlyticsDelegate writes this as a single "key: value" log line.
     */
    fun log(key:String, value:String)
    fun logSessionId()
    fun recordException(throwable: Throwable)
    fun userIdentifier(identifier: String)
}
