/*
 * Builds the older paywall's JSON for a content item through PaywallMutationHelper, with a context
 * provider whose translations echo their key and whose login state each case sets. The test reads
 * fields from the returned JSON object for two items: an upcoming sponsored one and a live plain
 * one.
 */
package com.solrotix.fantasy.inapppurchase.paywall

import com.solrotix.http.models.watch.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older paywall's mutations for the content it opens over, as its context adapter asks for them. */
@RunWith(RobolectricTestRunner::class)
class PaywallMutationHelperTest {
    private fun helper(loggedIn: Boolean) = PaywallMutationHelper(null, object : PaywallMutatationContextProvider {
        // Translations read as "text of" plus the key, so each text shows which key was asked for:
        // iap.promo_text becomes text of iap.promo_text.
        override fun getTranslation(key: String) = "text of $key"
        override fun isUserLoggedIn() = loggedIn
    })

    private fun content(status: String, date: String, sponsored: Boolean) = Content().apply {
        name = "Week 1 preview"
        imageUrl = "https://img.example.com/preview.jpg"
        this.status = status
        this.date = date
        time = "8:15 PM"
        includeSponsor = sponsored
    }

    @Test
    fun anUpcomingSponsoredContentShowsItsStartAndPromoAndOtherContentOnlyItsTitle() {
        val upcoming = helper(loggedIn = true).createJson(content("upcoming", "Sep 9", sponsored = true), null)
        val specific = upcoming.getAsJsonObject("contentSpecific")
        assertEquals("Week 1 preview", specific.get("titleText").asString)
        assertEquals("https://img.example.com/preview.jpg", specific.get("heroImage").asString)
        // The upcoming line is the date, a bullet (U+2022) and the time: Sep 9 • 8:15 PM.
        assertEquals("Sep 9 \u2022 8:15 PM", specific.get("upcomingText").asString)
        assertTrue(upcoming.getAsJsonObject("upcomingText").get("enabled").asBoolean)
        assertEquals("text of iap.promo_text", upcoming.get("sponsorText").asString)
        // The user is logged in, so anonymous is false.
        assertFalse(upcoming.get("anonymous").asBoolean)

        val live = helper(loggedIn = false).createJson(content("live", "", sponsored = false), null)
        // Live, not sponsored and logged out: no upcoming line in contentSpecific, the
        // upcomingText toggle disabled, and neither sponsorText nor anonymous present.
        assertFalse(live.getAsJsonObject("contentSpecific").has("upcomingText"))
        assertFalse(live.getAsJsonObject("upcomingText").get("enabled").asBoolean)
        assertFalse(live.has("sponsorText") || live.has("anonymous"))
    }
}
