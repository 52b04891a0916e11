/*
 * Dagger factory that resolves the Application and the swid provider on each get and passes them
 * to WatchGraphModule, which builds a new HTTP client and WatchGraphAPIImpl every time.
 */
package com.solrotix.fantasy.injection

import android.app.Application
import com.solrotix.api.watch.graph.WatchGraphAPIImpl
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import dagger.internal.Factory
import dagger.internal.Provider

class WatchGraphApiImplFactory(
    val module: WatchGraphModule,
    val applicationProvider: Provider<Application>,
    val watchGraphSwidProvider: Provider<WatchGraphSwidProvider>,
) : Factory<WatchGraphAPIImpl> {

    override fun get(): WatchGraphAPIImpl =
        module.providesWatchGraphApiImpl(applicationProvider.get(), watchGraphSwidProvider.get())
}
