/*
 * Wraps a single release of an offline Widevine license. Invoking it picks the provider's
 * permanent or temporary release endpoint and forwards the stored request data, media id and
 * reason to the provider, returning the response bytes.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier

internal class ReleaseWidevineOfflineLicense(
    private val permanently: Boolean,
    private val provider: DefaultWidevineDrmProvider,
    private val transaction: ServiceTransaction,
    private val requestData: ByteArray,
    private val mediaId: ContentIdentifier,
    private val reason: String
) {
    suspend operator fun invoke() : ByteArray {
        // The flag only chooses which Services-to-Link selector is passed along.
        val releaseEndpoint: (Services) -> Link = if (permanently) {
            provider.releasePermanently
        }
        else {
            provider.releaseTemporary
        }
        return provider.releaseWidevineOfflineLicenseInternal(
            transaction,
            requestData,
            mediaId,
            reason,
            releaseEndpoint
        )
    }
}
