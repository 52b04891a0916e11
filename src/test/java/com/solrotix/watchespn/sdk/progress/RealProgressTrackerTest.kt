/*
 * Starts a progress tracker whose API fails the saved-progress fetch with an IOException, and
 * checks that RxJava's global error handler receives nothing. The io and main-thread schedulers
 * are replaced with trampoline, so the whole chain runs synchronously inside initializeTracking.
 * tearDown resets both plugin classes so that later tests get the default schedulers and error
 * handling back.
 */
package com.solrotix.watchespn.sdk.progress

import com.solrotix.watchespn.sdk.progress.api.PlaybackProgressApi
import com.solrotix.watchespn.sdk.progress.data.ProgressBody
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The progress tracker's start: a failed fetch of the saved progress must not end up as an unhandled Rx error. */
@RunWith(RobolectricTestRunner::class)
class RealProgressTrackerTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aFailedInitialFetchIsNotAnUnhandledError() {
        val unhandled = mutableListOf<Throwable>()
        // Without a handler, RxJava sends an error that cannot be delivered to the thread's
        // uncaught-exception handler. Collecting it here lets the assertion see it instead.
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val api = object : PlaybackProgressApi {
            override fun upsertProgress(swid: String, bu: String, contentSource: String, contentId: String,
                                        cookie: String, progressBody: ProgressBody) = Completable.complete()
            override fun getProgressForContent(swid: String, bu: String, contentSource: String, contentId: String,
                                               cookie: String) = Single.error<ProgressBody>(IOException("offline"))
        }
        val callback = object : PlayerProgressCallback {
            override fun onInitialProgressReceived(progressSeconds: Long, complete: Boolean) {}
            override fun playerProgressSeconds() = 0L
            override fun playerDurationSeconds() = 0L
        }
        val tracker = RealProgressTracker("content", null, callback, 60, 30, 0.9f,
            { "{swid}" }, { "cookie" }, PlaybackProgressRepository(api, 1, 2, "android"))

        tracker.initializeTracking()
        // Stopping right after the start is still expected to leave no stray error behind.
        tracker.stop()

        assertEquals(emptyList<Throwable>(), unhandled)
    }
}
