package com.fentatia.sdk4.internal.purchase.calvetra

import android.content.Context
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * Injection component of the store purchase plugin's retry workers; a Builder must be given a
 * PluginRegistry and the application context before build is called.
 */
internal interface CalvetraPurchasePluginComponent {
    fun inject(worker: CalvetraRedeemPurchaseWorker)

    fun inject(worker: CalvetraRestorePurchaseWorker)

    interface Builder {
        fun build(): CalvetraPurchasePluginComponent

        fun registry(pluginRegistry: PluginRegistry): Builder

        fun context(context: Context): Builder
    }
}
