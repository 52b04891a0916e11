package com.solrotix.dss.core.bootstrapper

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.account.AccountPlugin
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.bookmarks.BookmarkPlugin
import com.jalnovo.sdk.bookmarks.BookmarksPluginExtra
import com.jalnovo.sdk.configuration.eventedge.EventEdgeClientSettings
import com.jalnovo.sdk.configuration.eventedge.HttpSettings
import com.jalnovo.sdk.configuration.eventedge.SocketOverrideSettings
import com.jalnovo.sdk.customerservice.CustomerServicePlugin
import com.jalnovo.sdk.flex.rx.FlexPlugin
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.SessionState
import com.solrotix.dss.authorization.AuthorizationEventHandler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The SDK session as the entitlements module builds it, against the local server's configuration
 * (which names the orchestration and telemetry services only, and registers every device anonymously).
 */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    private val server = LocalServer(File("stubs/local-server/files"), LocalServer.PORT)

    @After
    fun stopServer() = server.close()

    @Test
    fun theSessionStartsSignedOutWithTheRegisteredDevicesToken() {
        val session = startEntitlementsSession()
        // The configuration names the registration endpoint; the local server registers the device anonymously.
        val token = session.sessionToken.subscribeOn(Schedulers.io()).timeout(60, TimeUnit.SECONDS).blockingGet()
        assertEquals("anonymous-device-token", token)
        assertEquals(SessionState.LoggedOut(), session.watchSessionState().firstOrError().blockingGet())
    }

    @Test
    fun aPlaybackFetchWithoutAConfiguredMediaEndpointFailsAsAnInvalidState() {
        val session = startEntitlementsSession()
        val descriptor = MediaDescriptor(MediaLocator(MediaLocatorType.mediaId, "game"), ContentIdentifier.UNKNOWN)
        val error = runCatching { runBlocking { session.mediaApi.fetch(descriptor) } }.exceptionOrNull()
        assertTrue("$error", error is InvalidStateException)
        assertEquals("mediaPayloadNotConfigured", (error as InvalidStateException).errors.single().code)
    }

    @Test
    fun aQoeFlushGoesThroughTheTelemetryManagerToTheV1Buffer() {
        val session = startEntitlementsSession()
        // The events SDK asks the registered telemetry manager whether QoE moved to event edge; the local
        // configuration leaves it on the v1 (dust) buffer, whose empty queue flushes without a request.
        runBlocking { session.eventsSdk.sendAllMessagesImmediately(listOf("urn:pqoe:default")) }
    }
}

/** The SDK session, built as the entitlements module builds it. */
internal fun startEntitlementsSession(): Session {
    val builder = BootstrapConfigurator(RuntimeEnvironment.getApplication()).newBuilder()
    builder.logLevel(HttpLoggingInterceptor.Level.BASIC)
    builder.addPlugin(AccountPlugin::class.java)
    builder.addPlugin(FlexPlugin::class.java)
    builder.plugins.add(PluginBootstrap(CustomerServicePlugin::class.java))
    builder.plugins.add(PluginBootstrap(BookmarkPlugin::class.java, BookmarksPluginExtra(builder.application)))
    builder.eventEdgeSettings(EventEdgeClientSettings(HttpSettings(5), emptyMap(), SocketOverrideSettings(true, true)))
    builder.configHostEnvironment(DssHostEnvironment.PROD)
    // Never asked here: the session does not get as far as an expired authentication.
    builder.authenticationExpiredCallback(object : AuthenticationExpiredCallback {
        override fun newSession(error: Throwable) = Single.error<Nothing>(error)
    })
    builder.authorizationEventHandler(AuthorizationEventHandler())
    return builder.build().bamSession
}
