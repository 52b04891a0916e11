/*
 * Read-only access to an EdgeSdk, without the PluginApi contract.
 */
package com.jalnovo.sdk.edge

interface LightEdgeSdkContainer {
    val edgeSdk: EdgeSdk
}
