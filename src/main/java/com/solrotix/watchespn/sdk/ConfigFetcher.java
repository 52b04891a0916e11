/*
 * Fetches the SDK's JSON configuration for one partner, platform and version, and reports the
 * outcome through a callback. The constructor builds a Retrofit service once. fetchConfig enqueues
 * an asynchronous GET. A successful status with a non-null body reaches onSuccess. Every other
 * outcome, including HTTP errors, an empty body and network failures, reaches onFailure exactly
 * once.
 */
package com.solrotix.watchespn.sdk;

import com.solrotix.watchespn.sdk.concurrencymonitor.net.NullOnEmptyConverterFactory;
import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * This class handles fetching configuration data.
 */
class ConfigFetcher extends BaseConfigFetcher {

    protected static final String TAG = LogUtils.makeLogTag(ConfigFetcher.class);

    private final String mVersion;
    private final String mPlatform;
    private final String mPartner;

    private final ConfigService mConfigService;

    public ConfigFetcher(final OkHttpClient client, final Moshi moshi, String baseUrl, String version, String platform, String partner) {
        super(client, moshi);
        this.mVersion = version;
        this.mPlatform = platform;
        this.mPartner = partner;
        Retrofit.Builder b = new Retrofit.Builder();
        b.baseUrl(baseUrl);
        b.client(client);
        // Retrofit asks converter factories in the order they were added, so this one gets the
        // first chance at each response before Moshi.
        b.addConverterFactory(new NullOnEmptyConverterFactory());
        b.addConverterFactory(MoshiConverterFactory.create(moshi));
        Retrofit r = b.build();
        mConfigService = r.create(ConfigService.class);
    }

    @Override
    public void fetchConfig(final OutcomeCallbackWith<ConfigResponse> configCallback) {
        LogUtils.LOGD(TAG, "Fetching Config");
        // Get App Configuration
        mConfigService.config(mVersion, mPlatform, mPartner).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                LogUtils.LOGD(TAG, "Received Config Response");
                Object body;
                // A 2xx status whose body converts to null, such as an empty response, still goes
                // to onFailure, so onSuccess never receives null.
                if (response.raw().isSuccessful() && (body = response.body()) != null) {
                    configCallback.onSuccess((ConfigResponse) body);
                } else {
                    configCallback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                LogUtils.LOGE(TAG, "Config Response Failure", t);
                configCallback.onFailure();
            }
        });
    }

    public interface ConfigService {

        /**
         * Partner p, platform q and version v request "p-q-sdk-v.config.json" relative to the base
         * URL. The no-cache header asks caches to revalidate rather than serve a stored copy.
         */
        @GET("{partner}-{platform}-sdk-{version}.config.json")
        @Headers({"Cache-Control: no-cache"})
        Call<ConfigResponse> config(@Path("version") String version, @Path("platform") String platform, @Path("partner") String partner);

    }
}
