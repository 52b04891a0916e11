package com.jalnovo.sdk.internal.media

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.plugin.Extension

/**
 * Told of every failed DRM licence fetch: writes the failure, with the media it was for, to the
 * transaction's dust log under the licence step's name.
 */
internal class LicenseErrorManager : Extension {

    fun handleDRMErrors(transaction: ServiceTransaction, mediaId: ContentIdentifier, error: Throwable, step: String) {
        transaction.logDust(
            step,
            "urn:fentatia:dust:bamsdk:error:sdk",
            mapOf("error" to error, "mediaId" to mediaId.id),
            LogLevel.ERROR
        )
    }
}
