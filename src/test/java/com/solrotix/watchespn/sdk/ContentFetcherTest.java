/*
 * Drives ContentFetcher's lookup of airings for two identifiers against an interceptor that
 * answers one request with an errors array and the other with one airing. The test pumps the main
 * looper until the merged result arrives. It then checks that this came as one success carrying
 * the good reply's airing, with no failure reported.
 */
package com.solrotix.watchespn.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrotix.api.watch.graph.AiringIdentifier;
import com.solrotix.api.watch.graph.AiringsCallback;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentFetcherTest {
    @Test
    public void aReplyWithErrorsAmongSeveralIsSkippedAndTheMergedAiringsAreReportedOnce() throws Exception {
        // The reply is chosen by URL: a request containing channel2 gets only errors, and any
        // other request gets a single airing with id a1.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(chain.request().url().toString().contains("channel2")
                        ? "{\"errors\":[{\"message\":\"bad\"}]}"
                        : "{\"data\":{\"airings\":[{\"id\":\"a1\"}]}}", MediaType.get("application/json"))).build()).build();
        Moshi moshi = new Moshi.Builder().build();
        ConfigurationUtils configurationUtils = new ConfigurationUtils(RuntimeEnvironment.getApplication(), moshi);
        ContentFetcher fetcher = new ContentFetcher(configurationUtils, client, moshi, "https://watch.example.com/", "key",
                "MOBILE", null, new SwidManager(configurationUtils, "flow", "once", null), false);
        final List<String> outcomes = new CopyOnWriteArrayList<>();

        fetcher.fetchAiringsFromIdentifiers(Arrays.asList(
                new AiringIdentifier("app://watch/showWatchStream?playChannel=channel2"),
                new AiringIdentifier("app://watch/showWatchStream?playGameID=401")), new AiringsCallback() {
            @Override
            public void onFailure(String message) {
                outcomes.add("failure " + message);
            }

            @Override
            public void onSuccess(List<Airing> airings) {
                outcomes.add("success " + airings.get(0).id);
            }
        }, true);

        // The merged outcome comes on the main thread; by then the replies have all been read.
        long deadline = System.currentTimeMillis() + 10_000;
        // The wait ends as soon as the success is recorded, or after 10 seconds. The assertion
        // below then also catches a failure, or a second outcome, recorded by that point.
        while (!outcomes.contains("success a1") && System.currentTimeMillis() < deadline) {
            // Idling runs the main-thread tasks posted so far, where the outcome is delivered,
            // while the sleep leaves time for the HTTP threads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("success a1"), outcomes);
    }
}
