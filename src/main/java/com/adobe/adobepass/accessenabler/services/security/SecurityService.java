/*
 * Registers this client application with the authentication service and obtains client-credentials
 * access tokens for other services such as the regcode request. registerApplication must run
 * first: it stores the device info that getAccessCode checks. It also loads the client id and
 * secret from storage under the software statement, or registers anew over the network.
 * getAccessCode then returns a stored token while it is valid, or exchanges the client credentials
 * for a new one and saves it through the storage manager. Each network call runs as a FutureTask
 * on a cached thread pool while the calling thread blocks on its result, and failures surface as
 * R400 or R401 advanced-status dispatches and null returns.
 */
package com.adobe.adobepass.accessenabler.services.security;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.OauthError;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Client registration and access token handling for the authentication service.
 *
 */
@Instrumented
public class SecurityService {

    private final static String LOG_TAG = SecurityService.class.getName();

    private static final String NETWORK_ERROR = "{\"error\":\"network error\"}";

    private static final String O_BASE = "o";
    private static final String O_CLIENT = "client";
    private static final String O_REGISTER = "register";
    private static final String O_TOKEN = "token";

    private static final String GRANT_TYPE_REFRESH = "refresh";
    private static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    private static final String GRANT_TYPE_CREDENTIALS = "client_credentials";

    /**
     * Request field names: the token request sends client_id, client_secret and grant_type, and
     * registration sends software_statement and redirect_uri.
     */
    private static final String CODE_SOFTWARE_STATEMENT = "software_statement";
    private static final String CODE_REDIRECT_URI = "redirect_uri";
    private static final String CODE_GRANT_TYPE = "grant_type";
    private static final String CODE_CLIENT_ID = "client_id";
    private static final String CODE_CLIENT_SECRET = "client_secret";
    private static final String CODE_PLATFORM = "platform";
    private static final String CODE_DEVICE_ID = "platform_device_id";
    private static final String CODE_VERSION = "platform_version";

    private String softwareStatement;
    private String redirectUri;
    /**
     * Used when the constructor receives a null base URL.
     */
    private String baseURL = "sp.auth.adobe.com";

    /**
     * Holds the client id and secret from storage or registration. It is set to null when the
     * token endpoint rejects the client, which forces re-registration on the next getAccessCode
     * pass.
     */
    private PassApplication clientapp = null;
    private AccessCode accessToken = null;
    /**
     * Set only by registerApplication; while it is null, getAccessCode returns null at once.
     */
    private String deviceInfo = null;

    // Number of retries before giving up with an error
    private int MAX_RETRY = 3;

    /**
     * Runs the blocking token and registration requests off the calling thread, though the caller
     * still waits on each task's get().
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     *
     * @param baseUrl base url
     * @param stmt software statement
     * @param redirectUri redirect uri
     */
    public SecurityService(String baseUrl, String stmt, String redirectUri) {
        this.softwareStatement = stmt;
        this.redirectUri = redirectUri;

        if (baseUrl != null) {
            this.baseURL = baseUrl;
        }

        // The software statement must decode as a JWT; otherwise construction fails with
        // IllegalArgumentException.
        if (Utils.decodeJWT(stmt) == null) {
            throw new IllegalArgumentException("Invalid Software Statement");
        }
    }

    /**
     * Set device info.
     *
     * @param devInfo device info sent on application registration
     */
    private void setDeviceInfo(String devInfo) {
        this.deviceInfo = devInfo;
    }

    /**
     * Return previously fetched access code.  If none has been fetched, then it will go to the
     * network to fetch a new one.
     * @return the access token, or null on failure
     */
    public String getAccessCode() {
        // Make this call up to MAX_RETRY times
        int retry = MAX_RETRY;

        // This local shadows the accessToken field, so the stored copy is what decides whether a
        // token is reused.
        AccessCode accessToken = AccessEnablerContext.getAccessEnablerStorageManager().getAccessToken();

        // Up to three passes. Each pass that neither returns nor exits early counts down one,
        // whether the token request failed, returned an invalid token or threw.
        while (retry > 0) {
            if (deviceInfo == null) {
                LogInstrumentation.d(LOG_TAG, "Cannot get access token, invalid deviceInfo");
                return null;
            }
            // Re-registers after a previous pass cleared clientapp because the token endpoint
            // reported invalid_client or unauthorized_client.
            if (clientapp == null) {
                registerApplication(deviceInfo);
            }
            if (clientapp == null) {
                LogInstrumentation.d(LOG_TAG, "Cannot get access token, application registration flow failed");
                return null;
            }

            // A stored token is reused only when isValid() holds; a null or invalid one triggers a
            // client-credentials request.
            if (accessToken == null || !accessToken.isValid()) {
                FutureTask<AccessCode> futureTask =
                        new FutureTask<>(new Callable<AccessCode>() {
                            @Override
                            public AccessCode call() throws IOException {
                                SecurityServiceAPI oauthService = NetworkRetrofit.getRetrofitClient(baseURL)
                                        .b(SecurityServiceAPI.class);

                                Map<String, String> headers = new HashMap<>();
                                headers.put("Content-Type", "application/x-www-form-urlencoded");
                                headers.put("AP-SDK-Identifier", "android/3.7.3");

                                Map<String, String> fields = new HashMap<>();
                                fields.put(CODE_CLIENT_ID, clientapp.getClient_id());
                                fields.put(CODE_CLIENT_SECRET, clientapp.getClient_secret());
                                fields.put(CODE_GRANT_TYPE, GRANT_TYPE_CREDENTIALS);

                                Call<AccessCode> call = oauthService.token(headers, fields);
                                Response<AccessCode> resp = call.execute();

                                // On success the body is saved to storage before it is returned,
                                // so later calls take the reuse branch below.
                                if (resp != null && resp.raw().isSuccessful()) {
                                    LogInstrumentation.d(LOG_TAG, "Successfully fetched access token from server");
                                    AccessCode code = resp.body();
                                    AccessEnablerContext.getAccessEnablerStorageManager().setAccessToken(code);
                                    return code;
                                } else if (resp == null) {
                                    LogInstrumentation.d(LOG_TAG, "Access token response from server is null");
                                } else {
                                    LogInstrumentation.d(LOG_TAG, "Error access token response from server");
                                    // The error body is parsed as an OAuth error. Any error other
                                    // than the two client errors leaves clientapp intact, so the
                                    // next pass retries with the same credentials.
                                    OauthError error = OauthError.getContent(resp.errorBody().string());
                                    if (error != null) {
                                        LogInstrumentation.d(LOG_TAG, "Error: " + error.getError());
                                        switch (error.getError()) {
                                            // The server no longer accepts these credentials, so
                                            // the cached client info is dropped from storage and
                                            // clientapp is cleared. Example: pass one fails with
                                            // invalid_client, pass two re-registers and requests a
                                            // token with the new credentials, and pass three
                                            // remains as a spare.
                                            case "invalid_client":
                                            case "unauthorized_client":
                                                if (clientapp != null) {
                                                    AccessEnablerContext.getAccessEnablerStorageManager()
                                                            .removeClientInfo(softwareStatement);
                                                }
                                                clientapp = null;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                return null;
                            }
                        });

                try {
                    executorService.execute(futureTask);
                    // Blocks until the request finishes. An IOException from the request surfaces
                    // here as ExecutionException and is only logged, leaving the pass to count
                    // down.
                    accessToken = futureTask.get();
                    if (accessToken != null && accessToken.isValid()) {
                        LogInstrumentation.d(LOG_TAG, "Access token fetched from server");
                        return accessToken.getAccess_token();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that InterruptedException cleared, so callers
                    // can still see it.
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } else {
                LogInstrumentation.d(LOG_TAG, "Using access token from storage");
                return accessToken.getAccess_token();
            }
            retry--;
        }
        // Reached after three failed passes; R401 is dispatched and the caller gets null.
        LogInstrumentation.d(LOG_TAG, "Failed to fetch access token from server after " + MAX_RETRY + " retries");
        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R401);
        return null;
    }

    /**
     * Get the redirect uri.
     *
     * @return the redirect uri
     */
    public String getRedirectUri() {
        return this.redirectUri;
    }


    /**
     * Call to invalidate the access token if bad status code is returned from Reggie.
     */
    public void invalidateAccessCode() {
        // RegCodeService calls this after an HTTP 401 and then calls getAccessCode to request a
        // replacement.
        accessToken = null;
        AccessEnablerContext.getAccessEnablerStorageManager().removeAccessToken();
    }

    /**
     * Register client application.
     *
     * @param dev_info device info sent in the registration request
     */
    public void registerApplication(final String dev_info) {
        setDeviceInfo(dev_info);
        // Client info is cached per software statement; a stored entry ends registration here
        // without any network call.
        clientapp = AccessEnablerContext.getAccessEnablerStorageManager().getClientInfo(softwareStatement);

        if (clientapp != null) {
            return;
        }

        FutureTask<PassApplication> futureTask =
                new FutureTask<>(new Callable<PassApplication>() {
                    @Override
                    public PassApplication call() throws IOException {
                        SecurityServiceAPI oauthService = NetworkRetrofit.getRetrofitClient(baseURL)
                                .b(SecurityServiceAPI.class);

                        Map<String, String> headers = new HashMap<>();
                        // Device info travels as the X-Device-Info header, not in the body.
                        headers.put("X-Device-Info", dev_info);
                        headers.put("User-Agent", IndividualizationService.USER_AGENT);
                        headers.put("Content-Type", "application/json");
                        headers.put("AP-SDK-Identifier", "android/3.7.3");

                        Map<String, String> body = new HashMap<>();
                        body.put(CODE_SOFTWARE_STATEMENT, softwareStatement);
                        if (redirectUri != null) {
                            body.put(CODE_REDIRECT_URI, "adobepass://" + redirectUri);
                        }

                        Call<PassApplication> call = oauthService.register(headers, body);
                        Response<PassApplication> resp = call.execute();

                        // Returns the body on success. Every other outcome dispatches R400 and
                        // returns null, leaving clientapp null so that getAccessCode gives up.
                        if (resp != null && resp.raw().isSuccessful()) {
                            LogInstrumentation.d(LOG_TAG, "Successfully fetched application registration client_id and client_secret from server");
                            return resp.body();
                        } else if (resp == null) {
                            LogInstrumentation.d(LOG_TAG, "Application registration response from server is null");
                        } else {
                            LogInstrumentation.d(LOG_TAG, "Error application registration response from server");
                            OauthError error = OauthError.getContent(resp.errorBody().string());
                            if (error != null) {
                                LogInstrumentation.d(LOG_TAG, "Error : " + error.getError());
                            }
                        }
                        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                        return null;
                    }
                });

        try {
            executorService.execute(futureTask);
            // Only a non-null registration is written to storage, keyed by the software statement,
            // so a failure is retried on the next call.
            clientapp = futureTask.get();
            if (clientapp != null) {
                AccessEnablerContext.getAccessEnablerStorageManager()
                        .setClientInfo(softwareStatement, clientapp);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
            AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
        }
    }
}
