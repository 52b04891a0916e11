package com.jalnovo.sdk.serverdate

import com.jalnovo.sdk.internal.core.BaseStorage
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.orchestration.common.ServerDate
import javax.inject.Inject

/**
 * Keeps the last date the services reported, with the monotonic time it was read at, in [storage]
 * under the SDK storage's key for it ([BaseStorage.DSS_SESSION_SERVER_DATE]). Each save replaces
 * the one before; with nothing saved, [load] gives null.
 */
class ServerDateStorage @Inject constructor(
    private val storage: Storage
) {

    @Synchronized
    fun load(): ServerDate? =
        storage.get(BaseStorage.DSS_SESSION_SERVER_DATE, ServerDate::class, ServerDate::class.java)

    @Synchronized
    fun save(serverDate: ServerDate) {
        storage.save(BaseStorage.DSS_SESSION_SERVER_DATE, serverDate, ServerDate::class.java)
    }
}
