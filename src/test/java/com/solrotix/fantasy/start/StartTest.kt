/*
 * Runs the app's start in Robolectric through StartDriver against a local server. Each test
 * launches the app, gets past the onboarding, then hands the home web view messages as its page
 * would send them. It checks the outcome in the views on screen or in the log tags the trackers
 * write to.
 */
package com.solrotix.fantasy.start

import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The app's start, as AppStart runs it: from the launcher through the onboarding to the web browser screen, whose home web app loads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class StartTest {
    companion object {
        /**
         * JvmField makes the rule a public static field, as JUnit requires of a ClassRule, so the
         * server runs once around all three tests.
         */
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    @Test
    fun theOnboardingLeadsASignedOutUserToTheHomeWebApp() {
        val driver = StartDriver()
        driver.launch()
        // The screen's texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(driver.texts().toString(), "Maybe Later" in driver.texts())
        driver.click("Maybe Later")
        driver.settle()
        val home = driver.find("homeWebView") as WebView
        assertTrue("no web browser screen", home.isShown)
        assertTrue(home.url.toString(), home.url.orEmpty().startsWith("http://localhost:8765/webapp/home/index.html"))
        // A missing indicator also passes, since a null isShown is not true.
        assertFalse("the page's finished load was not taken", driver.find("loadingIndicator")?.isShown == true)
    }

    /** The web app's `analytics` page view and a share reach their trackers (Nielsen's and Adobe's stand-ins log what they are given). */
    @Test
    fun theWebAppsAnalyticsAndShareReachTheirTrackers() {
        val driver = StartDriver()
        driver.openHome()
        driver.message("analytics", """{"PageName":"fantasy:start:analytics"}""")
        driver.settle()
        // ShadowLog keeps what the app logged under each tag, so the tracker's input is read back
        // as log messages.
        val logs = ShadowLog.getLogsForTag("NielsenAppSdk").map { it.msg }
        assertTrue(logs.toString(), logs.any { it.startsWith("loadMetadata") && "fantasy:start:analytics" in it })
        driver.message("share", """{"headline":"H","URL":"http://localhost:8765/x","analyticsName":"StartShare"}""")
        driver.settle()
        val actions = ShadowLog.getLogsForTag("AdobeMobileCore").map { it.msg }
        assertTrue(actions.toString(), actions.any { it.startsWith("Action Social Share") && "EventName=StartShare" in it })
    }

    /** openURL's page view, left by its toolbar's up arrow: the home web view shows again. */
    @Test
    fun theUpArrowLeavesTheOpenedPageForTheHomeWebView() {
        val driver = StartDriver()
        driver.openHome()
        driver.message("openURL", """{"URL":"http://localhost:8765/articles/recap.html"}""")
        driver.settle()
        val page = driver.find("webViewExternalEspnPage")!!
        assertTrue("no page view", page.isShown)
        // The up arrow is taken to be the toolbar's first ImageButton child and is clicked
        // directly.
        val toolbar = driver.find("espnPageToolbar") as Toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        driver.settle()
        assertTrue("no home web view", driver.find("homeWebView")!!.isShown)
        // The page view found before the click is checked again, so it must be hidden or detached,
        // not merely covered.
        assertFalse("the page view stays", page.isShown)
    }
}
