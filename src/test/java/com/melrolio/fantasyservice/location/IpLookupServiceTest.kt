/*
 * Builds a LocationRepository over a ConfigurationClient and points its lookup URL at a
 * LocalServer on a free port. It then reads countryCode twice: once with a folder of stub files
 * and once with an empty folder. Each test starts its own server through lookupOver, and the After
 * hook closes it so the port is released between tests.
 */
package com.melrolio.fantasyservice.location

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.configuration.ConfigurationRepository
import com.melrolio.fantasyservice.configuration.ConfigurationService
import io.reactivex.Single
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/**
 * The IP-based country code as the common module wires it (LocationRepository over the app's
 * ConfigurationClient), against the local server's files (the geo lookup answer) on a free port.
 */
class IpLookupServiceTest {
    /**
     * Binding port 0 lets the OS pick a free port, which is released again so that LocalServer can
     * bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: LocalServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    @get:Rule
    val empty = TemporaryFolder()

    /**
     * Sets the server field before building the client, so the After hook can close whichever
     * server this test started.
     */
    private fun lookupOver(folder: File): LocationRepository {
        server = LocalServer(folder, port)
        val client = ConfigurationClient(
            ConfigurationService(ConfigurationRepository(videoPlaylistUrlEspnApi = Single.never(), logoUploadsApi = Single.never(), logoUploadsAnimatedGifsEnabled = false)),
            StandardQueryParameters(
                Pair("platform", "android"), Pair("device", "handset"), Pair("appName", "fantasy"), Pair("appversion", "1"),
                Pair("region", "us"), Pair("lang", "en"), Pair("locale", "US")
            )
        )
        return LocationRepository(client, "http://localhost:$port/iplookup/", ConstantContextCourier(RootChainNode(Telx()), Unit))
    }

    @Test
    fun theIso3CountryOfTheLookupAnswerComesBackAsIso2() {
        // The 30 second timeout makes a request that never answers fail the test instead of
        // blocking it.
        assertEquals("US", lookupOver(File("stubs/local-server/files")).countryCode().timeout(30, TimeUnit.SECONDS).blockingGet())
    }

    @Test
    fun aFailedLookupGivesAnEmptyCodeInsteadOfAnError() {
        // An empty folder has no /capmon/GetDE/ answer: the server replies 404.
        assertEquals("", lookupOver(empty.root).countryCode().timeout(30, TimeUnit.SECONDS).blockingGet())
    }
}
