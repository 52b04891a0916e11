/*
 * Fetches a requestor's configuration JSON from one service-provider URL and reports the result
 * through the given callback. The constructor itself starts the request. Retrofit's enqueue runs
 * it asynchronously and calls back later, so creating the object is its whole use. A 200 response
 * yields a Bundle holding the parsed configuration, stamped with the URL it came from. Other HTTP
 * codes and transport failures dispatch an advanced status and call onFailure with null.
 */
package com.adobe.adobepass.accessenabler.api.configuration;

import android.os.Bundle;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AccessEnablerCallback;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.PassConfiguration;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to hold configuration retrieval call
 */
class Configuration {
    private static final String LOG_TAG = Configuration.class.getName();

    /**
     * Configuration retrieval constructor
     *
     * @param spUrl     - a string representation of SP URL
     * @param requestor - a string representation of the current requestor
     * @param callback  - a callback to send the status of the call
     */
    public Configuration(final String spUrl, final String requestor,
                         final AccessEnablerCallback<Bundle> callback) {
        // A Retrofit client is obtained for each URL; the requestor fills the path of the
        // configuration endpoint.
        ConfigurationServiceAPI service =
            NetworkRetrofit.getRetrofitClient(spUrl).create(
                ConfigurationServiceAPI.class);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("AP-SDK-Identifier", "android/3.7.3");

        // Query parameters come from the connectivity layer's application data map, read with the
        // argument false.
        service.getConfiguration(
                requestor, headers, AccessEnablerContext.getAccessEnablerConnectivity()
                        .getApplicationDataMap(false))
            .enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) {
                    // Only exactly 200 counts as success; for example, 204 or 302 goes to the
                    // failure branch.
                    if (response.raw().code() == 200) {
                        Bundle status = new Bundle();
                        // A 200 response with a null body still calls onResponse, with an empty
                        // Bundle, so the caller must handle a missing "Configuration" entry.
                        if (response.body() != null) {
                            PassConfiguration payload = (PassConfiguration) response.body();
                            payload.setServiceProviderUrl(spUrl);
                            status.putSerializable("Configuration", payload);
                        }
                        callback.onResponse(status);
                    } else {
                        LogInstrumentation.w(LOG_TAG, "Configuration retrieval failed with HTTP status: " + response.raw().code());
                        // The HTTP code becomes part of the status id; for example, 503 dispatches
                        // CFG503.
                        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.CFG(response.raw().code()));
                        callback.onFailure(null);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // IOException, which Retrofit uses for network-level failures, dispatches
                    // SEC420; other throwables are only logged. In both cases the callback
                    // receives onFailure(null).
                    if (t instanceof IOException) {
                        LogInstrumentation.e(LOG_TAG, "Configuration retrieval failed because of network failure");
                        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.SEC420);
                    } else {
                        LogInstrumentation.e(LOG_TAG, "Configuration retrieval failed because of: ", t);
                    }
                    callback.onFailure(null);
                }
            });
    }
}
