// Stand-in for com.adobe.adobepass.accessenabler.api.AccessEnabler (Adobe Pass AccessEnabler SDK, not served):
// the pay-TV sign-in service. No Adobe Pass service is bundled, so this stand-in signs nobody in: it takes the
// requestor, then answers every authentication, authorization and metadata request through the delegate as
// "not authenticated" (status N000), so that every entitlement check stays in force.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;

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

    private final Context context;
    private final String environmentUrl;
    private final String softwareStatement;
    private String requestorId;
    private ArrayList<String> serviceUrls;

    private AccessEnabler(Context context, String environmentUrl, String softwareStatement) {
        this.context = context;
        this.environmentUrl = environmentUrl;
        this.softwareStatement = softwareStatement;
    }

    public static final class Factory {
        private Factory() {
        }

        /** Makes the instance for this environment and keeps it as the current one. */
        public static AccessEnabler getInstance(Context context, String environmentUrl, String softwareStatement,
                String redirectUrl) {
            AccessEnabler instance = new AccessEnabler(context.getApplicationContext(), environmentUrl, softwareStatement);
            currentInstance = instance;
            return instance;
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

    /** Takes the requestor and the service URLs; there is nothing further to fetch, so it completes at once. */
    public void setRequestor(String requestorId, ArrayList<String> urls) {
        this.requestorId = requestorId;
        this.serviceUrls = urls;
        if (delegate != null) {
            delegate.setRequestorComplete(ACCESS_ENABLER_STATUS_SUCCESS);
        }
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
        if (delegate != null) {
            delegate.selectedProvider(null);
        }
    }

    public void getAuthenticationToken() {
        notAuthenticated();
    }

    public void checkAuthorization(String resourceId) {
        if (delegate != null) {
            AdvancedStatus status = AdvancedStatus.N000;
            delegate.tokenRequestFailed(resourceId, status.getId(), status.getMessage());
        }
    }

    /** Nothing is pre-authorized for a user who is not signed in. */
    public void checkPreauthorizedResources(ArrayList<String> resources) {
        if (delegate != null) {
            delegate.preauthorizedResources(new ArrayList<String>());
        }
    }

    /** No metadata is known without a signed-in user: both results are null. */
    public void getMetadata(MetadataKey key) {
        if (delegate != null) {
            delegate.setMetadataStatus(key, new MetadataStatus(key, null, null));
        }
    }

    public void logout() {
        if (delegate != null) {
            delegate.setAuthenticationStatus(USER_NOT_AUTHENTICATED, "Logout");
        }
    }

    private void notAuthenticated() {
        if (delegate != null) {
            delegate.setAuthenticationStatus(USER_NOT_AUTHENTICATED, AdvancedStatus.N000.getId());
            delegate.status(AdvancedStatus.N000);
        }
    }
}
