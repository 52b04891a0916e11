/*
 * Starts the app under Robolectric with a local server and opens the media gateway for a clip
 * whose data travels in the intent. The gateway must finish and start FullscreenDmpActivity. That
 * activity's player fragment must be a DmpFragment with a view, and the clip's title must be among
 * the texts on screen.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity
import com.evtetec.mediaplayer.player.dmp.DmpFragment
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A video from the home web app: the gateway, finding no video at the API, plays the page's own data in the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class MediaGatewayStartTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    @Test
    fun aVideoTheApiLacksPlaysFromItsFallbackDataInTheFullscreenPlayer() {
        val driver = StartDriver()
        val clip = MediaData(id = "42", title = "Waiver wire winners", adFreeStreamUrl = "http://localhost:8765/video/42.m3u8")
        driver.open(createMediaGatewayIntent(driver.app, listOf(UnauthenticatedMediaSource("42", clip)), PlayLocation.NewsFeed))
        assertTrue("the gateway did not finish", driver.current.isFinishing)

        // Robolectric records started activities instead of launching them, so the test takes the
        // recorded intent and opens it with the driver.
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(FullscreenDmpActivity::class.java.name, next.component?.className)
        driver.open(next)
        // Looked up by tag; if the activity uses another tag, the result is null and the type
        // check fails with "null" as its message.
        val player = (driver.current as FullscreenDmpActivity).supportFragmentManager.findFragmentByTag("TAG_LOCAL_PLAYER_FRAGMENT")
        assertTrue(player.toString(), player is DmpFragment)
        assertNotNull("the player has no view", player!!.view)
        assertTrue(driver.texts().toString(), "Waiver wire winners" in driver.texts())
    }
}
