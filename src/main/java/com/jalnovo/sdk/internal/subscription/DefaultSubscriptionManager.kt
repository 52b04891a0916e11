/*
 * A single class implements both SubscriptionManager and DeviceSubscriptionManager, and receives
 * an edge SDK container and two Converter instances through constructor injection.
 */
package com.jalnovo.sdk.internal.subscription

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdkContainer
import javax.inject.Inject

class DefaultSubscriptionManager @Inject constructor(
    private val edgeSdkContainer: EdgeSdkContainer,
    private val converter: Converter,
    private val converterV2: Converter
) : SubscriptionManager, DeviceSubscriptionManager {
    companion object
}
