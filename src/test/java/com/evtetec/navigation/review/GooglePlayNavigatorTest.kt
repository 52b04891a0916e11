package com.evtetec.navigation.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.evtetec.helper.app.StringHelper
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.solrotix.fantasy.lm.football.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app-rating step as WebBrowserRouter.launchAppRater runs it (in-app review, the store page when that
 * fails; the router itself is still left out of the build), over the navigator that the application module
 * builds: its review manager over the application's context and the store link from the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePlayNavigatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val storeLink = StringHelper(app).retrieve(R.string.app_play_store_deeplink)

    @Test
    fun aReviewThatCannotStartOpensTheStorePageInstead() {
        // No Play Store stands on this device, so the review flow cannot be requested.
        val navigator = GooglePlayNavigator(ReviewManagerFactory.create(app), storeLink)
        var completed = false

        navigator.openInAppReview(activity, { completed = true }, { navigator.openPlayStore(activity) })
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(storeLink), started.data)
        assertEquals(false, completed)
    }

    @Test
    fun aReviewFlowThatRunsCallsOnlyTheCompletionListener() {
        val navigator = GooglePlayNavigator(FakeReviewManager(app), storeLink)
        var completed = false
        var error: String? = null

        navigator.openInAppReview(activity, { completed = true }, { error = it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, completed)
        assertNull(error)
    }

    @Test
    fun onlyAStoreLinkOpensTheStore() {
        GooglePlayNavigator(FakeReviewManager(app), "https://play.example/details?id=app").openPlayStore(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
