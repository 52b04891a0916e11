/*
 * Runs the entitlement manager against real shared preferences and against SDK sessions built as
 * dynamic proxies. The first test saves entitlement sets and checks both hasEspnEntitlement and
 * the strings the manager writes to preferences. The second test drives isAuthorized through a
 * session whose first getSession call fails and whose later calls return a US session. The second
 * check then passes, so a failed lookup is not kept as the answer.
 */
package com.solrotix.billing

import android.content.Context
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.orchestration.common.Device
import com.jalnovo.sdk.orchestration.common.Location
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.lang.reflect.Proxy
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/** The entitlement check that gates paid content: only the two paid entitlements pass, and they are kept on disk. */
@RunWith(RobolectricTestRunner::class)
class BaseUserEntitlementManagerTest {
    /**
     * A private preferences file that the manager reads and writes; the assertions read its keys
     * directly.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("entitlements-test", Context.MODE_PRIVATE)

    /** No call in these checks reaches the SDK session. */
    private val session = Proxy.newProxyInstance(Session::class.java.classLoader, arrayOf(Session::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as Session

    @Test
    fun onlyAPaidEntitlementPassesAndWhatIsSavedIsStored() {
        val manager = BaseUserEntitlementManager(session, prefs)
        // With nothing saved yet, the check is false.
        assertFalse(manager.hasEspnEntitlement())

        // A set that holds no paid entitlement leaves the check false.
        manager.saveEntitlements(setOf("FREE_TIER"), emptySet())
        assertFalse(manager.hasEspnEntitlement())

        manager.saveEntitlements(setOf("ESPN_PLUS", "OTHER"), setOf("OOM"))
        assertTrue(manager.hasEspnEntitlement())
        // The set is stored joined by commas in its iteration order; setOf keeps insertion order,
        // so "ESPN_PLUS" then "OTHER" gives "ESPN_PLUS,OTHER". The second set is stored under a
        // key of its own.
        assertEquals("ESPN_PLUS,OTHER", prefs.getString("entitlementCache", null))
        assertEquals("OOM", prefs.getString("oomEntitlementString", null))
    }

    @Test
    fun aCountryLookupThatFailedOnceIsAskedAgainOnTheNextCheck() {
        val usSession = SessionInfo(
            Device("device", "android"), emptyList(), true, false, Location("US", null, "ZIP_CODE", null, null), "session",
            account = null, profile = null, preferredMaturityRating = null, homeLocation = null,
            portabilityLocation = null, sessionIdentity = null, features = null
        )
        // Counts getSession calls across both isAuthorized checks.
        var lookups = 0
        val offlineOnce = Proxy.newProxyInstance(Session::class.java.classLoader, arrayOf(Session::class.java)) { _, method, _ ->
            if (method.name != "getSession") throw UnsupportedOperationException(method.name)
            // The first call sees 0 and gets an IOException; every later call gets the US session.
            if (lookups++ == 0) Single.error<SessionInfo>(IOException("offline")) else Single.just(usSession)
        } as Session
        val manager = BaseUserEntitlementManager(offlineOnce, prefs)

        // The failed lookup comes back as false rather than as an error from blockingGet.
        assertFalse(manager.isAuthorized().blockingGet())
        // True here shows the manager asked the session again instead of reusing the failed
        // result.
        assertTrue(manager.isAuthorized().blockingGet())
    }
}
