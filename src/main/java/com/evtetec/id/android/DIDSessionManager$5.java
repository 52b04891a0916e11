/*
 * Site config listener that submits a profile update once config has loaded. It assembles a
 * profile from the submitted data, the shared guest and the site config, then hands it to the
 * guest controller with the storage strategy and the caller's callbacks. The tracker records
 * whether that hand-off threw. A config load error goes to the session manager's shared handler.
 */
package com.evtetec.id.android;

import com.android.volley.VolleyError;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDTracker;

import org.json.JSONObject;

class DIDSessionManager$5 implements SiteConfigLoadListener {

    final DIDSessionManager sessionManager;
    final JSONObject data;
    final IDIDSessionManager.RequestSuccess successAction;
    final IDIDSessionManager.RequestFailure failureAction;
    final DIDTracker didTracker;
    final String correlationId;

    DIDSessionManager$5(DIDSessionManager sessionManager, JSONObject data, IDIDSessionManager.RequestSuccess successAction, IDIDSessionManager.RequestFailure failureAction, DIDTracker didTracker, String correlationId) {
        this.sessionManager = sessionManager;
        this.data = data;
        this.successAction = successAction;
        this.failureAction = failureAction;
        this.didTracker = didTracker;
        this.correlationId = correlationId;
    }

    @Override
    public void configLoadComplete() {
        String errorCode = null;
        String errorCategory = null;
        String errorMessage = null;
        boolean successFlag = true;
        // The listener is cleared before any work so later config loads do not repeat the
        // submission; unlike the profile-fetch listener, this runs even with no success callback.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        try {
            try {
                DIDGuest guest = DIDGuest.getInstance();
                JSONObject profileJSON = guest.getProfileJSON();
                // Throws when the stored profile has no "swid", which reports the default
                // recoverable failure instead of submitting.
                String mSwid = profileJSON.getString("swid");
                String mEtag = guest.getEtag();
                // Both callbacks are passed through, so the guest controller delivers the update's
                // own result; successFlag reflects only whether building and handing off the
                // profile threw.
                sessionManager.guestController.setProfile(new DIDGuestProfile(data, mSwid, mEtag, guest
                        .getDisplayNameJSON(), profileJSON, DIDLocalizationAndConfigManager.getInstance()
                        .getSiteConfigData()), sessionManager.guestDataStorageStrategy, successAction, failureAction);
            } catch (Exception e) {
                DIDLogger.logException(DIDSessionManager.TAG, e);
                successFlag = false;
                DIDSessionManagerFailure failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                errorCode = failure.getKeyErrorCode();
                errorCategory = failure.getKeyErrorCategory();
                errorMessage = e.getMessage();
                if (failureAction != null) {
                    failureAction.failure(failure);
                }
            }
        } finally {
            // Always runs; after a clean hand-off trackError gets three nulls, and the timed event
            // closes with true as soon as setProfile returns.
            didTracker.trackError(correlationId, errorCode, errorCategory, errorMessage);
            didTracker.logTimedEvent(correlationId, successFlag);
        }
    }

    @Override
    public void configLoadError(VolleyError errorResponse) {
        // Passes the failure callback, tracker and correlation id on to the session manager's
        // shared config error handler.
        sessionManager.siteConfigLoadError(errorResponse, failureAction, didTracker, correlationId);
    }

}
