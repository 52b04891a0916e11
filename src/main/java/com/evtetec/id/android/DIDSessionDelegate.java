/*
 * Callbacks a session sends its owner for lifecycle events such as login, logout, refresh and
 * close, and for success or failure results. Failures carry a DIDException.
 */
package com.evtetec.id.android;

public interface DIDSessionDelegate {

    void onCreate();

    void onLogin();

    void onLogout();

    void onUpdate(String trigger);

    void onRefresh();

    void onLowTrust();

    void onReauth();

    void onClose();

    void onError(DIDException exception);

    void onOptIn(String optInRef);

    void onRefreshGuestDataSuccess();

    void onRefreshGuestDataFailure(DIDException exception);

    void onForceTokenRefreshSuccess();

    void onForceTokenRefreshFailure(DIDException exception);

    @Deprecated
    void onLoginBlueSuccess();

    @Deprecated
    void onLoginBlueFailure(DIDException exception);
}
