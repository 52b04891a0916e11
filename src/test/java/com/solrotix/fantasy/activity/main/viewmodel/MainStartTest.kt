/*
 * Starts the app on a StartDriver backed by the class-wide local server, for a user past
 * onboarding, and checks what the main screen shows. JUnit makes a new test instance for each
 * test, so each test gets its own driver. Failure messages carry the driver's texts to show what
 * was on screen instead.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main screen's start for a user who passed the onboarding, and a link handed to the running screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class MainStartTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    private val driver = StartDriver()

    @Test
    fun aReturningUsersStartShowsTheHomeWebApp() {
        driver.openHome()
        driver.launch()
        // The view may be missing, so the cast is nullable and isShown must be exactly true.
        val home = driver.find("homeWebView") as WebView?
        assertTrue(driver.texts().toString(), home?.isShown == true)
    }

    @Test
    fun aLinkToTheRunningAppOpensTheWebAppItBelongsTo() {
        driver.openHome()
        // deliver hands a VIEW intent to the screen that is already running. The check is that the
        // fragment tagged league then becomes visible.
        driver.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/webapp/league/index.html?view=standings")))
        val league = (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag("league")
        assertTrue("${driver.texts()}", league?.isVisible == true)
    }
}
