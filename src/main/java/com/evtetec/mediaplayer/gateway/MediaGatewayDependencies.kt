/*
 * Holds the Courier instance handed to the gateway injector.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.courier.Courier

class MediaGatewayDependencies(val courier: Courier)
