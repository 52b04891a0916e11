/*
 * Checks that DefaultFlexManager copies the headers from FlexOptions into the SdkRequest it gives
 * the edge SDK. The test's EdgeSdk records the request and answers with a failure. Its endpoint
 * provider returns a fixed GET endpoint, and the access token proxy returns one token. Because the
 * request fails, execute is wrapped in runCatching and only the recorded request is checked.
 */
package com.jalnovo.sdk.internal.flex

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.flex.FlexOptions
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.stub
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultFlexManagerTest {

    @Test
    fun theHeadersOfTheFlexOptionsAreSentWithTheRequest() {
        // Set by executeRequest; if the manager never reaches it, the !! below fails the test.
        var sent: SdkRequest? = null
        val edgeSdk = object : EdgeSdk {
            override suspend fun executeRequest(sdkRequest: SdkRequest): Result<SdkResponse> {
                sent = sdkRequest
                // A failure ends execute without needing a response body.
                return Result.failure(IllegalStateException("offline"))
            }

            override val middlewareFactory = MiddlewareFactory(stub<ITokenProvider>())

            override val endpointProvider = object : EndpointProvider {
                override suspend fun getEndpoint(serviceCategory: String, endpointName: String) =
                    Endpoint("https://flex.test/{version}/execute", HttpMethod.GET, DefaultEdgeHeaders(), 30)
            }
        }
        val container = object : EdgeSdkContainer {
            override val edgeSdk = edgeSdk
        }
        // Only getAccessToken answers; every other method of the proxy returns null.
        val tokenProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenProvider::class.java)) { _, method, _ ->
            if (method.name == "getAccessToken") Single.just("token") else null
        } as AccessTokenProvider
        val manager = DefaultFlexManager(tokenProvider, stub(), stub<ConverterProvider>(), container)
        // One custom header is set, and its value must reach the sent request.
        val options = FlexOptions("subscriberCohort", "v1", null, null, mapOf("X-Caller-Client-Id" to "GLO"), null)

        // runCatching discards whatever execute throws after the failed request.
        runCatching { runBlocking { manager.execute(stub(), options) } }

        assertEquals("GLO", sent!!.headers.find("X-Caller-Client-Id"))
    }
}
