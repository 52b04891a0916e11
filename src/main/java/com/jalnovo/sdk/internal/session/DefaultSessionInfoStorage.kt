package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.core.BaseStorage
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.session.CachedSessionData
import com.jalnovo.sdk.session.OfflineFallbackData
import com.jalnovo.sdk.session.SessionInfoStorage
import javax.inject.Inject

/**
 * Keeps the cached session and the offline fallback data in [storage], under the SDK storage's keys
 * for them ([BaseStorage.DSS_SESSION], [BaseStorage.OFFLINE_FALLBACK_DATA]).
 * Each save also becomes the offline fallback data, keeping the fallback's session or flags where
 * the saved data has none; clearing the session leaves the fallback. With nothing stored, both read
 * as empty (no session, no flags).
 */
internal class DefaultSessionInfoStorage @Inject constructor(
    private val storage: Storage
) : SessionInfoStorage {

    @Synchronized
    override fun getOfflineFallbackData(): OfflineFallbackData =
        storage.get(OFFLINE_FALLBACK_KEY, OfflineFallbackData::class, OfflineFallbackData::class.java)
            ?: OfflineFallbackData(null, null)

    @Synchronized
    override fun save(cachedSessionData: CachedSessionData) {
        storage.save(SESSION_KEY, cachedSessionData, CachedSessionData::class.java)
        val fallback = getOfflineFallbackData()
        storage.save(
            OFFLINE_FALLBACK_KEY,
            OfflineFallbackData(
                cachedSessionData.session ?: fallback.session,
                cachedSessionData.featureFlags ?: fallback.featureFlags
            ),
            OfflineFallbackData::class.java
        )
    }

    @Synchronized
    override fun clearOfflineFallbackData() {
        storage.remove(OFFLINE_FALLBACK_KEY)
    }

    @Synchronized
    override fun load(): CachedSessionData =
        storage.get(SESSION_KEY, CachedSessionData::class, CachedSessionData::class.java)
            ?: CachedSessionData(null, null)

    @Synchronized
    override fun clearSession() {
        storage.remove(SESSION_KEY)
    }

    private companion object {
        val SESSION_KEY = BaseStorage.DSS_SESSION
        val OFFLINE_FALLBACK_KEY = BaseStorage.OFFLINE_FALLBACK_DATA
    }
}
