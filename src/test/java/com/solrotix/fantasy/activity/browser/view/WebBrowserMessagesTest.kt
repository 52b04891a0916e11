/*
 * Opens the home web app through StartDriver, a full application start backed by the class-wide
 * local server, and sends web-app messages by name with JSON content. After each message the
 * driver settles. The outcome is then read from one of four places: the next activity started on
 * the application, the fragments of the current activity, a view the driver finds by name, or the
 * log. The first test runs its messages in sequence on one driver, so each step starts from the
 * state the previous one left.
 */
package com.solrotix.fantasy.activity.browser.view

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity
import com.evtetec.paywall.R
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The web app's messages as the built browser routes them: each is handed to the page's script interface, as the
 * page's script would, and ends in the screen it starts, the review flow it asks for or the page it loads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class WebBrowserMessagesTest {
    companion object {
        /**
         * One server for the whole class: a ClassRule is started before the first test and stopped
         * after the last.
         */
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    @Test
    fun eachMessageStartsItsScreenOrLoadsItsPage() {
        val driver = StartDriver()
        driver.openHome()
        val home = driver.find("homeWebView") as WebView
        // Kept so the test can check that logout returns the home view to its first page.
        val homeUrl = home.url
        // Each send is followed by the driver's settle, and the checks come only afterwards.
        fun send(name: String, content: String = "") = driver.message(name, content).also { driver.settle() }
        fun started(name: String, content: String = ""): String? {
            send(name, content)
            // nextStartedActivity removes the intent it returns, so each call reads the next
            // activity started, or null when none remains.
            return shadowOf(driver.app).nextStartedActivity?.component?.className
        }
        // Simple class names of the fragments attached to the current activity, used both as the
        // check and as its failure message.
        fun shown() = (driver.current as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }

        assertEquals(SubscriptionsActivity::class.java.name, started("manageSubscriptions"))
        // The watch SDK's stand-in is signed out of every TV provider.
        assertEquals(MultichannelVideoProviderDistributorActivity::class.java.name, started("manageMVPD"))
        // The paywall message carries its content as JSON, here a tag.
        assertEquals(CommerceContainerActivity::class.java.name, started("espnPlusPaywall", """{"tag":"league"}"""))
        send("subscriptionSupport")
        assertTrue(shown().toString(), "SupportCodeDialog" in shown())
        // the code that the local server's customer service answers, under the contacts' texts
        val support = (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag("subscription_support_tag")!!.requireView()
        val code = support.findViewById<TextView>(R.id.tv_code).text.toString()
        // The code must be two groups of four capital letters or digits joined by a hyphen, such
        // as AB12-CD34.
        assertTrue(code, code.matches(Regex("[A-Z0-9]{4}-[A-Z0-9]{4}")))
        // Each of the phone, email and web contact texts must be non-empty.
        assertTrue(listOf(R.id.tv_phone_content, R.id.tv_email_content, R.id.tv_web_content).all { support.findViewById<TextView>(it).text.isNotEmpty() })
        send("presentDoNotSellForm")
        assertTrue(shown().toString(), "PreferenceCenterFragment" in shown())
        // The review library asks the Play Store's review service, which this device lacks.
        send("promptAppRater")
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })

        // Reloads the home web view at the given URL, so home.url becomes that callback page.
        send("postLoginWebviewReload", """{"url":"http://localhost:8765/login/callback.html"}""")
        assertEquals("http://localhost:8765/login/callback.html", home.url)
        send("logout")
        // After logout, the home view is back at the URL it had when the test began.
        assertEquals(homeUrl, home.url)

        send("openURL", """{"URL":"http://localhost:8765/article/101.html"}""")
        // openURL shows the page in a second web view, found by its own name, rather than in home.
        assertEquals("http://localhost:8765/article/101.html", (driver.find("webViewExternalEspnPage") as WebView).url)
        send("backButton")
        // backButton must finish the current activity; the string is only the failure label.
        assertTrue("the browser is open", driver.current.isFinishing)
    }

    @Test
    fun theLoadedPlayerCardShowsItsOverlayUntilClosed() {
        val driver = StartDriver()
        driver.openHome()
        fun overlayShown(name: String, content: String = ""): Boolean {
            driver.message(name, content)
            driver.settle()
            // The overlay view must exist whether it is shown or not; !! fails the test if the
            // driver cannot find it.
            return driver.find("player_card_overlay")!!.visibility == View.VISIBLE
        }

        // A payload with only x leaves the overlay hidden. One with a full frame and four corner
        // radii shows it, and closedPlayerCard hides it again. Each call reads the state the
        // previous one left.
        assertFalse(overlayShown("loadedPlayerCard", """{"x":1}"""))
        assertTrue(overlayShown("loadedPlayerCard", """{"x":16,"y":120,"width":380,"height":500,"borderRadius":[12,12,12,12]}"""))
        assertFalse(overlayShown("closedPlayerCard"))
    }
}
