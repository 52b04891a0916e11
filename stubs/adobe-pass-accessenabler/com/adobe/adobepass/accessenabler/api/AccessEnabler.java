// Stand-in for com.adobe.adobepass.accessenabler.api.AccessEnabler (Adobe Pass AccessEnabler SDK, not served):
// the pay-TV sign-in service. No Adobe Pass service is bundled, so this stand-in signs nobody in: it takes the
// requestor, then answers every authentication, authorization and metadata request through the delegate as
// "not authenticated" (status N000), so that every entitlement check stays in force. Like the SDK, it answers later,
// on the main thread, through the delegate set at that time.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;

import java.util.ArrayList;

public class AccessEnabler {
    public static final int ACCESS_ENABLER_STATUS_ERROR = 0;
    public static final int ACCESS_ENABLER_STATUS_SUCCESS = 1;
    public static final int USER_NOT_AUTHENTICATED = 0;

    private static IAccessEnablerDelegate delegate;
    private static AccessEnabler currentInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String requestorId;

    private AccessEnabler() {
    }

    public static final class Factory {
        private Factory() {
        }

        /** Makes the instance for this environment and keeps it as the current one. */
        public static AccessEnabler getInstance(Context context, String environmentUrl, String softwareStatement,
                String redirectUrl) {
            AccessEnabler instance = new AccessEnabler();
            currentInstance = instance;
            return instance;
        }

        /** The older form, without a redirect URL. */
        public static AccessEnabler getInstance(Context context, String environmentUrl, String softwareStatement)
                throws AccessEnablerException {
            return getInstance(context, environmentUrl, softwareStatement, null);
        }
    }

    public static AccessEnabler getCurrentInstance() {
        return currentInstance;
    }

    public static void setDelegate(IAccessEnablerDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static IAccessEnablerDelegate getDelegate() {
        return delegate;
    }

    /** Takes the requestor; there is nothing further to fetch, so it completes. */
    public void setRequestor(String requestorId, ArrayList<String> urls) {
        this.requestorId = requestorId;
        answer(d -> d.setRequestorComplete(ACCESS_ENABLER_STATUS_SUCCESS));
    }

    public void checkAuthentication() {
        notAuthenticated();
    }

    public void getAuthentication() {
        notAuthenticated();
    }

    /** No provider can sign the user in here, so choosing one (or none) ends as "not authenticated". */
    public void setSelectedProvider(String mvpdId) {
        notAuthenticated();
    }

    public void getSelectedProvider() {
        answer(d -> d.selectedProvider(null));
    }

    public void getAuthenticationToken() {
        notAuthenticated();
    }

    public void checkAuthorization(String resourceId) {
        AdvancedStatus status = AdvancedStatus.N000;
        answer(d -> d.tokenRequestFailed(resourceId, status.getId(), status.getMessage()));
    }

    /** Nothing is pre-authorized for a user who is not signed in. */
    public void checkPreauthorizedResources(ArrayList<String> resources) {
        answer(d -> d.preauthorizedResources(new ArrayList<String>()));
    }

    /** No metadata is known without a signed-in user: both results are null. */
    public void getMetadata(MetadataKey key) {
        answer(d -> d.setMetadataStatus(key, new MetadataStatus(key, null, null, false)));
    }

    public void logout() {
        answer(d -> d.setAuthenticationStatus(USER_NOT_AUTHENTICATED, "Logout"));
    }

    private void notAuthenticated() {
        answer(d -> {
            d.setAuthenticationStatus(USER_NOT_AUTHENTICATED, AdvancedStatus.N000.getId());
            d.status(AdvancedStatus.N000);
        });
    }

    private interface Answer {
        void to(IAccessEnablerDelegate delegate);
    }

    /** Hands the answer to the delegate that is set when it is delivered; without one it is dropped. */
    private void answer(Answer answer) {
        mainHandler.post(() -> {
            IAccessEnablerDelegate current = delegate;
            if (current != null) {
                answer.to(current);
            }
        });
    }
}
