/*
 * Declares the session contract for SSO login, logout, token refresh and profile and activity
 * requests. Login and refresh outcomes go to the single DIDSessionManagerDelegate set through
 * setDelegate, while each request method reports through its own RequestSuccess and RequestFailure
 * pair.
 */
package com.evtetec.id.android;

import org.json.JSONObject;

public interface IDIDSessionManager {
    void shutdown();

    void setDelegate(DIDSessionManagerDelegate delegate);

    void logout();

    void getEditableProfileFields(final RequestSuccess<JSONObject> success, final RequestFailure failure);

    /**
     * Unlike the other members, this declares a checked Exception, so callers must catch or
     * rethrow it.
     */
    void setEditableProfileFields(final JSONObject profileFields, final RequestSuccess<JSONObject> success, final RequestFailure failure) throws Exception;

    void getActivityStatus(final String activityId, final RequestSuccess<DIDActivityStatusResult> success, final RequestFailure failure, String languageCode);

    void internalTokenRefresh();

    void forceTokenRefresh();

    void scheduleInitialRefreshForLoggedInGuest();

    void loginSSO(String token, String type, boolean rememberMe);

    // Callbacks
    interface DIDSessionManagerDelegate {
        void onSSOLoginSuccess(DIDAdditionalAction action);

        void onSSOLoginFailure(DIDSessionManagerFailure failure);

        void onTokenRefreshSuccess(DIDAdditionalAction action);

        void onTokenRefreshFailure(DIDSessionManagerFailure failure);
    }

    /**
     * T is the per-request result type, such as JSONObject or DIDActivityStatusResult.
     */
    interface RequestSuccess<T> {
        void success(T successResult);
    }

    interface RequestFailure {
        void failure(DIDSessionManagerFailure failureResult);
    }
}
