/*
 * Runs DssSessionChangedObserver under a hand-driven lifecycle, against a session API built from a
 * saved session and an authorizer that counts its calls. Resuming the lifecycle authorizes once.
 * The test then waits until the observer collects the change flow, emits two session changes, and
 * checks the count again. Each wait polls with a deadline while idling the main looper, since the
 * counter changes asynchronously.
 */
package com.solrotix.fantasy.dss

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jalnovo.sdk.SDK
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.SessionChangedEvent
import com.jalnovo.sdk.session.SessionState
import com.solrotix.dss.authorization.SessionAuthorizer
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.entitlements.SessionEntitlementsRefresher
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-out session that is fetched again (as a sign-out does) must not start another authorization. */
@RunWith(RobolectricTestRunner::class)
class DssSessionChangedObserverTest {
    /**
     * No replay and no buffer: an emit with no collector is dropped, which is why the test waits
     * for a subscriber before emitting.
     */
    private val changes = MutableSharedFlow<SessionChangedEvent>()
    /**
     * Atomic, so reads from the test thread see increments made on other threads.
     */
    private val authorizations = AtomicInteger()

    /**
     * The anonymous session is the activeSession object under data in the local server's session
     * file, parsed with Moshi.
     */
    private val anonymous: Session = Moshi.Builder().build().adapter(Session::class.java).fromJson(
        JSONObject(File("stubs/local-server/files/dss/orchestration/activeSession.json").readText())
            .getJSONObject("data").getJSONObject("activeSession").toString()
    )!!

    /**
     * A proxy that answers null to every call, for the SDK members the session object below does
     * not override.
     */
    private val sdk = Proxy.newProxyInstance(SDK::class.java.classLoader, arrayOf(SDK::class.java)) { _, _, _ -> null } as SDK

    /**
     * SDK by sdk sends every SDK call not overridden here to the proxy. The state is always logged
     * out, and getSession returns the parsed session.
     */
    private val session = object : EspnSessionApi, SDK by sdk {
        override val bamSession get() = throw UnsupportedOperationException()
        override val onSessionChanged = changes
        override fun observeSessionChanged() = Observable.never<SessionChangedEvent>()
        override fun watchSessionState() = flowOf<SessionState>(SessionState.LoggedOut())
        override fun getCurrentSessionState(): SessionState = SessionState.LoggedOut()
        override suspend fun getSession() = anonymous
        override suspend fun getSessionEntitlements() = anonymous.entitlements
        override suspend fun getPlatformHeaderValue() = anonymous.device.platform
    }

    private val authorizer = object : SessionAuthorizer {
        // Counts each authorize call and succeeds.
        override suspend fun authorize(): Result<Unit> = Result.success(Unit).also { authorizations.incrementAndGet() }
        override suspend fun logout(): Result<Unit> = Result.success(Unit)
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms per pass, then asserts the
     * exact count, so too many calls also fail.
     */
    private fun awaitAuthorizations(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (authorizations.get() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(count, authorizations.get())
    }

    @Test
    fun onlyAChangeOfEntitlementsOrAccountAuthorizesAgain() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(DssSessionChangedObserver(session, authorizer, object : SessionEntitlementsRefresher {
            override fun refresh() = Unit
        }))
        // Moving to RESUMED delivers the lifecycle events that start the observer, which
        // authorizes once.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        awaitAuthorizations(1)
        // Waits until the observer collects changes; otherwise the emits below would be dropped.
        while (changes.subscriptionCount.value == 0) shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            // The same session fetched again, differing only in sessionId, which must not
            // authorize.
            changes.emit(SessionChangedEvent(anonymous, anonymous.copy(sessionId = "refetched")))
            // The entitlements change, which must authorize once more.
            changes.emit(SessionChangedEvent(anonymous, anonymous.copy(entitlements = listOf("subscriber"))))
        }
        awaitAuthorizations(2)
        // Gives a late third authorization time to happen before the count is checked again.
        Thread.sleep(300)
        assertEquals(2, authorizations.get())
    }
}
