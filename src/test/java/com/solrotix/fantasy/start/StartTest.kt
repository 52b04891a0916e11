package com.solrotix.fantasy.start

import com.solrotix.fantasy.application.FantasyApplication
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start, as AppStart runs it: from the launcher through the onboarding to the web browser screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FantasyApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class StartTest {
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer(File("stubs/local-server/files"), LocalServer.PORT)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    @Test
    fun theOnboardingLeadsASignedOutUserToTheWebBrowser() {
        val driver = StartDriver()
        driver.open(driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!)
        assertTrue(driver.texts().toString(), "Maybe Later" in driver.texts())
        driver.click("Maybe Later")
        driver.settle()
        assertTrue("no web browser screen", driver.find("homeWebView")?.isShown == true)
    }
}
