/*
 * Plugin contract for session data. It returns the session as a Single, the server time, offline
 * fallback data, and feature flags as a Maybe that can finish empty.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.plugin.Extension
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

interface SessionInfoExtension : Extension {
    /**
     * preferLocal defaults to true when callers omit it.
     */
    fun getSession(transaction : ServiceTransaction, preferLocal: Boolean = true): Single<Session>
    fun getServerTime(): DateTime
    fun getOfflineFallbackData(): OfflineFallbackData
    fun getFeatureFlags(): Maybe<Map<String, Any>>
}
