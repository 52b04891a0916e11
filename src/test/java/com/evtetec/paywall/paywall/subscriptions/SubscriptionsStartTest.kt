/*
 * Starts the app under Robolectric with a local server and opens the subscriptions screen,
 * expecting a product text and a Subscribe button on it; clicking Subscribe must start
 * CommerceContainerActivity.
 */
package com.evtetec.paywall.paywall.subscriptions

import com.evtetec.commerce.container.CommerceContainerActivity
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subscriptions screen as the browser's router opens it, for a user without subscriptions: the local server's products. */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class SubscriptionsStartTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    @Test
    fun aPurchasableProductIsOfferedAndItsSubscribeOpensThePaywall() {
        val driver = StartDriver()
        driver.open(createIntentSubscriptionsActivity(driver.app))
        assertTrue(driver.texts().toString(), "Fantasy Plus, monthly or annual" in driver.texts() && "Subscribe" in driver.texts())

        driver.click("Subscribe")
        driver.settle()
        // nextStartedActivity is null when nothing was started; the ?. chain then yields null, so
        // the test fails on the equality rather than with an exception.
        assertEquals(CommerceContainerActivity::class.java.name, shadowOf(driver.app).nextStartedActivity?.component?.className)
    }
}
