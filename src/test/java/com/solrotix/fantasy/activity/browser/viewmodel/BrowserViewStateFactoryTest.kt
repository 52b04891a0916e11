/*
 * Builds the browser's view state factory through DarkModeViewStateFactory, over preferences in a
 * private shared preferences file. Each case feeds it a current state and one BrowserResult, then
 * compares the new state it returns.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import android.content.Context
import android.content.res.Configuration
import com.solrotix.fantasy.activity.browser.injection.DarkModeViewStateFactory
import com.solrotix.fantasy.activity.browser.injection.WebBrowserEmptyModule
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The web browser screen's view states, from the factory the app's component builds for it
 * (DarkModeViewStateFactory over the dark-mode preferences), before any web engine stands.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserViewStateFactoryTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("browser-state-test", Context.MODE_PRIVATE)
    /**
     * get() returns the provided factory, cast here so create can be called with a state and a
     * result.
     */
    private val factory = DarkModeViewStateFactory(WebBrowserEmptyModule(), Provider { PreferencesWrapper(prefs) }).get() as BrowserViewStateFactory

    @Test
    fun aConfigurationChangeShowsHiddenPagesAgainAndFollowsNightMode() {
        // Going to night mode clears hideOtherPages and sets darkMode, while the content stays a
        // WebBrowser.
        val night = factory.create(
            WebBrowserViewState(contentType = BrowserState.WebBrowser(hideOtherPages = true)),
            BrowserResult.ConfigurationChanged(configuration(Configuration.UI_MODE_NIGHT_YES))
        )
        assertEquals(WebBrowserViewState(contentType = BrowserState.WebBrowser(false), darkMode = true), night)

        // Another page keeps its content.
        val day = factory.create(
            WebBrowserViewState(contentType = BrowserState.EspnPageBrowser("https://fantasy.example/page"), darkMode = true),
            BrowserResult.ConfigurationChanged(configuration(Configuration.UI_MODE_NIGHT_NO))
        )
        // An EspnPageBrowser keeps its URL while darkMode follows the day configuration to false.
        assertEquals(WebBrowserViewState(contentType = BrowserState.EspnPageBrowser("https://fantasy.example/page"), darkMode = false), day)
    }

    @Test
    fun aBackPressWithoutAWebEngineReturnsToTheInitialState() {
        val state = factory.create(WebBrowserViewState(contentType = BrowserState.WebBrowser(false)), BrowserResult.BackPressed)
        // With no web engine to go back in, a back press resets the content to InitialState.
        assertEquals(BrowserState.InitialState, state.contentType)
    }

    @Test
    fun aChangedPrivacyCountryClosesTheBrowser() {
        val state = factory.create(WebBrowserViewState(contentType = BrowserState.WebBrowser(false)), BrowserResult.PrivacyCountryChange)
        // A changed privacy country moves the content to ClosedState.
        assertEquals(BrowserState.ClosedState, state.contentType)
    }

    /**
     * uiMode packs the device type and the night bits into one int. UI_MODE_TYPE_NORMAL (0x01)
     * with UI_MODE_NIGHT_YES (0x20) gives 0x21; with UI_MODE_NIGHT_NO (0x10) it gives 0x11.
     */
    private fun configuration(night: Int) = Configuration().apply {
        uiMode = Configuration.UI_MODE_TYPE_NORMAL or night
    }
}
