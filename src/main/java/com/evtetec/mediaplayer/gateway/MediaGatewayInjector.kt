/*
 * Exposes the dependencies' courier as the node named by COURIER_MEDIA_GATEWAY.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.telx.dependencyinjection.CourierNode

internal class MediaGatewayInjector {
    @CourierNode(COURIER_MEDIA_GATEWAY)
    fun provideCourier(dependencies: MediaGatewayDependencies) = dependencies.courier
}
