/*
 * On initialize, builds the Dagger component from the registry, lets it fill api, and then
 * registers api under UserActivityApi, where other plugins look it up.
 */
package com.jalnovo.sdk.useractivity

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.useractivity.internal.DaggerUserActivityComponent
import javax.inject.Inject

/** a [Plugin] for [UserActivityApi] */
class UserActivityPlugin : Plugin {

    @Inject
    lateinit var api: UserActivityApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerUserActivityComponent.builder()
            .registry(registry)
            .build()
            .inject(this)
        // This must follow inject, since reading the lateinit api before it is filled throws.
        registry.registerPluginApi(UserActivityApi::class.java, api)
    }
}
