package com.solrotix.fantasy.start

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.solrotix.fantasy.application.FantasyApplication
import androidx.startup.InitializationProvider
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (README, "Start the app"): the application that the manifest names, the
 * launcher activity, then the steps of `-Dstart.steps`, separated by ';':
 * `click:<view id name or text>`, `type:<view id name>=<text>`, `back`, `deeplink:<uri>`, `message:<name> <content>`
 * (the message handed to the web view's script interface, as the page's script would send it), `launch` (the
 * launcher again), `newintent:<uri>` (a link handed to the running activity), `push:<notification json>` (a tapped
 * push while the app runs) and `incoming:<JSON object>` (a push message with that data, handed to the manifest's
 * messaging service).
 * After the start and after each step it prints the views on screen and saves target/start/<n>.png.
 * The app's servers are the local stand-in (stubs/local-server) that its settings point at, and the device has
 * Play Services ([PlayServicesPresent]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FantasyApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class AppStart {
    companion object {
        private lateinit var server: LocalServer

        /** Up before Robolectric creates the application, whose start asks the servers at once. */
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
    fun start() {
        val driver = StartDriver()
        // The manifest's start-up provider, which a device creates before the first activity (Robolectric
        // installs no provider): WorkManager and the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${driver.app.packageName}.androidx-startup")
        driver.launch()
        driver.show(0, "start")
        assertTrue("the first screen shows nothing", driver.texts().isNotEmpty())
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            when {
                step == "back" -> driver.back()
                step.startsWith("click:") -> driver.click(step.removePrefix("click:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { (id, text) -> (driver.find(id) as EditText).setText(text) }
                step.startsWith("message:") -> step.removePrefix("message:").split(' ', limit = 2)
                    .let { driver.message(it[0], it.getOrElse(1) { "" }) }
                step.startsWith("incoming:") -> driver.receivePush(step.removePrefix("incoming:"))
                step.startsWith("deeplink:") -> driver.open(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("deeplink:"))))
                step == "launch" -> driver.launch()
                step.startsWith("newintent:") -> driver.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("newintent:"))))
                step.startsWith("push:") -> driver.deliver(Intent().putExtra("sendNotificationDeepLink", step.removePrefix("push:")))
                else -> error("unknown step: $step")
            }
            driver.settle()
            driver.follow()
            driver.show(i + 1, step)
        }
    }
}
