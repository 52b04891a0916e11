package com.fentatia.sdk4.purchase.calvetra

import com.fentatia.sdk4.internal.purchase.calvetra.CalvetraPurchasePluginComponent
import com.fentatia.sdk4.internal.purchase.calvetra.DaggerCalvetraPurchasePluginComponent
import com.fentatia.sdk4.work.AndroidContextExtra
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * The store purchase plugin: builds the component that the purchase retry workers, which the work
 * manager creates by reflection, inject themselves from. Its extra must be an [AndroidContextExtra].
 */
class CalvetraPurchasePlugin : Plugin {

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        component = DaggerCalvetraPurchasePluginComponent.builder()
            .registry(registry)
            .context(AndroidContextExtra.getContext(this, extra))
            .build()
    }

    companion object {
        internal var component: CalvetraPurchasePluginComponent? = null
    }
}
