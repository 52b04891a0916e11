/*
 * Manages a temporary-pass access token against two configured HTTP services: one returns a token,
 * the other resets the pass for this device. The constructor validates the config, hashes the
 * device id and builds an OkHttp client that answers authentication with Basic credentials.
 * fetchTokenAndReset stores the fetched token in currentToken and, unless told only to fetch,
 * chains into resetToken, which needs that token for its Bearer header. Results reach the caller
 * only through the optional AdobeTempPassResetCallback, on OkHttp's callback thread.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

@Instrumented
public class AdobeTempPassManager {
    private static final String AUTHORIZATION = "Authorization";
    private static final String QUERY_PARAM_DEVICE_NAME = "device_id";
    private static final String QUERY_PARAM_MVPD_ID = "mvpd_id";
    private static final String QUERY_PARAM_REQUESTER_ID = "requestor_id";
    private static final String TAG = LogUtils.makeLogTag(AdobeTempPassManager.class);
    private final JsonAdapter<AdobeToken> adobeTokenAdapter;
    private final ConfigResponse.ConfigAdobeTemPass adobeTemPassConfig;
    /**
     * Holds the last token parsed by fetchTokenAndReset. It is null until a fetch succeeds, and
     * resetToken does nothing while it is null. It is written from the asynchronous callback, so
     * getToken may still see null right after fetchTokenAndReset returns.
     */
    private AdobeToken currentToken;
    /**
     * SHA-256 hash of the device's ANDROID_ID. It is sent as the device_id query parameter and
     * appears in the reset log lines.
     */
    private final String deviceId;
    private final OkHttpClient httpClient;

    /**
     * Throws IllegalArgumentException before any field is set if the config, or any of its five
     * required strings, is missing or empty. requestorId and secretKey only feed the Basic
     * credentials; the requestor_id query parameter comes from the config instead.
     */
    public AdobeTempPassManager(Watchespn watchespn, String requestorId, String secretKey) throws IllegalArgumentException {
        ConfigResponse configResponse = watchespn.configResponse();
        validateConfigResponse(configResponse);
        this.adobeTemPassConfig = configResponse.adobetemppass;
        this.deviceId = AdobeTempPassUtils.getDeviceId(watchespn.application());
        this.adobeTokenAdapter = watchespn.moshi().adapter(AdobeToken.class);
        this.httpClient = createAuthenticatedClient(requestorId, secretKey);
    }

    /**
     * Appends device_id, mvpd_id and requestor_id to resetServiceUrl. A true flag selects
     * mvpdIdSecondary; false selects mvpdIdPrimary.
     */
    private String createResetTokenUrl(boolean shouldUseSecondaryMvpdId) {
        HttpUrl.Builder urlBuilder = HttpUrl.m(this.adobeTemPassConfig.resetServiceUrl).newBuilder();
        urlBuilder.d(QUERY_PARAM_DEVICE_NAME, this.deviceId);
        urlBuilder.d(QUERY_PARAM_MVPD_ID, getMvpd(this.adobeTemPassConfig, shouldUseSecondaryMvpdId));
        urlBuilder.d(QUERY_PARAM_REQUESTER_ID, this.adobeTemPassConfig.requestorId);
        return urlBuilder.toString();
    }

    private OkHttpClient createAuthenticatedClient(final String consumerKey, final String consumerSecretKey) {
        // Under the okhttp3 Authenticator contract, the request returned here is retried. This one
        // always returns a copy of the failed request carrying a Basic credential built from the
        // consumer key and secret.
        return new OkHttpClient.Builder().b(new Authenticator() { // from class: com.solrotix.watchespn.sdk.AdobeTempPassManager.1
            @Override // okhttp3.Authenticator
            public Request authenticate(Route route, Response response) throws IOException {
                String credential = Credentials.basic(consumerKey, consumerSecretKey);
                Request.Builder newBuilder = response.request().newBuilder().n("Authorization", credential);
                return !(newBuilder instanceof Request.Builder) ? newBuilder.build() : OkHttp3Instrumentation.build(newBuilder);
            }
        }).build();
    }

    private String getMvpd(ConfigResponse.ConfigAdobeTemPass adobeTemPassConfig, boolean shouldUseSecondaryMvpdId) {
        return shouldUseSecondaryMvpdId ? adobeTemPassConfig.mvpdIdSecondary : adobeTemPassConfig.mvpdIdPrimary;
    }

    private void validateConfigResponse(ConfigResponse response) {
        // All five strings are required because later code reads them without checks. requestorId
        // and both mvpd ids go into the reset URL, and the two service URLs are request targets.
        if (response == null || response.adobetemppass == null || TextUtils.isEmpty(response.adobetemppass.requestorId) || TextUtils.isEmpty(response.adobetemppass.mvpdIdPrimary) || TextUtils.isEmpty(response.adobetemppass.mvpdIdSecondary) || TextUtils.isEmpty(response.adobetemppass.resetServiceUrl) || TextUtils.isEmpty(response.adobetemppass.authTokenServiceUrl)) {
            throw new IllegalArgumentException("ConfigAdobeTemPass Is Invalid");
        }
    }

    /**
     * When shouldOnlyFetchToken is true, the token is stored with no success callback.
     * isTempPassSecondary only selects the mvpd for the chained resetToken call.
     */
    public void fetchTokenAndReset(final AdobeTempPassResetCallback adobeTempPassResetCallback, final boolean shouldOnlyFetchToken, final boolean isTempPassSecondary) {
        Request.Builder builder = new Request.Builder().z(this.adobeTemPassConfig.authTokenServiceUrl);
        Request request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
        OkHttpClient okHttpClient = this.httpClient;
        Call newCall = !(okHttpClient instanceof OkHttpClient) ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request);
        newCall.enqueue(new okhttp3.Callback() { // from class: com.solrotix.watchespn.sdk.AdobeTempPassManager.2
            @Override // okhttp3.Callback
            public void onFailure(Call call, IOException e) {
                LogUtils.LOGE(AdobeTempPassManager.TAG, "Error Fetching Adobe TempPass Token", e);
                AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                if (callback != null) {
                    callback.onAdobeAccessTokenRequestError();
                }
                call.cancel();
            }

            @Override // okhttp3.Callback
            public void onResponse(Call call, Response response) throws IOException {
                // Any response for which d0 is false is reported as a token request error, and its
                // body is left unread.
                if (!response.d0()) {
                    AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                    if (callback != null) {
                        callback.onAdobeAccessTokenRequestError();
                        return;
                    }
                    return;
                }
                // Overwrites any earlier token even when parsing yields null, so a later getToken
                // or resetToken sees that null.
                AdobeTempPassManager.this.currentToken = (AdobeToken) AdobeTempPassManager.this.adobeTokenAdapter.fromJson(response.body().string());
                LogUtils.LOGD(AdobeTempPassManager.TAG, "Adobe TempPass Token Received");
                // Fetch-only mode returns before the null check, so a body that parses to null
                // reports neither success nor error.
                if (shouldOnlyFetchToken) {
                    return;
                }
                if (AdobeTempPassManager.this.currentToken != null) {
                    AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                    if (callback != null) {
                        callback.onAdobeAccessTokenReceived(AdobeTempPassManager.this.currentToken);
                    }
                    // The received callback fires before the reset is enqueued, so the caller sees
                    // the token before any reset result.
                    AdobeTempPassManager.this.resetToken(adobeTempPassResetCallback, isTempPassSecondary);
                    return;
                }
                AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                if (callback != null) {
                    callback.onAdobeAccessTokenRequestError();
                }
            }
        });
    }

    public AdobeToken getToken() {
        if (this.currentToken == null) {
            LogUtils.LOGD(TAG, "Adobe TempPass Token Not Set");
        }
        return this.currentToken;
    }

    /**
     * Without a stored token this only logs and returns, with no callback, so a caller waiting on
     * onTemPassReset or onTemPassResetError hears nothing.
     */
    public void resetToken(final AdobeTempPassResetCallback adobeTempPassResetCallback, boolean shouldUseSecondaryMvpdId) {
        if (this.currentToken == null) {
            LogUtils.LOGD(TAG, "Adobe TempPass Token Not Available to be Reset");
            return;
        }
        // Sends the stored token's accessToken as a Bearer value. The URL carries the mvpd chosen
        // by shouldUseSecondaryMvpdId.
        Request.Builder builder = new Request.Builder().z(createResetTokenUrl(shouldUseSecondaryMvpdId)).n("Authorization", "Bearer " + this.currentToken.accessToken).d();
        Request request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
        OkHttpClient okHttpClient = this.httpClient;
        Call newCall = !(okHttpClient instanceof OkHttpClient) ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request);
        newCall.enqueue(new okhttp3.Callback() { // from class: com.solrotix.watchespn.sdk.AdobeTempPassManager.3
            @Override // okhttp3.Callback
            public void onFailure(Call call, IOException e) {
                LogUtils.LOGE(AdobeTempPassManager.TAG, "Error Resetting Adobe TempPass Token", e);
                AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                if (callback != null) {
                    callback.onTemPassResetError();
                }
                call.cancel();
            }

            @Override // okhttp3.Callback
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 204 counts as a reset. Any other code, for example 200 or 404, gives
                // wasReset false and an error log showing that code.
                boolean wasReset = response.code() == 204;
                AdobeTempPassResetCallback callback = adobeTempPassResetCallback;
                if (callback != null) {
                    callback.onTemPassReset(wasReset);
                }
                if (wasReset) {
                    LogUtils.LOGD(AdobeTempPassManager.TAG, "Adobe TempPass Token Reset [deviceId=" + AdobeTempPassManager.this.deviceId + "]");
                    return;
                }
                LogUtils.LOGE(AdobeTempPassManager.TAG, "Adobe TempPass Token Reset Failed [responseCode=" + response.code() + ", deviceId=" + AdobeTempPassManager.this.deviceId + "]");
            }
        });
    }
}
