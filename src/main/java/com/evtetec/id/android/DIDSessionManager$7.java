/*
 * Error listener for an SSO login request that sorts a failed reply into three cases: a
 * connectivity error, an error reply that still carries data, and other server errors. The data
 * case goes down the success path. Both failure cases log the event, then notify the SSO login
 * delegate and then the session delegate. Critical server errors also log out and broadcast a
 * response.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$7 implements Response.ErrorListener {

    final DIDSessionManager sessionManager;
    final String eventId;
    final String accountAppPackageName;
    final boolean isSilentLogin;
    
    DIDSessionManager$7(DIDSessionManager sessionManager, String eventId, String accountAppPackageName, boolean isSilentLogin) {
        this.sessionManager = sessionManager;
        this.eventId = eventId;
        this.accountAppPackageName = accountAppPackageName;
        this.isSilentLogin = isSilentLogin;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley leaves networkResponse null when no reply arrived; wrapping it lets the checks
        // below use one type.
        ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
        DIDSessionManagerFailure failure;
        if (response.isConnectivityError()) {
          // The detail logged is e.g. from_app(com.example.app), with no status code.
          sessionManager.eventLogger(eventId, false, String.format("from_app(%s)", accountAppPackageName), response);
          failure = DIDSessionManagerRecoverableFailure.getDefaultError();
          sessionManager.didssoLoginManagerDelegate.onFailureSSOLogin();
          sessionManager.delegate.onSSOLoginFailure(failure);
        } else if (response.hasData()) {
          sessionManager.handleSuccessfulSSOLogin(response, accountAppPackageName, eventId, isSilentLogin);
        } else {
          // The detail logged is e.g. http_status_code(401),from_app(com.example.app).
          sessionManager.eventLogger(eventId, false, String.format("http_status_code(%s),from_app(%s)", response.getStatusCode(), accountAppPackageName), response);
          ImprovedGuestControllerError impError = response.getError();
          // A critical error ends the session: the failure is unrecoverable, logout runs, and a
          // DIDResponse built from the fixed values 34 and -1 is sent to registered delegates.
          if (impError.isCriticalError()) {
            failure = new DIDSessionManagerUnrecoverableFailure(impError.getKeyErrorCategory(), impError.getKeyErrorCode());
            sessionManager.logout();
            DIDSessionDelegateManager.getInstance().sendResponse(sessionManager.context, new DIDResponse(34, new DIDRequest(-1)));
          } else {
            // Non-critical errors become a recoverable failure carrying the reply's status code,
            // headers and body parsed as JSON.
            failure = new DIDSessionManagerRecoverableFailure(error.networkResponse.statusCode, error.networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(error.networkResponse));
          }
          // Both delegates are notified in this order for critical and non-critical errors alike.
          sessionManager.didssoLoginManagerDelegate.onFailureSSOLogin();
          sessionManager.delegate.onSSOLoginFailure(failure);
        }
    }
    
}
