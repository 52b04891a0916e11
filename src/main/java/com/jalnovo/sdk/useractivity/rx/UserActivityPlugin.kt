/*
 * Sets up the Rx user-activity API. The Rx Dagger component is built with the registry and injects
 * api, which is then registered under this package's UserActivityApi class.
 */
package com.jalnovo.sdk.useractivity.rx

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.useractivity.rx.internal.DaggerUserActivityComponentRx
import javax.inject.Inject

/** a [Plugin] for the Rx [UserActivityApi] */
class UserActivityPlugin : Plugin {

    @Inject
    lateinit var api: UserActivityApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerUserActivityComponentRx.builder()
            .registry(registry)
            .build()
            .inject(this)
        // This must run after inject, since api is lateinit and throws if read unfilled.
        registry.registerPluginApi(UserActivityApi::class.java, api)
    }
}
