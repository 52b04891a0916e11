/*
 * Builds the watch graph API client and offers a passthrough that returns the given instance
 * unchanged.
 */
package com.solrotix.fantasy.injection

import android.app.Application
import com.solrotix.api.watch.graph.WatchGraphAPIImpl
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.squareup.moshi.Moshi
import java.net.CookieManager
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

class WatchGraphModule {

    fun providesWatchGraphApiImpl(
        application: Application,
        watchGraphSwidProvider: WatchGraphSwidProvider
    ): WatchGraphAPIImpl {
        // Each call makes a new OkHttpClient whose disk cache lives under the app cache directory
        // and whose cookies are held by a new in-memory CookieManager, so cookies are not shared
        // between calls.
        val client = OkHttpClient.Builder()
            // 10 MiB HTTP cache
            .cache(Cache(application.cacheDir, 10485760L))
            .cookieJar(JavaNetCookieJar(CookieManager()))
            .build()
        return WatchGraphAPIImpl(client, Moshi.Builder().build(), watchGraphSwidProvider)
    }

    fun watchGraphApiPassthrough(watchGraphAPIImpl: WatchGraphAPIImpl): WatchGraphAPIImpl = watchGraphAPIImpl

}
