/*
 * Wraps the web-app config repository, exposes its list of web apps, and re-broadcasts each config
 * that loads successfully to subscribers. It observes the process lifecycle from construction, and
 * records the time whenever the app moves to the background. refreshAndCache only asks the
 * repository to refresh once more than five minutes have passed since that mark. webApps falls
 * back to the shared-preference copy when loading fails, and the offline variants read only that
 * copy.
 */
package com.evtetec.webapp.service.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.webapp.service.api.config.model.WebApp
import com.evtetec.webapp.service.api.config.model.WebAppConfig

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * 300000 ms is five minutes.
 */
private const val CONFIG_REQUEST_INTERVAL_MS = 300000L

class WebAppConfigService(
    private val configRepository: ConfigRepository<WebAppConfig>,
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) : DefaultLifecycleObserver {

    // -1 makes the first refresh check pass, because the current time minus -1 is far above the
    // interval.
    private var lastCheckedTimestamp: Long = -1L

    // A PublishSubject gives subscribers only the configs emitted after they subscribe.
    private val configChangeBroadcast = PublishSubject.create<WebAppConfig>()

    init {
        // Registering in init means that building the service also subscribes it to process
        // lifecycle events; it is never removed here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * True when the last check is older than the request interval.
     */
    private val canRefreshConfig: Boolean
        get() = currentTimeMillis() - lastCheckedTimestamp > CONFIG_REQUEST_INTERVAL_MS

    private fun config(): Single<WebAppConfig> {
        return configRepository.data()
            .doOnSuccess {
                // Emits only when data() succeeds, so configs that webApps reads from the
                // shared-preference fallback are not broadcast.
                configChangeBroadcast.onNext(it)
            }
    }

    /**
     * Broadcast config changes.
     */
    fun configChanges(): Observable<WebAppConfig> {
        // Consecutive configs that are equal are dropped for each subscriber.
        return configChangeBroadcast.distinctUntilChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // no-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }

    override fun onPause(owner: LifecycleOwner) {
        // no-op
    }

    override fun onResume(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        // no-op
    }

    /**
     * App has gone to the background; the refresh interval counts from here.
     */
    override fun onStop(owner: LifecycleOwner) {
        lastCheckedTimestamp = currentTimeMillis()
    }

    fun refreshAndCache(): Completable =
        if (canRefreshConfig) {
            // Returns the repository's Completable unsubscribed, so nothing refreshes until the
            // caller subscribes.
            configRepository.refreshAndCache()
        } else {
            Completable.complete()
        }

    fun webApps(): Single<List<WebApp>> {
        return config()
            .onErrorResumeNext {
                configRepository.dataFromSharedPref()
            }
            .map {
                it.webApps
            }
    }

    fun webAppsOffline(): Single<List<WebApp>> {
        return configRepository.dataFromSharedPref()
            .map { it.webApps }
    }

    fun webAppsOfflineBlocking(): List<WebApp> {
        return configRepository.dataFromSharedPref()
            .map { it.webApps }
            .blockingGet()
    }

    companion object {
        const val SHARED_PREFERENCES_FILE = "com.evtetec.webappservice.service.config.WebAppConfigPreferenceRepository"
        const val KEY_CONFIG = "com.evtetec.webappservice.service.config.KEY_CONFIG"
        const val KEY_CONFIG_APP_VERSION = "com.evtetec.webappservice.service.config.KEY_CONFIG_APP_VERSION"
    }
}
