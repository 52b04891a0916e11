package com.solrotix.billing

import android.content.Context
import com.jalnovo.sdk.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The entitlement check that gates paid content: only the two paid entitlements pass, and they are kept on disk. */
@RunWith(RobolectricTestRunner::class)
class BaseUserEntitlementManagerTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("entitlements-test", Context.MODE_PRIVATE)

    /** No call in these checks reaches the SDK session. */
    private val session = Proxy.newProxyInstance(Session::class.java.classLoader, arrayOf(Session::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as Session

    @Test
    fun onlyAPaidEntitlementPassesAndWhatIsSavedIsStored() {
        val manager = BaseUserEntitlementManager(session, prefs)
        assertFalse(manager.hasEspnEntitlement())

        manager.saveEntitlements(setOf("FREE_TIER"), emptySet())
        assertFalse(manager.hasEspnEntitlement())

        manager.saveEntitlements(setOf("ESPN_PLUS", "OTHER"), setOf("OOM"))
        assertTrue(manager.hasEspnEntitlement())
        assertEquals("ESPN_PLUS,OTHER", prefs.getString("entitlementCache", null))
        assertEquals("OOM", prefs.getString("oomEntitlementString", null))
    }
}
