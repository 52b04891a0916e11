/*
 * Feeds two disclosure bodies to VendorDisclosureFetchTask for a TV vendor detail fragment, first
 * one that cannot be parsed and then one with two disclosures, and checks fetchState, the
 * adapter's vendor details and its item count after each.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvMenuAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The TV vendor detail's disclosure answer, as its fetch hands it to VendorDisclosureFetchTask. */
@RunWith(RobolectricTestRunner::class)
class VendorDisclosureFetchTaskTest {
    /**
     * One purpose in the menu gives a starting item count of 1, which the malformed answer must
     * leave alone.
     */
    private val fragment = VendorDetailTVFragment().apply {
        menuAdapter = TvMenuAdapter(this, listOf("Store and/or access information on a device"), null)
        vendorTemplate = JSONObject().put("name", "Vendor")
    }

    private fun answer(body: String) = VendorDisclosureFetchTask(Response.success(body), fragment).run()

    @Test
    fun theDisclosuresJoinTheMenuAfterThePurposesAndAMalformedAnswerChangesNothing() {
        answer("not json")
        assertEquals(0, fragment.fetchState)
        assertEquals(1, fragment.menuAdapter!!.itemCount)

        answer("""{"disclosures":[{"identifier":"id","type":"cookie"},{"identifier":"ls","type":"web"}]}""")
        assertEquals(1, fragment.fetchState)
        assertEquals("Vendor", fragment.menuAdapter!!.vendorDetails!!.getString("name"))
        // One purpose item plus the two disclosures gives 3.
        assertEquals(3, fragment.menuAdapter!!.itemCount)
    }
}
