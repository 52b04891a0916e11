/*
 * Performs setRequestor. It stores the service-provider URLs, clears cached metadata and status,
 * then starts a configuration request for every URL. It then blocks the calling thread until the
 * first callback sets a shared ready flag. If a configuration was stored by then, it imports
 * storage, registers the application, may start passive authentication, reports completion 1 to
 * the delegate and opens the waitRequestorSetup gate for other threads. The wait ends only when a
 * callback runs on a thread other than the one calling doSetRequestor.
 */
package com.adobe.adobepass.accessenabler.api.configuration;

import android.os.Bundle;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AccessEnablerCallback;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.utils.amazon.PlatformSSOService;
import com.adobe.adobepass.accessenabler.models.PassConfiguration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains the logic to perform the setRequestor() call
 */
@Instrumented
public class ConfigurationService {
    private static final String LOG_TAG = ConfigurationService.class.getName();
    private static ConfigurationService instance;

    /**
     * Allows thread to halt and wait for configuration data to be returned
     */
    private AtomicBoolean configurationReady = new AtomicBoolean(false);

    public static synchronized ConfigurationService getInstance() {
        if (instance == null) {
            instance = new ConfigurationService();
        }
        return instance;
    }

    /**
     * Performs setRequestor() operation
     * @param args - bundle holding the requestor id and the optional SP URL list
     */
    public void doSetRequestor(Bundle args){
        LogInstrumentation.d(LOG_TAG, "Performing setRequestor() call");

        //Get the parameters SP URL array list
        String requestor = args.getString("requestor_id");
        // sp_urls is optional; without it, a list holding a single default host is used.
        ArrayList<String> spUrls = args.getStringArrayList("sp_urls");

        //Set SP URLs
        if (spUrls != null) {
            AccessEnablerContext.setSpUrls(spUrls);
        } else {
            ArrayList<String> adobepassSps =
                new ArrayList<>(Collections.singletonList("sp.auth.adobe.com"));
            AccessEnablerContext.setSpUrls(adobepassSps);
        }

        //Validate parameters
        if (requestor == null || AccessEnablerContext.getSpUrls() == null || AccessEnablerContext.getSpUrls().size() == 0) {
            throw new RuntimeException("The requestor or service provider URL is not configured");
        }

        //Reset cached data
        synchronized (AccessEnablerContext.getAccessEnablerContext().metadataCacheLock) {
            AccessEnablerContext.getAccessEnablerContext().setMetadataCache(null);
        }
        AccessEnablerContext.getAccessEnablerContext().setGenericAuthNData(null);

        AccessEnablerContext.getAccessEnablerContext().resetStatusBeforeSetRequestor();

        final AtomicBoolean ready = new AtomicBoolean(false);
        configurationReady = ready;

        // One request is started for each URL while holding the list's monitor, and all of them
        // start before the wait below.
        synchronized (AccessEnablerContext.getSpUrls()) {
            for (final String spUrl : AccessEnablerContext.getSpUrls()) {
                new Configuration(spUrl,requestor, new AccessEnablerCallback<Bundle>() {
                    @Override
                    public void onResponse(Bundle payload) {
                        final PassConfiguration configuration =
                            (PassConfiguration) payload.getSerializable("Configuration");

                        if (configuration != null) {
                            LogInstrumentation.d(LOG_TAG,
                                "Configuration successfully received from: " + spUrl);

                            //Report CFG100 if client time is not in sync with the server
                            final long current = new Date().getTime();
                            final long serverTime = configuration.getServerTime();
                            if (serverTime > 0) {
                                final long diff = current - serverTime;
                                if (diff > 59000 || diff < -59000) {
                                    AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.CFG100);
                                }
                            }

                            //Store configuration data
                            AccessEnablerContext.getAccessEnablerContext().setConfiguration(configuration);
                            AccessEnablerContext.getAccessEnablerContext().setIsConfigDataReceived(true);
                            AccessEnablerContext.getAccessEnablerStorageManager().setCurrentRequestor
                                (configuration.getRequestor());
                        } else {
                            // A success response without a configuration reports completion 0 at
                            // once but still ends the wait.
                            LogInstrumentation.d(LOG_TAG, "Performing setRequestor() completion status: 0");
                            AccessEnabler.getDelegate().setRequestorComplete(0);
                        }
                        // The first callback to finish, success or not, ends the wait; later
                        // callbacks set a flag that is already true.
                        ready.set(true);
                    }

                    @Override
                    public void onFailure(Bundle error) {
                        AccessEnabler.getDelegate().setRequestorComplete(0);
                        ready.set(true);
                    }
                });
            }
        }

        // Wait until a configuration callback has completed
        while (!ready.get()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Clears the field's flag; the local ready flag stays true.
        configurationReady.set(false);

        //Once the configuration data is received
        if (AccessEnablerContext.getAccessEnablerContext().getIsConfigDataReceived()) {
            //Import up-to-date serialized data from storage
            AccessEnablerContext.getAccessEnablerStorageManager().importStorage();

            //Perform registration
            AccessEnablerContext.getAccessEnablerSecurityService()
                .registerApplication(AccessEnabler.getOption("device_info"));

            // On setRequestor() completion check for the passive authentication, when Chrome Custom Tabs library
            // is accessible for the app
            if (AccessEnablerContext.isChromeCustomTabsAvailable &&
                AccessEnablerContext.getAndroidAuthenticationService().canPerformPassiveAuthentication()) {
                // N001 is dispatched before passive authentication starts, and only when custom
                // tabs are available and the service reports it can authenticate passively.
                AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.N001);
                AccessEnablerContext.getAndroidAuthenticationService().doPassiveAuthentication();
            }

            // Notify the caller of the setRequestor() completion
            AccessEnabler.getDelegate().setRequestorComplete(1);

            //Allow other threads to proceed
            AccessEnablerContext.getAccessEnablerContext().waitRequestorSetup.open();

            // When the companion app is present, a platform SSO token is requested for each URL,
            // after the gate has opened.
            if(AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
                synchronized (AccessEnablerContext.getSpUrls()) {
                    for (final String spUrl : AccessEnablerContext.getSpUrls()) {
                        PlatformSSOService.getInstance().getPlatformSSOToken(spUrl);
                    }
                }
            }
        }
    }
}
