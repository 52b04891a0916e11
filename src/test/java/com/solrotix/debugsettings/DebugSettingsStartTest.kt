/*
 * Opens the debug settings activity through the start driver, with a fixed screen size, a fresh
 * application and a shadow that reports play services present. It checks that the activity reaches
 * RESUMED and shows its rows. It then clicks "Send" and answers the recorded
 * notification-permission request with a grant. Last, it expects the toast that reports the grant.
 */
package com.solrotix.debugsettings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The debug settings screen as the app injects it: its rows show, and "Send" goes round the notification permission. */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class DebugSettingsStartTest {
    @Test
    fun theScreenStartsAndSendAsksForTheNotificationPermission() {
        val driver = StartDriver()
        driver.open(Intent(driver.app, DebugSettingsActivity::class.java))
        val activity = driver.current as DebugSettingsActivity
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The visible texts are the failure message, so a missing row shows what was on screen
        // instead.
        assertTrue(driver.texts().toString(), driver.texts().any { "Native Settings" in it })

        driver.click("Send")
        driver.settle()
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test answers it by hand below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The result carries the request's own code, which lets the activity match it to the
        // request it made.
        activity.onRequestPermissionsResult(
            request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Lets the activity's handling of the result run before the toast is read.
        driver.settle()
        assertEquals("Requested permission was granted", ShadowToast.getTextOfLatestToast())
    }
}
