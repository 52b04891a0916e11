package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base class for fetching content from the watchespn service.
 */
@Instrumented
public abstract class BaseFetcher {

    private final static String USER_AGENT_HEADER = "User-Agent";
    private final static String AUTHORIZATION_HEADER = "Authorization";
    private final static String X_FORWARDED_FOR_HEADER = "X-FORWARDED-FOR";

    protected final OkHttpClient mOkHttpClient;
    protected final Moshi mMoshi;

    public BaseFetcher(OkHttpClient okHttpClient, Moshi moshi) {
        mOkHttpClient = okHttpClient;
        mMoshi = moshi;
    }

    /**
     * Builds a plain GET call with no extra headers, sharing the client's cache and interceptors.
     */
    private Call buildCall(final String url) {
        final OkHttpClient okHttpClient = mOkHttpClient;
        final Request request = buildGetRequest(url);
        // OkHttpClient is final, so this check is true for any non-null client and the call goes
        // through the New Relic wrapper, which records the request; a null client takes the first
        // branch.
        if (!(okHttpClient instanceof OkHttpClient)) {
            return okHttpClient.newCall(request);
        } else {
            return OkHttp3Instrumentation.newCall(okHttpClient, request);
        }
    }

    private Call buildCallWithUserAgent(final String url, final String userAgent) {
        final Request request = buildGetRequest(url);
        Request newRequest = request;
        Request.Builder builder;

        // A null or empty agent leaves the request as built, so the client's default User-Agent is
        // sent.
        if (!TextUtils.isEmpty(userAgent)) {
            builder = newRequest.newBuilder();
            // Removing before adding keeps exactly one User-Agent header, since addHeader appends
            // rather than replaces.
            builder.removeHeader(USER_AGENT_HEADER);
            builder.addHeader(USER_AGENT_HEADER, userAgent);
            newRequest = OkHttp3Instrumentation.build(builder);
        }

        final OkHttpClient okHttpClient = mOkHttpClient;

        if (!(okHttpClient instanceof OkHttpClient)) {
            return okHttpClient.newCall(newRequest);
        } else {
            return OkHttp3Instrumentation.newCall(okHttpClient, newRequest);
        }
    }

    private Request buildGetRequest(final String url) {
        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        return OkHttp3Instrumentation.build(builder);
    }

    /**
     * The no-cache directive makes the client revalidate with the server instead of serving a
     * stored response, though the answer may still be written to the cache.
     */
    private Call buildNoCacheCall(final String url) {
        final Request.Builder builder = new Request.Builder();
        final CacheControl.Builder cacheControl = new CacheControl.Builder();
        cacheControl.noCache();
        builder.cacheControl(cacheControl.build());
        builder.url(url);
        builder.get();
        final Request request = OkHttp3Instrumentation.build(builder);
        final OkHttpClient okHttpClient = mOkHttpClient;
        return !(okHttpClient instanceof OkHttpClient) ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request);
    }

    /**
     * Sends a zero-length body because OkHttp rejects a POST built without one.
     */
    private Call buildPostCall(final String url) {
        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(RequestBody.create(new byte[0]));

        final Request request = OkHttp3Instrumentation.build(builder);
        final OkHttpClient okHttpClient = mOkHttpClient;

        return !(okHttpClient instanceof OkHttpClient) ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request);
    }

    /**
     * Enqueues a GET request for the url and hands the raw result to the given callback.
     * The type is not used for parsing.
     *
     * @param url      the url to request content from
     * @param type     unused target class
     * @param callback the callback receiving the raw response
     * @param <T>      unused target class
     */
    public <T> void requestContent(final String url, final Class<T> type, final Callback callback) {
        // The callback receives the response unread; it owns the body and must close it.
        buildCall(url).enqueue(callback);
    }

    /**
     * Fetches content from watchespn as an Object and communicates success or failure through the callback.
     *
     * @param url        the url to request content from
     * @param type       the target class to parse this call into
     * @param tFetcherCallback the callback to communicate success through
     * @param <T>        the target class to parse this call into
     */
    public <T> void requestContent(final String url, final Class<T> type, final FetcherCallback<T> tFetcherCallback) {
        requestContent(url, false, type, tFetcherCallback);
    }

    /**
     * With ignoreError set, non-2xx responses are parsed like successes, so error bodies must also
     * match the target type or parsing fails.
     */
    public <T> void requestContent(final String url, final boolean ignoreError, final Class<T> type, final FetcherCallback<T> tFetcherCallback) {
        buildCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                tFetcherCallback.onFailure();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // A failed HTTP status closes the response unread and reports onFailure; the
                // parsing branch closes the body in finally.
                if (!ignoreError && !response.isSuccessful()) {
                    response.close();
                    tFetcherCallback.onFailure();
                } else {
                    ResponseBody body = null;
                    try {
                        body = response.body();
                        if (body != null) {
                            // A parse error is reported through onFailure; a JSON null literal
                            // arrives as a null success value.
                            deliverParsed(call, body, type, tFetcherCallback);
                        } else {
                            tFetcherCallback.onFailure();
                        }
                    } finally {
                        // Closing in finally releases the connection even when parsing throws.
                        if (body != null) {
                            body.close();
                        }
                    }
                }
            }
        });
    }

    private <T> void deliverParsed(final Call call, final ResponseBody body, final Class<T> type, final FetcherCallback<T> tFetcherCallback) throws IOException {
        final T result;
        try {
            result = mMoshi.adapter(type).fromJson(body.source());
        } catch (IOException | RuntimeException e) {
            tFetcherCallback.onFailure();
            return;
        }
        tFetcherCallback.onSuccess(call, result);
    }

    /**
     * Fetches content from watchespn as an Object and communicates success or failure through the callback.
     * Requests made with this method carry a no-cache directive so a fresh response is fetched from the server.
     *
     * @param url        the url to request content from
     * @param type       the target class to parse this call into
     * @param tFetcherCallback the callback to communicate success through
     * @param <T>        the target class to parse this call into
     */
    public <T> void requestNoCacheContent(final String url, final Class<T> type, final FetcherCallback<T> tFetcherCallback) {
        requestNoCacheContent(url, false, type, tFetcherCallback);
    }

    /**
     * Same handling as the cached GET variant, differing only in the request's no-cache directive.
     */
    public <T> void requestNoCacheContent(final String url, final boolean ignoreError, final Class<T> type, final FetcherCallback<T> tFetcherCallback) {
        buildNoCacheCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                tFetcherCallback.onFailure();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (!ignoreError && !response.isSuccessful()) {
                    response.close();
                    tFetcherCallback.onFailure();
                } else {
                    ResponseBody body = null;
                    try {
                        body = response.body();
                        if (body != null) {
                            deliverParsed(call, body, type, tFetcherCallback);
                        } else {
                            tFetcherCallback.onFailure();
                        }
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches string content from watchespn and communicates success or failure through the callback.
     *
     * @param url         the url to request content from
     * @param tFetcherCallback the callback to communicate success through
     */
    public void requestStringContent(final String url, final FetcherCallback<String> tFetcherCallback) {
        // Sends the platform's default agent string explicitly; if the property is unset the
        // header is left to the client.
        buildCallWithUserAgent(url, System.getProperty("http.agent")).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                tFetcherCallback.onFailure();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody body = null;
                    try {
                        body = response.body();
                        if (body != null) {
                            // string() loads the whole body into memory, so this suits small text
                            // responses only.
                            tFetcherCallback.onSuccess(call, body.string());
                        } else {
                            tFetcherCallback.onFailure();
                        }
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                } else {
                    response.close();
                    tFetcherCallback.onFailure();
                }
            }
        });
    }

    /**
     * Fetches raw response content from watchespn and communicates success or failure through the callback.
     *
     * @param url         the url to request content from
     * @param tFetcherCallback the callback to communicate success through
     */
    public void requestRawResponse(final String url, final FetcherCallback<Response> tFetcherCallback) {
        requestRawResponse(url, false, tFetcherCallback);
    }

    /**
     * The Response is handed over open; the callback must close its body, and on a failed status
     * it is closed here.
     */
    public void requestRawResponse(final String url, final boolean ignoreError, final FetcherCallback<Response> tFetcherCallback) {
        buildCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                tFetcherCallback.onFailure();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (!ignoreError && !response.isSuccessful()) {
                    response.close();
                    tFetcherCallback.onFailure();
                } else {
                    tFetcherCallback.onSuccess(call, response);
                }
            }
        });
    }

    /**
     * This method fetches the content of type T and blocks on the calling thread until a response is received.
     *
     * @param url  the url to request content from
     * @param type the target class to parse this call into
     * @param <T>  the target class to parse this call into
     * @return the fetched content
     * @throws IOException if the request or the parsing fails
     */
    public <T> T requestContent(final String url, final Class<T> type) throws IOException {
        // Runs synchronously and must not be called on the main thread; a missing body makes this
        // throw NullPointerException, and the body is closed once parsing ends.
        final ResponseBody body = buildCall(url).execute().body();
        try {
            return mMoshi.adapter(type).fromJson(body.source());
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Fetches raw response content from watchespn using a POST and communicates success or failure through the callback.
     *
     * @param url          the url to request content from
     * @param requestBody  the request body containing the information to send as part of this request.
     * @param tFetcherCallback the callback to communicate success through
     */
    public void requestRawPostResponse(final String url, final RequestBody requestBody, final FetcherCallback<Response> tFetcherCallback) {
        // Passes null token and address so neither Authorization nor X-FORWARDED-FOR is added.
        requestRawPostResponse(url, requestBody, false, tFetcherCallback, null, null);
    }

    public void requestRawPostResponse(final String url, final RequestBody requestBody, final boolean ignoreError, final FetcherCallback<Response> tFetcherCallback, final String authorizationToken, final String forwardedForAddress) {
        buildPostCall(url, requestBody, authorizationToken, forwardedForAddress).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                tFetcherCallback.onFailure();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (!ignoreError && !response.isSuccessful()) {
                    response.close();
                    tFetcherCallback.onFailure();
                } else {
                    tFetcherCallback.onSuccess(call, response);
                }
            }
        });
    }

    /**
     * Headers are added only when their value is non-null; an empty string is still sent as an
     * empty header.
     */
    private Call buildPostCall(final String url, final RequestBody requestBody, final String authorizationToken, final String forwardedForAddress) {
        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(requestBody);
        if (authorizationToken != null) {
            builder.addHeader(AUTHORIZATION_HEADER, authorizationToken);
        }
        if (forwardedForAddress != null) {
            builder.addHeader(X_FORWARDED_FOR_HEADER, forwardedForAddress);
        }

        final OkHttpClient okHttpClient = mOkHttpClient;
        final Request request = OkHttp3Instrumentation.build(builder);

        if (!(okHttpClient instanceof OkHttpClient)) {
            return okHttpClient.newCall(request);
        } else {
            return OkHttp3Instrumentation.newCall(okHttpClient, request);
        }
    }

    /**
     * Sends a POST request with an empty body and passes the result to the callback.
     *
     * @param url               the url to request content from
     * @param postResponseCalle the callback to communicate success through
     */
    public void postEmpty(final String url, final Callback postResponseCalle) {
        // The callback owns the response and must close it.
        buildPostCall(url).enqueue(postResponseCalle);
    }

    /**
     * Sends a GET request with the given User-Agent header set and passes the result to the callback.
     *
     * @param url               the url to request content from
     * @param userAgent         the User-Agent header value, ignored when empty
     * @param postResponseCalle the callback to communicate success through
     */
    public void getEmpty(final String url, final String userAgent, final Callback postResponseCalle) {
        // An empty userAgent leaves the client's default header in place.
        buildCallWithUserAgent(url, userAgent).enqueue(postResponseCalle);
    }
}
