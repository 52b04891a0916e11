/*
 * Error listener for the status request: any Volley failure becomes an unrecoverable failure with
 * the key error category and code, sent to the failure callback when one was supplied.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;

class DIDSessionManager$3 implements Response.ErrorListener {

    final DIDSessionManager sessionManager;
    final IDIDSessionManager.RequestFailure failureAction;

    DIDSessionManager$3(DIDSessionManager sessionManager, IDIDSessionManager.RequestFailure failureAction) {
        this.sessionManager = sessionManager;
        this.failureAction = failureAction;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImprovedGuestControllerError impError = new ImprovedGuestControllerError(error);
        if (failureAction != null) {
            // Category comes before code here, while the tracker calls in this package take code
            // before category.
            failureAction.failure(new DIDSessionManagerUnrecoverableFailure(impError.getKeyErrorCategory(), impError.getKeyErrorCode()));
        }
    }
}
