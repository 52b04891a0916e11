/*
 * Builds WebAppGateway over three configured web apps, served by a ConfigRepository with no stored
 * copy, with app version 8.10 and the home-URL preferences. A URL maps to a web app only when one
 * of its patterns matches the whole URL and the app meets its minimum version. The home web app
 * opens its first home URL unless a saved override names another of its keys.
 */
package com.evtetec.webapp.core

import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.model.core.parseToNestedInt
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.service.api.config.model.HomeUrlEntry
import com.evtetec.webapp.service.api.config.model.WebApp
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import com.evtetec.webapp.service.config.WebAppConfigService
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which configured web app a URL opens in, and which home page the home web app opens. */
@RunWith(RobolectricTestRunner::class)
class WebAppGatewayTest {
    private val preferences = HomeUrlPreferences(RuntimeEnvironment.getApplication())
    private val webApps = listOf(
        WebApp("games", urlPatterns = listOf("https://games\\.example/.*"), minimumAppVersion = "9.0"),
        WebApp(
            "home", urlPatterns = listOf("https://home\\.example/.*"), minimumAppVersion = "8.2", embedded = false,
            homeUrls = listOf(HomeUrlEntry("prod", "https://home.example/"), HomeUrlEntry("qa", "https://qa.example/"))
        ),
        WebApp("bad", urlPatterns = listOf("https://bad\\.example/.*"), minimumAppVersion = "x"),
    )
    /**
     * 8.10 is parsed into nested numbers, so it meets 8.2 (10 above 2) but not 9.0, which leaves
     * games out.
     */
    private val gateway = WebAppGateway(
        WebAppConfigService(ConfigRepository(null, { Single.just(WebAppConfig(webApps)) })),
        parseToNestedInt("8.10"),
        preferences
    )

    private fun idFor(url: String) = gateway.webAppFromUrl(url).blockingGet()?.id

    @Test
    fun aUrlOpensTheWebAppWhosePatternMatchesItWhollyAndWhoseMinimumVersionTheAppMeets() {
        assertEquals("home", idFor("https://home.example/league?id=7"))
        assertNull(idFor("https://games.example/pick"))
        // Text before the URL stops the match, so a pattern must match the whole string, not a
        // part of it.
        assertNull(idFor("see https://home.example/"))
        // A minimum version of x is not met, so bad gets no URLs.
        assertNull(idFor("https://bad.example/"))
        // Only home's pattern is listed, since home is the one web app the app version qualifies
        // for.
        assertEquals(listOf("https://home\\.example/.*"), gateway.urlPatternsSupported().blockingGet())
    }

    @Test
    fun theHomeWebAppOpensItsFirstHomeUrlUnlessAnotherOfItsKeysIsChosen() {
        val home = gateway.homeWebApp().blockingGet()!!
        assertEquals("https://home.example/", gateway.getHomeUrl(home))
        preferences.saveHomeUrlOverride("qa")
        assertEquals("https://qa.example/", gateway.getHomeUrl(home))
        // An override that names no home-URL key falls back to the first entry.
        preferences.saveHomeUrlOverride("gone")
        assertEquals("https://home.example/", gateway.getHomeUrl(home))
    }
}
