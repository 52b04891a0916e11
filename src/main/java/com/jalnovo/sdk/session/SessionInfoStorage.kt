/*
 * Contract for saving and loading CachedSessionData, with separate clears for offline fallback
 * data and for the session.
 */
package com.jalnovo.sdk.session

interface SessionInfoStorage {
    fun getOfflineFallbackData(): OfflineFallbackData
    fun save(cachedSessionData: CachedSessionData)
    fun clearOfflineFallbackData()
    fun load(): CachedSessionData
    fun clearSession()
}
