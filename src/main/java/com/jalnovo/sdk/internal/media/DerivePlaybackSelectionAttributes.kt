/*
 * Builds playback selection attributes for a media descriptor by passing it to pbsGenerator with
 * the media section of the service configuration and the isL1Allowed result, both resolved for the
 * same transaction.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.MediaDescriptor

internal suspend fun DefaultOnlineMediaClient.derivePlaybackSelectionAttributes(transaction: ServiceTransaction, mediaDescriptor: MediaDescriptor) = pbsGenerator.generatePlaybackSelectionAttributes(
    descriptor = mediaDescriptor,
    configuration = configurationProvider.getServiceConfiguration(transaction) { it.media },
    allowL1 = isL1Allowed(transaction)
)
