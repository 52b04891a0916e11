/*
 * Publishes the injected EdgeSdk to the container's static slot when constructed.
 */
package com.jalnovo.sdk.edge

import javax.inject.Inject

class DefaultEdgeSdkContainer @Inject constructor(override val edgeSdk: EdgeSdk) :
    EdgeSdkContainer {
    init {
        EdgeSdkContainer.setInstance(edgeSdk)
    }
}
