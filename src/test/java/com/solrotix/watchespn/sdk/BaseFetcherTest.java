/*
 * Feeds a truncated JSON body to an anonymous BaseFetcher through an OkHttp interceptor. It checks
 * that both the cached and the no-cache request paths end in onFailure. A latch, counted down once
 * per failure, lets the test wait for the asynchronous callbacks.
 */
package com.solrotix.watchespn.sdk;

import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fetching content: a body that fails to parse ends in onFailure rather than in no callback at all. */
@RunWith(RobolectricTestRunner.class)
public class BaseFetcherTest {
    @Test
    public void aBodyThatFailsToParseReportsFailure() throws Exception {
        // The interceptor answers each call itself with status 200 and the body "{", so no network
        // is reached and only parsing can fail.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{", MediaType.get("application/json"))).build()).build();
        BaseFetcher fetcher = new BaseFetcher(client, new Moshi.Builder().build()) { };
        // The count is 2, one per request below, so the await times out if either path never
        // reports.
        final CountDownLatch failures = new CountDownLatch(2);
        FetcherCallback<Map> callback = new FetcherCallback<Map>() {
            @Override
            public void onSuccess(Call call, Map map) {
            }

            @Override
            public void onFailure() {
                failures.countDown();
            }
        };

        fetcher.requestContent("http://localhost/content", Map.class, callback);
        fetcher.requestNoCacheContent("http://localhost/content", Map.class, callback);

        assertTrue(failures.await(5, TimeUnit.SECONDS));
    }
}
