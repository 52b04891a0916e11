/*
 * Success listener for an SSO login request: it forwards the response, the account app's package
 * name, the event id and the silent-login flag unchanged to the session manager's SSO success
 * handler.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$6 implements Response.Listener<ImprovedGuestControllerResponse> {

    final DIDSessionManager sessionManager;
    final String accountAppPackageName;
    final String eventId;
    final boolean isSilentLogin;

    DIDSessionManager$6(DIDSessionManager sessionManager, String accountAppPackageName, String eventId, boolean isSilentLogin) {
        this.sessionManager = sessionManager;
        this.accountAppPackageName = accountAppPackageName;
        this.eventId = eventId;
        this.isSilentLogin = isSilentLogin;
    }

    @Override
    public void onResponse(ImprovedGuestControllerResponse response) {
      // The paired error listener also calls this handler when an error reply still carries data,
      // so it must cope with both kinds of response.
      sessionManager.handleSuccessfulSSOLogin(response, accountAppPackageName, eventId, isSilentLogin);
    }
    
}
