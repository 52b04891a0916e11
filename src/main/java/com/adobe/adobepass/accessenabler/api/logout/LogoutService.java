/*
 * Logs the user out of the current MVPD and then clears local storage. doLogout waits for
 * requestor setup and picks a redirect. When a stored MVPD has a valid token, it builds a
 * parameter map for the service provider logout endpoint. TempPass MVPDs are posted directly by
 * executeTempPassLogout, while all other cases go through executeLogout, which uses the Amazon
 * service, Chrome Custom Tabs or the delegate. dispatchLogoutStatus sends the logged-out
 * notifications on the paths that report one.
 */
package com.adobe.adobepass.accessenabler.api.logout;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.LegacyStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.AuthenticationToken;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class LogoutService {
    private static final String LOG_TAG = LogoutService.class.getName();

    /**
     * Lazily created by getInstance; the method is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private static LogoutService instance = null;

    public static synchronized LogoutService getInstance() {
        if (instance == null) {
            instance = new LogoutService();
        }
        return instance;
    }

    public void doLogout() {
        // Wait until the initial requestor setup is complete.
        AccessEnablerContext.getAccessEnablerContext().waitRequestorSetup.block();

        // Checked only after setup has finished, so an invalid configuration reaches the caller as
        // an unchecked exception, and storage is not cleared.
        if (!AccessEnablerContext.getAccessEnablerContext().getConfiguration().getIsValid()) {
            throw new RuntimeException("The requestor is not configured.");
        }

        LogInstrumentation.d(LOG_TAG, "Performing logout()");

        String redirectLocation;
        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
            redirectLocation = "adobepass://android.app";
        } else {
            redirectLocation = "adobepass://" + AccessEnablerContext.getAccessEnablerSecurityService().getRedirectUri() + "/logout";
        }

        String currentMvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();
        // Without a stored MVPD, or with a missing or invalid token, no parameters are built and
        // executeLogout receives only the bare redirect.
        if (currentMvpdId != null) {
            AuthenticationToken authenticationToken = AccessEnablerContext.getAccessEnablerStorageManager().getAuthenticationToken(true);

            if ((authenticationToken == null) || (!authenticationToken.isValid())) {
                executeLogout(redirectLocation);
            } else {
                String fullLogoutUrl = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl()
                                       + "/adobe-services/logout";

                Map<String, String> applicationDataMap = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(true);
                // A null application data map also falls back to the bare redirect in the else
                // branch.
                if (applicationDataMap != null) {
                    applicationDataMap.put("mso_id", currentMvpdId);
                    applicationDataMap.put("requestor_id", AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId());

                    // Each value is URL-encoded before it goes into the map, and values absent
                    // from the token are left out; name_id and pi both carry the SAML name id.
                    // UTF-8 is a standard charset, so the catch exists only because URLEncoder
                    // declares the checked exception.
                    try {
                        if (authenticationToken.getSamlNameId() != null) {
                            applicationDataMap.put("name_id", URLEncoder.encode(authenticationToken.getSamlNameId(), "UTF-8"));
                            applicationDataMap.put("pi", URLEncoder.encode(authenticationToken.getSamlNameId(), "UTF-8"));
                        }
                        if (authenticationToken.getSessionIndex() != null) {
                            applicationDataMap.put("session_index", URLEncoder.encode(authenticationToken.getSessionIndex(), "UTF-8"));
                        }
                        if (authenticationToken.getTransientPartOfGuid() != null) {
                            applicationDataMap.put("p1", URLEncoder.encode(authenticationToken.getTransientPartOfGuid(), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        LogInstrumentation.e(LOG_TAG, e.getMessage());
                    }

                    if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
                        applicationDataMap.put("client_type", "firetv");
                    }
                    else
                    {
                        applicationDataMap.put("client_type", "android");
                    }
                    applicationDataMap.put("client_version", "3.7.3");

                    // A null Mvpd is handled like a provider without TempPass.
                    Mvpd mvpd = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getMvpd(currentMvpdId);

                    // For TempPass, redirect_url points at the service provider URL and the map is
                    // posted straight to the server, with no browser involved.
                    if ((mvpd != null) && mvpd.isTempPass()) {
                        applicationDataMap.put("redirect_url", AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl());
                        executeTempPassLogout(applicationDataMap);

                    } else {

                        // Other providers get the app redirect, and the whole map becomes the
                        // query of the logout URL handed to executeLogout.
                        applicationDataMap.put("redirect_url", redirectLocation);
                        executeLogout(Utils.buildUrl(fullLogoutUrl, applicationDataMap));
                    }
                } else {
                    executeLogout(redirectLocation);
                }
            }
        } else {
            executeLogout(redirectLocation);
        }

        // Reached on every path once logout has started. executeLogout has already read the
        // current MVPD id before this clears it, and an enqueued TempPass request may still be in
        // flight at this point.
        AccessEnablerContext.getAccessEnablerStorageManager().logoutStorage();
    }

    /**
     * Picks the logout channel: the Amazon service when its companion app is present, Chrome
     * Custom Tabs when available, otherwise the delegate. Only the Chrome path dispatches status
     * here, immediately and whatever the browser does; the Amazon path reports from its own
     * success callback.
     */
    private void executeLogout(String redirectLocation) {


        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
            if (AccessEnablerContext.getAmazonAuthenticationService().canPerformAuthentication()) {
                AccessEnablerContext.getAmazonAuthenticationService().doLogout(redirectLocation);
            }
        } else if (AccessEnablerContext.isChromeCustomTabsAvailable) {

            // With no stored MVPD the browser step is skipped, but the logged-out status is still
            // sent.
            if (AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId() != null) {
                AccessEnablerContext.getAndroidAuthenticationService().doLogout(redirectLocation);
            }

            dispatchLogoutStatus();
        } else {
            AccessEnabler.getDelegate().navigateToUrl(redirectLocation);
        }

    }

    /**
     * Builds a Retrofit client on the service provider URL and posts the map as query parameters;
     * enqueue returns at once and the callback runs later.
     */
    private void executeTempPassLogout(Map<String, String> dataMap) {
        LogoutServiceAPI logoutServiceAPI = NetworkRetrofit.getRetrofitClient(AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl())
                                            .create(LogoutServiceAPI.class);

        Call<String> call = logoutServiceAPI.temppasslogout(dataMap);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogInstrumentation.e(LOG_TAG, "Logout endpoint failed because of: ", t);
                dispatchLogoutStatus();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The status code only chooses the log level: for example, 302 logs at debug and
                // 500 as an error. Both cases, like a network failure, end in the same logged-out
                // dispatch.
                if (response.raw().code() < 400) {
                    LogInstrumentation.d(LOG_TAG, "Logout endpoint responded with status: " + response.raw().code());
                } else {
                    LogInstrumentation.e(LOG_TAG, "Logout endpoint responded with status: " + response.raw().code());
                }
                dispatchLogoutStatus();
            }
        });
    }

    /**
     * Sends the logged-out state to the delegate, to legacy tracking and to advanced status
     * listeners; these are the same three calls AmazonAuthNService.doLogout makes on success.
     */
    private void dispatchLogoutStatus() {

        AccessEnabler.getDelegate().setAuthenticationStatus(0, "Logout");
        LegacyStatusDispatcher.sendTrackingData(
                new Event(3, "User Not Authenticated Error", null), false, null);
        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.N000);
    }

    /**
     * Does nothing unless Chrome Custom Tabs are available.
     */
    public void completeLogout() {
        if (AccessEnablerContext.isChromeCustomTabsAvailable) {
            AccessEnablerContext.getAndroidAuthenticationService().completeLogout();
        }
    }

}
