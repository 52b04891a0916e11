package com.evtetec.webapp.core

import com.evtetec.log.DevLog
import com.evtetec.model.core.NestedInt
import com.evtetec.model.core.parseToNestedInt
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.service.api.config.model.HomeUrlEntry
import com.evtetec.webapp.service.api.config.model.WebApp
import com.evtetec.webapp.service.config.WebAppConfigService
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.regex.Pattern

class WebAppGateway(
    private val configService: WebAppConfigService,
    private val appVersion: NestedInt,
    private val homeUrlPreferences: HomeUrlPreferences
) {
    /**
     * returns Single of all WebApps that meet the input app version
     */
    fun webApps(): Single<List<WebApp>> = configService.webApps().map {
        // WebApps whose minimum version is unparsable or above the app version are dropped.
        it.filter(::versionMatch)
    }

    /**
     * Return the first webApp with matching ID
     */
    fun webAppFromId(id: String): Maybe<WebApp> = webAppFrom { it.id == id }

    /**
     * the home web app is the one with the urls and not the embedded one
     */
    fun homeWebApp(): Maybe<WebApp> = webAppFrom { isHomeWebApp(it) }

    /**
     * Embedded WebApps are never home, even if they list home URLs.
     */
    fun isHomeWebApp(webApp: WebApp): Boolean = !webApp.embedded && webApp.homeUrls.any()

    /**
     * is used to get url for specified WebApp
     */
    fun getHomeUrl(webApp: WebApp): String? = getHomeUrlEntry(webApp)?.url

    /**
     * Empty string when the WebApp has no home URL entries.
     */
    fun getHomeUrlKey(webApp: WebApp): String = getHomeUrlEntry(webApp)?.key.orEmpty()

    private fun getHomeUrlEntry(webApp: WebApp): HomeUrlEntry? {
        // A stored override key wins only if this WebApp has an entry with that key; otherwise
        // falls back to the first entry.
        val overriddenEntry = homeUrlPreferences.getHomeUrlOverride()?.let { key ->
            webApp.homeUrls.firstOrNull { it.key == key }
        }
        return overriddenEntry ?: webApp.homeUrls.firstOrNull()
    }

    fun webAppFromUrl(url: String): Maybe<WebApp> = webAppFrom { urlBelongsToWebApp(it, url) }

    /**
     * Returns all URL patterns currently supported
     */
    fun urlPatternsSupported(offline: Boolean = false): Single<List<String>> {
        // Offline uses the locally available config; the version filter applies in both cases.
        val list = if (offline) configService.webAppsOffline() else configService.webApps()
        return list.map { webApps ->
            webApps.asSequence()
                .filter(::versionMatch)
                .flatMap { it.urlPatterns.asSequence() }
                .distinct()
                .toList()
        }
    }

    /**
     * Returns all offline WebApps synchronously
     */
    fun webAppsOfflineBlocking(): List<WebApp> = configService.webAppsOfflineBlocking()

    /**
     * emits the first WebApp object that meets the input conditions (represented by the [predicate] function)
     * *and* has an app version that is compatible with the current [appVersion] or completes.
     *
     * @param predicate the predicate for the webApps filter
     * @return the WebApp object meeting the input conditions at most
     */
    private fun webAppFrom(predicate: (WebApp) -> Boolean): Maybe<WebApp> = configService
        .webApps()
        .flatMapMaybe { webApps ->
            Maybe.create { emitter ->
                webApps.firstOrNull { web -> predicate(web) && versionMatch(web) }
                    ?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
            }
        }

    /**
     * The app version must be greater than or equal to the WebApp's minimum app version.
     *
     * Note: A WebApp without a minimum app version accepts all versions of the app; one whose
     * minimum app version cannot be parsed accepts none.
     */
    private fun versionMatch(webApp: WebApp): Boolean = try {
        val minimumAppVersion = webApp.minimumAppVersion
        // Null minimum accepts every version; otherwise compared as nested integers, so a minimum
        // equal to the app version matches.
        minimumAppVersion == null ||
                appVersion >= parseToNestedInt(minimumAppVersion)
    } catch (exception: IllegalArgumentException) {
        // An unparsable minimum excludes the WebApp instead of failing the stream.
        DevLog.warn("Can't parse WebApp.minimumAppVersion: ${webApp.minimumAppVersion}")
        false
    }

    companion object {
        /**
         * Each pattern is recompiled per call and must match the whole URL, not a substring.
         */
        @JvmStatic
        fun urlBelongsToWebApp(webApp: WebApp, url: String): Boolean =
            webApp.urlPatterns.any { pattern -> Pattern.compile(pattern).matcher(url).matches() }
    }
}
