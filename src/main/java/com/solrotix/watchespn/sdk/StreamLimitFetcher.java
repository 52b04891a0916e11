package com.solrotix.watchespn.sdk;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * {@link BaseFetcher} subclass used to make {@link okhttp3.Request}s to the StreamLimit API.
 */
class StreamLimitFetcher extends BaseFetcher {

    /**
     * Tag used for every log line from this fetcher.
     */
    static final String TAG = LogUtils.makeLogTag(StreamLimitFetcher.class);

    private final StreamLimitService mStreamLimitService;
    private final String mContext;
    private final String mProgrammer;

    /**
     * Values substituted for the "{event}" placeholder in heartbeat URLs.
     */
    private static final String HEARTBEAT_ALIVE = "alive";
    private static final String HEARTBEAT_STOP = "stop";

    /**
     * Interface listing all the endpoints from the Stream Limit service.
     */
    public interface StreamLimitService {

        // --- Initialize Session --- //

        /**
         * POST call to initiate the session on the Stream Limit service.
         *
         * @param context   The context of the request.
         * @param mvpd      The mvpd platform ID.
         * @param accountId The account ID, already encoded.
         * @param programmer The programmer context for the request.
         */
        @FormUrlEncoded
        @Headers("Accept: application/json")
        @POST("{context}/{mvpd}/accounts/{accountID}/streams")
        retrofit2.Call<SessionInitiationResponse> initializeSession(@Path("context") String context,
                                                                              @Path("mvpd") String mvpd,
                                                                              @Path(value = "accountID", encoded = true) String accountId,
                                                                              @Field("programmer") String programmer);

        // --- Stream Status --- //


        /**
         * GET call to get the users current active streams.
         *
         * @param context   The context of the request.
         * @param mvpd      The mvpd platform ID.
         * @param accountId The account ID, already encoded.
         * @param programmer The programmer context for the request.
         */
        @GET("{context}/{mvpd}/accounts/{accountID}/streams?status=active")
        @Headers("Accept: application/json")
        retrofit2.Call<StreamStatusResponse> streamsStatus(@Path("context") String context,
                                                                        @Path("mvpd") String mvpd,
                                                                        @Path(value = "accountID", encoded = true) String accountId,
                                                                        @Query("programmer") String programmer);
    }

    public StreamLimitFetcher(final OkHttpClient okHttpClient,
                              final Moshi moshi,
                              final String api,
                              final String context,
                              final String programmer) {

        super(okHttpClient, moshi);

        mContext = context;
        mProgrammer = programmer;

        // The base URL comes from the api argument and must be a valid URL; Retrofit requires it
        // to end in "/" when it has a path segment.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();

        // Context and programmer are fixed per fetcher and sent with every call; only mvpd and
        // account vary per request.
        mStreamLimitService = retrofit.create(StreamLimitService.class);
    }

    // --- Heartbeat --- //

    /**
     * Makes a heartbeat request; the callback runs once it has finished, whether it failed or not.
     */
    public void heartbeat(final String url,
                          final boolean alive,
                          final Runnable streamLimitingHeartbeatCallback) {

        LOGD(TAG, "Heartbeat: " + alive);

        // Only the first "{event}" in the URL is replaced, e.g. ".../{event}" with alive true
        // becomes ".../alive".
        postEmpty(url.replaceFirst("\\{event\\}", alive ? HEARTBEAT_ALIVE : HEARTBEAT_STOP), new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                LOGE(TAG, "Heartbeat: Response Failure", e);
                // The callback runs on failure too, so callers can schedule the next heartbeat
                // whatever the outcome.
                streamLimitingHeartbeatCallback.run();
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                LOGD(TAG, "Heartbeat: Response Received");
                // Any HTTP status counts as received here; the response status is not inspected.
                streamLimitingHeartbeatCallback.run();
            }
        });
    }

    // --- Initialize Session --- //

    /**
     * Makes a call to the {@link StreamLimitService} to initialize the user's session.
     * @param mvpd The provider.
     * @param userToken The account ID.
     * @param sessionInitializationCallback The callback for this Initialize Session.
     */
    public void initializeSession(final String mvpd,
                                  final String userToken,
                                  final SessionInitializationCallback sessionInitializationCallback) {

        LOGD(TAG, "Initialize Session");

        // The user token is passed as the already-encoded account ID path segment.
        mStreamLimitService.initializeSession(mContext,
                mvpd,
                userToken,
                mProgrammer).enqueue(new Callback<SessionInitiationResponse>() {

            @Override
            public void onFailure(final retrofit2.Call<SessionInitiationResponse> call, final Throwable t) {
                LOGE(TAG, "Initialize Session: Response Failure", t);
                sessionInitializationCallback.onFailure();
            }

            @Override
            public void onResponse(final retrofit2.Call<SessionInitiationResponse> call, final retrofit2.Response<SessionInitiationResponse> response) {
                LOGD(TAG, "Initialize Session: Response Received: " + response.raw().isSuccessful());
                // Success follows the HTTP status; a 2xx response with an empty body still reaches
                // onSessionInitialize.
                if (response.raw().isSuccessful()) {
                    sessionInitializationCallback.onSessionInitialize(response.body());
                } else {
                    LOGE(TAG, "Initialize Session: Response Received: Error Code: " + response.raw().code());
                    sessionInitializationCallback.onFailure(response.raw().code());
                }
            }
        });
    }

    // --- Stream Status --- //

    /**
     * Makes a call to the {@link StreamLimitService} to get the user's stream status.
     * @param mvpd The provider.
     * @param userToken The account ID.
     * @param streamStatusCallback The callback for this Stream Status request.
     */
    public void streamStatus(final String mvpd,
                             final String userToken,
                             final StreamStatusCallback streamStatusCallback) {

        LOGD(TAG, "Stream Status");

        mStreamLimitService.streamsStatus(mContext,
                mvpd,
                userToken,
                mProgrammer).enqueue(new Callback<StreamStatusResponse>() {

            @Override
            public void onFailure(final retrofit2.Call<StreamStatusResponse> call, final Throwable t) {
                LOGE(TAG, "Stream Status: Response Failure", t);
                streamStatusCallback.onFailure();
            }

            @Override
            public void onResponse(final retrofit2.Call<StreamStatusResponse> call, final retrofit2.Response<StreamStatusResponse> response) {
                LOGD(TAG, "Stream Status: Response Received: " + response.raw().isSuccessful());
                // Same split as session initialization: HTTP failures carry their status code,
                // transport failures do not.
                if (response.raw().isSuccessful()) {
                    streamStatusCallback.onStreamStatus(response.body());
                } else {
                    LOGE(TAG, "Stream Status: Response Received: Error Code: " + response.raw().code());
                    streamStatusCallback.onFailure(response.raw().code());
                }
            }
        });
    }
}
