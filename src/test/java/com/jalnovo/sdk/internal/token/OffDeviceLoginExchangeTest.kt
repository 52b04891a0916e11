package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.account.AccountPlugin
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.bookmarks.BookmarkPlugin
import com.jalnovo.sdk.bookmarks.BookmarksPluginExtra
import com.jalnovo.sdk.configuration.eventedge.EventEdgeClientSettings
import com.jalnovo.sdk.configuration.eventedge.HttpSettings
import com.jalnovo.sdk.configuration.eventedge.SocketOverrideSettings
import com.jalnovo.sdk.customerservice.CustomerServicePlugin
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.flex.rx.FlexPlugin
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.plugin.EventEdgeManagerExtension
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.SessionState
import com.solrotix.dss.authorization.AuthorizationEventHandler
import com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
import com.solrotix.dss.core.bootstrapper.DssHostEnvironment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import localserver.LocalServer
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val builder = BootstrapConfigurator(RuntimeEnvironment.getApplication()).newBuilder()
        builder.logLevel(HttpLoggingInterceptor.Level.BASIC)
        builder.addPlugin(AccountPlugin::class.java)
        builder.addPlugin(FlexPlugin::class.java)
        builder.plugins.add(PluginBootstrap(CustomerServicePlugin::class.java))
        builder.plugins.add(PluginBootstrap(BookmarkPlugin::class.java, BookmarksPluginExtra(builder.application)))
        builder.eventEdgeSettings(EventEdgeClientSettings(HttpSettings(5), emptyMap(), SocketOverrideSettings(true, true)))
        builder.configHostEnvironment(DssHostEnvironment.PROD)
        builder.authenticationExpiredCallback(object : AuthenticationExpiredCallback {
            override fun newSession(error: Throwable) = Single.error<Nothing>(error)
        })
        builder.authorizationEventHandler(AuthorizationEventHandler())
        val session = builder.build().bamSession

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
