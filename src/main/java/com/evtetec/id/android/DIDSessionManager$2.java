/*
 * Success listener for a status request: each response, its data and the requested activity code
 * are wrapped in a status result and passed to the caller's success callback.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import org.json.JSONObject;

class DIDSessionManager$2 implements Response.Listener<ImprovedGuestControllerResponse> {

    final DIDSessionManager sessionManager;
    final IDIDSessionManager.RequestSuccess successAction;
    final String activityCode;

    DIDSessionManager$2(DIDSessionManager sessionManager, IDIDSessionManager.RequestSuccess successAction, String activityCode) {
        this.sessionManager = sessionManager;
        this.successAction = successAction;
        this.activityCode = activityCode;
    }

    @Override
    public void onResponse(
            ImprovedGuestControllerResponse response) {
        JSONObject serverResponse = response.getData();
        // With no callback the response is dropped. Error responses also go down this path and are
        // surfaced through the result's "ERROR" status rather than a failure callback.
        if (successAction == null) return;
        successAction.success(new DIDSessionManager$2$1(this, response, serverResponse));
    }
    
}
