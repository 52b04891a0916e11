package com.evtetec.webapp.core.lifecycle

import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.api.config.model.WebApp
import io.reactivex.Single

private const val MILLIS_PER_MINUTE = 60_000L

class WebAppLifetime(private val webAppGateway: WebAppGateway, private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }) {

    // Start times in epoch millis, keyed by web app id; zero means marked stale.
    private val webAppStartTime = mutableMapOf<String, Long>()

    /**
     * Keep alive holds only while the web app from config still equals this one and has keep alive enabled.
     * If the config changes, keep alive is invalidated, so we know that we should reload the
     * app when it next resumes.
     */
    fun keepAlive(webApp: WebApp): Single<Boolean> =
        webAppGateway.webAppFromId(webApp.id)
            .map { webAppFromConfig -> webAppFromConfig == webApp && webApp.keepAlive }
            .switchIfEmpty(Single.just(false))

    fun markStale(webAppId: String) {
        // Zero acts as the stale marker: it stays until resetStale overwrites it.
        webAppStartTime[webAppId] = 0L
    }

    internal fun onWebAppBackgrounded(webAppId: String) {
        val previousStartTime = webAppStartTime[webAppId]
        // A zero time set by markStale is kept, so backgrounding never revives a stale web app;
        // any other or missing time restarts the clock.
        if (previousStartTime == null || previousStartTime != 0L) {
            webAppStartTime[webAppId] = currentTimeMillis()
        }
    }

    fun resetStale(webAppId: String) {
        webAppStartTime[webAppId] = currentTimeMillis()
    }

    fun stale(webAppId: String): Single<Boolean> =
        webAppGateway.webAppFromId(webAppId)
            .map { webApp ->
                val startTime = webAppStartTime[webAppId]
                // Zero minutes makes any elapsed time stale; for example 30 minutes gives
                // 1,800,000 ms.
                val maxLifetime = webApp.maxLifetimeMinutes * MILLIS_PER_MINUTE
                // A web app with no recorded start time is never stale here. A time marked stale
                // as 0 makes the elapsed time huge, so it counts as stale.
                startTime != null && currentTimeMillis() - startTime > maxLifetime
            }
            .switchIfEmpty(Single.just(true))
}
