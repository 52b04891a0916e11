package com.solrotix.android.media.interfaces;

import android.content.Intent;

/**
 * Callbacks from the TV provider authentication flow back to the hosting app.
 */
public interface AuthTransactionCompletedListener {
    /**
     * Tell your application that it was authenticated.
     *
     * @param success True if the user was successfully authenticated.
     * @param isIpOrLocationProvider  True if authentication and linking was performed via IP address or location.
     * @param providerId The provider id or name of provider.
     */
    void onAuthenticated(boolean success, boolean isIpOrLocationProvider, String providerId);

    /**
     * A provider has been selected and the IdP page will be opening.
     * @param providerName The provider the user selected.
     */
    void onSelectedProvider(String providerName);

    /**
     * Clears the free preview data.
     * @param isLive whether the player is live or vod
     */
    void clearFreePreviewData(boolean isLive);

    /**
     * Called when the login page is done loading.
     */
    void onLoginPageLoaded();
    /**
     * Called when the authentication flow fails.
     */
    void onError();

    /**
     * Notifies the app to open the specified URL in a browser
     *
     * @param url The web page in the default browser
     */
    void onOpenedExternalUrl(String url);

    /**
     * Track user on login completion
     * @param success if user successfully signed in
     * @param openedByLink if the watch context was opened using a deep link.
     * @param usingDebugEnv if the debug environment is currently active
     * @param tveProvider the TV provider
     * @param intent the intent passed along with the login result
     */
    void onLoginComplete(boolean success, boolean openedByLink, boolean usingDebugEnv,
                         String tveProvider, Intent intent);
}
