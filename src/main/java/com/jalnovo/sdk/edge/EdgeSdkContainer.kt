/*
 * A plugin API exposing an EdgeSdk, with a companion holding one process-wide instance that
 * staticEdgeSdk returns, or throws on when unset.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.plugin.PluginApi

interface EdgeSdkContainer : PluginApi {
    val edgeSdk: EdgeSdk

    companion object {
        private var instance: EdgeSdk? = null

        val staticEdgeSdk: EdgeSdk
            get() = instance ?: throw IllegalStateException("EdgeSdkContainer is not initialized")

        fun setInstance(instance: EdgeSdk?) {
            this.instance = instance
        }
    }
}
