package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.net.Uri;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.LegacyStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.api.utils.AuthNCallback;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

@Instrumented
public class AmazonAuthNService {
    /**
     * Lazily created by the synchronized getInstance.
     */
    private static AmazonAuthNService instance = null;

    final String LOG_TAG = AmazonAuthNService.class.getName();

    public static synchronized AmazonAuthNService getInstance() {
        if (instance == null) {
            instance = new AmazonAuthNService();
        }

        return instance;
    }

    /**
     * Returns true unconditionally, so callers that check it always go ahead.
     */
    public boolean canPerformAuthentication() {
        return true;
    }

    /**
     * The stored MVPD id must resolve to a configured Mvpd, because its TempPass flag is read
     * without a null check.
     */
    public void doAuthentication(String url) {
        String currentMvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();
        Mvpd mvpd = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getMvpd(currentMvpdId);
        boolean isTempPassImpl = mvpd.isTempPass();

        LogInstrumentation.d(LOG_TAG, "Performing Amazon authentication: " + currentMvpdId + ", " + isTempPassImpl);

        Uri uri = Uri.parse(url);
        Uri redirectLocation = Uri.parse("adobepass://android.app");

        AuthNCallback authNCallback = new AuthNCallback() {

            @Override
            public void onSuccess() {
                LogInstrumentation.d(LOG_TAG, "Amazon login complete");

                LogInstrumentation.d(LOG_TAG, "Creating thread for fetching authentication token");
                // The token fetch runs on a new single-thread executor rather than in the browser
                // callback. The task's Boolean result is never read, so an exception from
                // doGetAuthenticationToken stays inside the FutureTask.
                FutureTask<Boolean> futureTask = new FutureTask<>(() -> {
                    UserProfileService.getInstance().doGetAuthenticationToken();
                    return Boolean.TRUE;
                });
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(futureTask);
            }

            // Cancel and connection failure both clear the selected provider and fetch no token.
            @Override
            public void onCancelled(boolean isAuthnSuccessful) {
                LogInstrumentation.d(LOG_TAG, "On Canceled");
                AccessEnabler.getCurrentInstance().setSelectedProvider(null);
            }

            @Override
            public void onConnectionFailed() {
                LogInstrumentation.d(LOG_TAG, "On Failed");
                AccessEnabler.getCurrentInstance().setSelectedProvider(null);
            }

        };

        AccessEnablerContext.getAuthBrowserAFTV().load(uri, redirectLocation, isTempPassImpl, authNCallback);
    }

    /**
     * Does nothing when no MVPD is stored. LogoutService calls this before it clears storage, so
     * the id is still present then.
     */
    public void doLogout(String redirectLocation) {

        String currentMvpdId = AccessEnablerContext.getAccessEnablerStorageManager().getCurrentMvpdId();

        if (currentMvpdId != null) {
            AuthNCallback authNCallback = new AuthNCallback() {

                // Only success sends logged-out notifications; cancel and connection failure just
                // log, so those paths send no status.
                @Override
                public void onSuccess() {
                    LogInstrumentation.d(LOG_TAG, "Amazon logout complete");
                    AccessEnabler.getDelegate().setAuthenticationStatus(0, "Logout");
                    LegacyStatusDispatcher.sendTrackingData(new Event(3,
                                                                                         "User Not Authenticated Error",
                                                                                         null),
                                                                           false,
                                                                           null);
                    AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.N000);
                }

                @Override
                public void onCancelled(boolean isAuthnSuccessful) {
                    LogInstrumentation.d(LOG_TAG, "On Canceled");

                }

                @Override
                public void onConnectionFailed() {
                    LogInstrumentation.d(LOG_TAG, "On Failed");
                }

            };

            // The redirectLocation argument is the page to load, and the fixed app scheme is
            // passed as the redirect; the TempPass flag is always false for logout.
            Uri uri = Uri.parse(redirectLocation);
            Uri redirectLocationUri = Uri.parse("adobepass://android.app");

            AccessEnablerContext.getAuthBrowserAFTV().load(uri, redirectLocationUri, false, authNCallback);

        }
    }

}
