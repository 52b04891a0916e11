/*
 * Passes log lines, exceptions and the user id to the Crashlytics instance, and can log a random
 * id made per delegate as a session marker.
 */
package com.evtetec.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.UUID

const val KEY_SESSION_ID = "SessionId"

/**
 * Sends logs, exceptions and the user identifier to Firebase Crashlytics
 */
class CrashlyticsDelegate : CrashlyticsReceiverFunctions {
    /**
     * Made once per delegate, so each new delegate reports a different id.
     */
    private val sessionId = UUID.randomUUID().toString()
    
    /**
     * Looked up on every access instead of being stored.
     */
    private val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

    override fun log(crashLog: String) {
        crashlytics.log(crashLog)
    }

    override fun log(key:String, value: String){
        // Key and value become one log line, for example "SessionId: " followed by the id.
        log("$key: $value")
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun logSessionId() {
        log(KEY_SESSION_ID, sessionId)
    }

    override fun userIdentifier(identifier: String) {
        crashlytics.setUserId(identifier)
    }

}
