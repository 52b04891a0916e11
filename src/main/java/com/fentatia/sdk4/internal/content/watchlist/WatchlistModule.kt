/*
 * Dagger module that binds DefaultWatchlistApi to WatchlistApi under PluginScope, so any injection
 * of WatchlistApi receives that implementation.
 */
package com.fentatia.sdk4.internal.content.watchlist

import com.fentatia.sdk4.content.watchlist.DefaultWatchlistApi
import com.fentatia.sdk4.content.watchlist.WatchlistApi
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
interface WatchlistModule {

    @Binds
    @PluginScope
    fun api(service: DefaultWatchlistApi): WatchlistApi

}
