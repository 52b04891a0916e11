package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.plugin.EventEdgeManagerExtension
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.session.SessionState
import com.solrotix.dss.core.bootstrapper.startEntitlementsSession
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A login on another device, as the event edge's refresh-token processor hands it to the session's
 * token exchange manager: the token service's answer becomes the session's logged-in state.
 */
@RunWith(RobolectricTestRunner::class)
class OffDeviceLoginExchangeTest {
    // The local configuration with a registration answer and a token service added, and their answers.
    private val server = LocalServer(File(javaClass.getResource("/tokenexchange")!!.toURI()), LocalServer.PORT)

    @After
    fun stopServer() = server.close()

    @Test
    fun anOffDeviceRefreshTokenExchangedForThisDeviceSignsTheSessionIn() {
        val session = startEntitlementsSession()

        // The device is registered first: the session holds the device's own token.
        assertEquals("device-access-token", session.token())
        assertEquals(SessionState.LoggedOut(), session.watchSessionState().firstOrError().blockingGet())

        // The off-device login message, handed (off the main thread, as the event edge does) to the
        // processor that the configurator gave the event edge.
        val processor = session.getExtension(EventEdgeManagerExtension::class.java)!!.instance
            .field<ExchangeRefreshTokenEventProcessor>()
        val message = MessageEnvelope(OffdeviceTokenRefreshMessageV2("off-device-refresh-token"), type = OFF_DEVICE_LOGIN)
        Completable.fromAction { processor.process(message) }.subscribeOn(Schedulers.io()).blockingAwait()

        session.watchSessionState().filter { it is SessionState.LoggedIn }.firstOrError()
            .timeout(30, TimeUnit.SECONDS).blockingGet()
        assertEquals("off-device-login-access-token", session.token())
    }

    private fun Session.token() = sessionToken.subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS).blockingGet()

    private inline fun <reified T> Any.field(): T = javaClass.declaredFields
        .first { T::class.java.isAssignableFrom(it.type) }
        .apply { isAccessible = true }
        .get(this) as T

    private companion object {
        const val OFF_DEVICE_LOGIN = "urn:dss:event:offDeviceLogin:refresh:v2"
    }
}
