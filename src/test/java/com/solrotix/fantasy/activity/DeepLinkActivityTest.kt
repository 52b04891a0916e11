/*
 * Starts DeepLinkActivity through Robolectric with a VIEW link that carries an extra, runs only
 * its create step, and reads the activity it started from the shadow.
 */
package com.solrotix.fantasy.activity

import android.content.Intent
import android.net.Uri
import com.solrotix.fantasy.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deep link is handed to the main screen, reusing it, and the pass-through screen finishes. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun handsTheLinkToTheMainScreenAndFinishes() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/fantasy/league?id=7")).putExtra("source", "push")
        // Only onCreate runs here, so both the forward and the finish must happen during creation.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(link.data, started.data)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("push", started.getStringExtra("source"))
        // Compared exactly: the started intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertTrue(activity.isFinishing)
    }
}
