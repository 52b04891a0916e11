/*
 * Runs WatchGraphAPIImpl over an OkHttp client whose interceptor answers every request locally
 * with a chosen JSON body and records its URL. A single deep link to a channel or to a game is
 * checked through the GraphQL query parameter of the request it sends. A pair of links is checked
 * through the one merged outcome the callback receives when one of the two responses carries
 * errors.
 */
package com.solrotix.api.watch.graph

import android.os.Looper
import com.solrotix.watchespn.sdk.Airing
import com.squareup.moshi.Moshi
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchGraphAPIImplTest {
    /**
     * Filled by the interceptor on whichever thread OkHttp runs the call, so a blocking queue lets
     * the test wait for the URL with poll.
     */
    private val requests = LinkedBlockingQueue<HttpUrl>()

    /** An API whose server answers each request with the body given for its URL. */
    private fun apiAnswering(body: (HttpUrl) -> String) = WatchGraphAPIImpl(
        OkHttpClient.Builder().addInterceptor { chain ->
            requests.add(chain.request().url)
            // The interceptor never calls chain.proceed, so each request is answered here with
            // status 200 and no network is used.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body(chain.request().url).toResponseBody("application/json".toMediaType())).build()
        }.build(),
        Moshi.Builder().build(),
        object : WatchGraphSwidProvider {
            override fun getSwid() = ""
        }
    ).apply {
        configure("https://watch.example.com/", "key", "MOBILE", null, "shield", false, false, false, false, null)
    }

    private val api = apiAnswering { "{}" }

    private val ignored = object : AiringsCallback {
        override fun onSuccess(airings: List<Airing>) {}
        override fun onFailure(message: String) {}
    }

    @Test
    fun aDeepLinkToAChannelAsksForTheChannelsLiveAiringsList() {
        api.getAiringsFromDeepLink("app://watch/showWatchStream?playChannel=channel2", ignored, false)

        // poll waits up to 10 seconds and gives null on timeout, which the !! turns into a test
        // failure.
        val url = requests.poll(10, TimeUnit.SECONDS)!!
        assertEquals(GRAPHQL_QUERY_AIRINGS, url.queryParameter("query"))
    }

    @Test
    fun aDeepLinkToAGameAsksForTheGamesAiringsList() {
        api.getAiringsFromDeepLink("app://watch/showWatchStream?playGameID=401", ignored, false)

        val url = requests.poll(10, TimeUnit.SECONDS)!!
        assertEquals(GRAPHQL_QUERY_AIRINGS, url.queryParameter("query"))
    }

    @Test
    fun aResponseWithErrorsAmongSeveralIsSkippedAndTheMergedAiringsAreReportedOnce() {
        // Only the channel2 URL gets an errors body, and the game link gets one airing with id a1.
        val api = apiAnswering { url ->
            if (url.toString().contains("channel2")) """{"errors":[{"message":"bad"}]}""" else """{"data":{"airings":[{"id":"a1"}]}}"""
        }
        val outcomes = CopyOnWriteArrayList<String>()

        api.getAiringsFromDeepLinks(
            listOf("app://watch/showWatchStream?playChannel=channel2", "app://watch/showWatchStream?playGameID=401"),
            object : AiringsCallback {
                override fun onSuccess(airings: List<Airing>) { outcomes.add("success ${airings[0].id}") }
                override fun onFailure(message: String) { outcomes.add("failure $message") }
            },
            true
        )

        // The merged outcome comes on the main thread; by then every response has been read.
        val deadline = System.currentTimeMillis() + 10_000
        // Robolectric's main looper runs posted work only when idled, so the loop keeps idling
        // until the success appears or 10 seconds pass.
        while ("success a1" !in outcomes && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A single entry means the error response caused no failure call and the success was
        // reported once.
        assertEquals(listOf("success a1"), outcomes)
    }
}
