/*
 * Listener for a guest profile fetch. An error in the response is reported to the failure callback
 * as a recoverable failure. Any returned data updates the shared guest singleton and is stored
 * through the session manager's storage strategy. After that, onResponse starts a site config load
 * whose nested listener finishes the request. A transport error only reaches the failure callback.
 */
package com.evtetec.id.android;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$4 implements GuestController.GuestControllerListener {

    final DIDSessionManager sessionManager;
    final IDIDSessionManager.RequestFailure failureAction;
    final IDIDSessionManager.RequestSuccess successAction;
    final DIDTracker didTracker;
    final String correlationId;

    DIDSessionManager$4(DIDSessionManager sessionManager, IDIDSessionManager.RequestFailure failureAction, IDIDSessionManager.RequestSuccess successAction, DIDTracker didTracker, String correlationId) {
        this.sessionManager = sessionManager;
        this.failureAction = failureAction;
        this.successAction = successAction;
        this.didTracker = didTracker;
        this.correlationId = correlationId;
    }

    @Override
    public void onResponse(GuestControllerResponse response) {
        try {
            // Both hasError and a non-null error are needed; hasError with a null error skips the
            // report.
            if (response.hasError() && response.getError() != null) {
                if (failureAction != null) {
                    // There is no return here: data in the same response is still applied and the
                    // config load still starts, so the success callback may fire later too.
                    failureAction.failure(new DIDSessionManagerRecoverableFailure(response.getStatusCode(), response.getHeaders(), response.getRaw()));
                }
            }
            if (response.hasData()) {
                DIDGuest.getInstance().update(response.getData());
                // The guest JSON as it stands after update is serialized, so storage matches the
                // in-memory singleton.
                sessionManager.guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());
            }
        } catch (Exception e) {
            DIDLogger.logException(DIDSessionManager.TAG, e);
            if (failureAction != null) {
                failureAction.failure(new DIDSessionManagerRecoverableFailure(response.getStatusCode(), response.getHeaders(), response.getRaw()));
            }
        }
        // Config loading starts on every response path, so the nested listener reads whatever
        // guest state is present.
        DIDSessionManager$4$1 listener = new DIDSessionManager$4$1(this);
        DIDLocalizationAndConfigManager configManager = DIDLocalizationAndConfigManager.getInstance();
        configManager.setSiteConfigLoadListener(listener);
        configManager.load(sessionManager.context);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (failureAction != null) {
            // With a server reply the failure carries its status code, headers and body parsed as
            // JSON; with no reply, e.g. a timeout, the default recoverable failure is sent
            // instead. Neither branch calls the tracker.
            if (error.networkResponse != null) {
                NetworkResponse mError = error.networkResponse;
                failureAction.failure(new DIDSessionManagerRecoverableFailure(mError.statusCode, mError.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(mError)));
            } else {
                failureAction.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
            }
        }
    }
}
