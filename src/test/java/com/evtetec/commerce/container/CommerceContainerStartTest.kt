/*
 * Drives the whole app under Robolectric against a local server, opening the commerce paywall and
 * the account hold screen and checking what they show and where they lead. The server rule is
 * shared by every test in the class. The billing test hook's SKU list is cleared after each test,
 * so priced plans appear only in the test that sets them. openPaywall opens the generic paywall
 * through the app's commerce intent and prints its texts, which shows what was on screen when an
 * assertion fails.
 */
package com.evtetec.commerce.container

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.evtetec.commerce.container.CommerceArguments.PaywallType
import com.evtetec.paywall.accounthold.startAccountHoldActivity
import com.solrotix.billing.accounthold.AccountHoldItem
import com.solrotix.billing.accounthold.AccountHoldPackageData
import com.solrotix.fantasy.activity.main.MainActivity
import com.solrotix.fantasy.start.FreshStartApplication
import com.solrotix.fantasy.start.LocalServerRule
import com.solrotix.fantasy.start.PlayServicesPresent
import com.solrotix.fantasy.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paywall as PaywallNavigatorImpl opens it: the local server's plans, priced by the billing stand-in; and the
 * account hold screen that opens in its place for a held subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FreshStartApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class CommerceContainerStartTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServerRule()
    }

    @After
    fun offerNothing() = BillingClient.setSkuDetailsForTest(null)

    private fun openPaywall() = StartDriver().apply {
        open(app.createCommerceIntent(CommerceArguments(PaywallType.Generic)))
        println("paywall: " + texts())
    }

    @Test
    fun thePaywallShowsTheServersPlansAndBackReturnsWithoutAPurchase() {
        val driver = openPaywall()
        assertTrue(driver.texts().toString(), "Choose a plan" in driver.texts())

        driver.current.onBackPressed()
        driver.settle()
        assertTrue(driver.current.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(driver.current).resultCode)
    }

    @Test
    fun aPurchaseOfAPricedPlanEndsUnpaid() {
        // Prices come in micros, millionths of the currency unit: 4990000 is shown as 4.99 and
        // 39990000 as 39.99.
        BillingClient.setSkuDetailsForTest(listOf(
            SkuDetails("""{"productId":"fantasy.plus.monthly","type":"subs","price_amount_micros":4990000}"""),
            SkuDetails("""{"productId":"fantasy.plus.annual","type":"subs","price_amount_micros":39990000}""")
        ))
        val driver = openPaywall()
        assertTrue(driver.texts().toString(), "Monthly 4.99" in driver.texts() && "Annual 39.99" in driver.texts())

        // The plan button's text joins the plan name and its formatted price, so the click finds
        // it by the same string asserted above.
        driver.click("Monthly 4.99")
        driver.settle()
        println("after purchase: " + driver.texts())
        assertFalse("the paywall closed as paid", driver.current.isFinishing)
    }

    @Test
    fun accountHoldsLogoutSignsOutToTheMainScreen() {
        val driver = StartDriver()
        driver.launch()
        // as the main screen's router opens it for a held subscription of another store (the generic package)
        val held = AccountHoldPackageData("generic", true, header = "Resume your subscription", ctaText = "Refresh", ctaAction = "REFRESH")
        startAccountHoldActivity(driver.current, AccountHoldItem(held, "fantasy.plus.monthly"), 139)
        driver.follow()
        println("account hold: " + driver.texts())
        driver.click("Logout")
        driver.settle()

        // nextStartedActivity takes an intent that Robolectric recorded on the application, or
        // null if none was started.
        val home = shadowOf(driver.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home?.component?.className)
        assertTrue(home.getBooleanExtra("com.evtetec.paywall.accounthold.router.EXTRA_USER_LOGGED_OUT", false))
    }
}
