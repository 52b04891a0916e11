/*
 * Dagger factory that resolves a WatchGraphAPIImpl and returns it unchanged through
 * WatchGraphModule.watchGraphApiPassthrough, adding no object of its own.
 */
package com.solrotix.fantasy.injection

import com.solrotix.api.watch.graph.WatchGraphAPIImpl
import dagger.internal.Factory
import dagger.internal.Provider

class WatchGraphApiPassthroughFactory(
    val module: WatchGraphModule,
    val watchGraphAPIImplProvider: Provider<WatchGraphAPIImpl>,
) : Factory<WatchGraphAPIImpl> {

    override fun get(): WatchGraphAPIImpl =
        module.watchGraphApiPassthrough(watchGraphAPIImplProvider.get())
}
