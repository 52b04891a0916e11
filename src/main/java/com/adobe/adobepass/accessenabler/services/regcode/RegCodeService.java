/*
 * Obtains a registration code by POSTing the requestor id, the device id, the application data and
 * an access token to the regcode endpoint. The access token comes from the context's security
 * service. An HTTP 401 makes it invalidate that token and get another before the next try. On
 * success it returns the code string. Every failure path reports an authentication error to
 * UserProfileService and returns null, and running out of attempts also dispatches the REG500
 * advanced status.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.models.RegistrationCode;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementation class for registration code services.
 *
 */
@Instrumented
public class RegCodeService {

    private final static String LOG_TAG = RegCodeService.class.getName();

    /**
     * Created lazily by getInstance; the synchronized accessor keeps two threads from each
     * building one.
     */
    private static RegCodeService instance;

    /**
     * This is the total number of request attempts, not extra retries, so the loop below runs at
     * most twice.
     */
    private final int MAX_RETRY = 2;

    /**
     * Overwritten on every getRegistrationCode call and after a 401, so it holds only the last
     * token obtained by the shared instance.
     */
    String accessToken;

    /**
     * Get singleton instance of {@link RegCodeService}
     *
     * @return A singleton {@link RegCodeService}
     */
    public static synchronized RegCodeService getInstance() {
        if (instance == null) {
            instance = new RegCodeService();
        }

        return instance;
    }

    /**
     * Fetch the regcode from the server
     *
     * @return a String containing the regcode
     */
    public String getRegistrationCode() {
        // Without a token there is no request to send, so the failure is reported and null
        // returned before any network setup.
        accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();

        if (accessToken == null) {
            UserProfileService.getInstance().handleAuthenticationResult(0,
                    "error fetching access token", null, false);
            return null;
        }

        String accessEnablerBaseURL =
                AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl();
        String requestor = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId();
        RegCodeServiceAPI regcodeService = NetworkRetrofit.getRetrofitClient(accessEnablerBaseURL)
                .b(RegCodeServiceAPI.class);
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("AP-SDK-Identifier", "android/3.7.3");
        // User-Agent is only set when the individualization service has a non-empty value;
        // otherwise no User-Agent header is added here.
        if (IndividualizationService.USER_AGENT != null && !IndividualizationService.USER_AGENT.isEmpty()) {
            headers.put("User-Agent", IndividualizationService.USER_AGENT);
        }

        Map<String, String> qparams = new HashMap<>();
        qparams.put("deviceId", IndividualizationService.getInstance().getDeviceId());

        // The token goes into the form body alongside the application data fields, not into a
        // header.
        Map<String, String> pdata =
                AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
        pdata.put("access_token", accessToken);

        int retry = MAX_RETRY;
        // This is a post-decrement: with retry at 2 the test sees 2 and then 1, giving two
        // attempts. A 201 with no body, a null response or an IOException falls through to the
        // next attempt. Any status other than 201 or 401 sets retry to 0 and ends the loop.
        while (retry-- > 0) {
            Call<RegistrationCode> call = regcodeService.regcode(requestor, headers, qparams, pdata);
            try {
                Response<RegistrationCode> resp = call.execute();

                if (resp != null) {
                    int code = resp.raw().code();
                    switch(code) {
                        case HttpURLConnection.HTTP_CREATED:
                            RegistrationCode regcodeResp = resp.body();
                            if (regcodeResp != null) {
                                LogInstrumentation.d(LOG_TAG, "Fetched regcode from server: " + regcodeResp.getCode());
                                return regcodeResp.getCode();
                            } else {
                                LogInstrumentation.d(LOG_TAG, "Bad response from server for regcode: " + resp);
                            }
                            break;
                        // Example: attempt one gets a 401, the token is replaced and pdata
                        // rebuilt, and attempt two gets a 201 and returns the code. If attempt two
                        // also gets a 401, the token is still replaced, but the loop ends and the
                        // failure path below runs.
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            LogInstrumentation.d(LOG_TAG, "Invalid access token, will retry using another access token!");
                            AccessEnablerContext.getAccessEnablerSecurityService().invalidateAccessCode();
                            accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
                            if (accessToken == null) {
                                UserProfileService.getInstance().handleAuthenticationResult(0,
                                        "error fetching access token", null, false);
                                return null;
                            }
                            // Rebuilds the form fields so the next attempt carries the replacement
                            // token.
                            pdata = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
                            pdata.put("access_token", AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode());

                            break;
                        default:
                            LogInstrumentation.e(LOG_TAG, "Bad status code response from server while fetching regcode: " + code);
                            retry = 0;
                            break;
                    }
                }
            } catch (IOException ex) {
                LogInstrumentation.e(LOG_TAG, ex.toString());
            }
        }
        // Reached when attempts run out, when a status other than 201 or 401 ends the loop, or
        // when every attempt errored; each case ends with an authentication error plus REG500.
        LogInstrumentation.d(LOG_TAG, "Failed to fetch regcode from server after " + MAX_RETRY + " retries");
        UserProfileService.getInstance().handleAuthenticationResult(0,
                "error fetching registration code", null, false);

        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.REG500);
        return null;
    }
}
