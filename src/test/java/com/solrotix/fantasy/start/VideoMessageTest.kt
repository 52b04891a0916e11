package com.solrotix.fantasy.start

import androidx.startup.InitializationProvider
import com.evtetec.dmp.NativeEngine
import com.evtetec.dmp.rust.MediaXPlaybackSessionEvent
import com.evtetec.dmp.rust.MediaXPlaybackSessionState
import com.evtetec.dmp.service.MediaXPlaybackService
import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.ref.WeakReference

/** The home web app's `video` message, as StartTest reaches the home web app: the player screen that it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class VideoMessageTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    /**
     * The engine's playback service is one a process (MediaXPlaybackService keeps it), and a second one is refused while
     * it lives; each test's app stands for a new process, so the one that a test's player set up is let go after it.
     */
    @After
    fun releasePlaybackService() {
        val current = MediaXPlaybackService::class.java.getDeclaredField("currentPlaybackService").apply { isAccessible = true }
        ((current.get(null) as? WeakReference<*>)?.get() as? MediaXPlaybackService)?.release()
    }

    private fun play(content: String): StartDriver {
        val driver = StartDriver()
        // The manifest's start-up provider, as AppStart creates it: the process lifecycle starts the session observers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${driver.app.packageName}.androidx-startup")
        driver.openHome()
        driver.message("video", content)
        driver.settle()
        driver.follow()
        assertEquals(FullscreenDmpActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun twoVideosPlayOnAPlaybackSessionAboveTheirPlaylist() {
        val driver = play(
            """{"videoObjects":[{"videoId":"101","video":{"id":101,"headline":"First clip","duration":90}},""" +
                """{"videoId":"102","video":{"id":102,"headline":"Second clip","duration":60}}]}"""
        )
        assertTrue(driver.tags().toString(), "PLAYER_TEST_TAG" in driver.tags())
        assertFalse(driver.tags().toString(), "PLAYER_ERROR_TEST_TAG" in driver.tags())
        assertTrue(driver.texts().toString(), "Second clip" in driver.texts())
    }

    @Test
    fun aClipLeftForAnotherAppGoesOnWhereItWasLeft() {
        val driver = play("""{"videoObjects":[{"videoId":"101","video":{"id":101,"headline":"First clip","duration":90}}]}""")
        // the clip has played for half a minute
        val playing = NativeEngine.sessions.entries.filter { it.value.state == MediaXPlaybackSessionState.Playing }.maxBy { it.key }
        playing.value.position = 30_000L
        playing.value.listener?.onEvent(MediaXPlaybackSessionEvent.MediaXTimelineProgressEvent(playing.value.timeline()))
        driver.settle()
        driver.leaveAndReturn()
        val resumed = NativeEngine.sessions.entries.filter { it.value.state == MediaXPlaybackSessionState.Playing }.maxBy { it.key }
        assertTrue("no new session after the return", resumed.key > playing.key)
        assertEquals(30_000L, resumed.value.position)
    }

    @Test
    fun anUpcomingAiringShowsItsErrorWithoutASession() {
        val driver = play(
            """{"videoObjects":[{"video":{"id":201,"headline":"Upcoming game",""" +
                """"contentURLs":["fantasy://x-callback-url/showWatchStream?playID=upcoming-1"]}}]}"""
        )
        assertFalse(driver.tags().toString(), "PLAYER_TEST_TAG" in driver.tags())
        assertTrue(driver.tags().toString(), "PLAYER_ERROR_TEST_TAG" in driver.tags())
        assertTrue(driver.texts().toString(), "Unable to Play Video" in driver.texts())
    }
}
