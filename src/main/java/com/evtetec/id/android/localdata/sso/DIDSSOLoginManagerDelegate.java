package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;

import org.json.JSONObject;

public interface DIDSSOLoginManagerDelegate {

	/**
	 *
	 * @param guestDataStorageStrategy The implementation of the {@link DIDGuestDataStorageStrategy} interface
	 * @param guestData JSONObject with user data (successful case)
	 */
    void onSuccessfulSSOLogin(DIDGuestDataStorageStrategy guestDataStorageStrategy, JSONObject guestData);

    /**
     * Called when an SSO login fails; implementations must clear the in-progress state so that
     * later logins can run.
     */
    void onFailureSSOLogin();

    void showWelcomeMessage();

    void sendSuccessfulSSOLoginResponse();

    void sendSuccessfulSSOLogoutResponse();

    void ssoLogout();

    /**
     * The isFromInstantLogin flag controls whether the login event is logged here or was already
     * logged by the instant login.
     */
    void ssoLoginWithRefreshToken(DIDSSOProperties ssoProperties, boolean isFromInstantLogin);

    void ssoInstantLogin(DIDSSOProperties ssoProperties, DIDGuestDataStorageStrategy storageStrategy, boolean skipWelcome);
}
