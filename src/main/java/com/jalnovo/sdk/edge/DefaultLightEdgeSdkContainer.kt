/*
 * Reads the static EdgeSdk on every access, throwing until one is set.
 */
package com.jalnovo.sdk.edge

import javax.inject.Inject

class DefaultLightEdgeSdkContainer @Inject constructor() : LightEdgeSdkContainer {
    override val edgeSdk: EdgeSdk
        get() = EdgeSdkContainer.staticEdgeSdk
}
