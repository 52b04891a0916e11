/*
 * One-shot site config listener for a guest profile fetch: once config has loaded it builds a
 * client profile from the shared guest and the site config, sends it to the success callback and
 * records the outcome with the tracker. A config load error is routed to the session manager's
 * shared handler.
 */
package com.evtetec.id.android;

import com.android.volley.VolleyError;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;

import org.json.JSONObject;

class DIDSessionManager$4$1 implements SiteConfigLoadListener {

    final DIDSessionManager$4 parent;

    DIDSessionManager$4$1(DIDSessionManager$4 parent) {
        this.parent = parent;
    }
        
    @Override
    public void configLoadComplete() {
        // Clearing the listener first keeps a later config load from running this handler again.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        // Without a success callback nothing is built, and neither trackError nor logTimedEvent is
        // called.
        if (parent.successAction != null) {
            String errorCode = null;
            String errorCategory = null;
            String errorMessage = null;
            boolean successFlag = true;
            try {
                try {
                    DIDGuest guest = DIDGuest.getInstance();
                    JSONObject profileJSON = guest.getProfileJSON();
                    // getString throws when "swid" is absent, which sends control to the catch
                    // block and reports the default recoverable failure.
                    String mSwid = profileJSON.getString("swid");
                    String mEtag = guest.getEtag();
                    DIDGuestProfile profile = new DIDGuestProfile(mSwid, mEtag, guest.getDisplayNameJSON(), profileJSON, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
                    // An exception thrown by the success callback itself is also caught below and
                    // reported as a failure, after success was already delivered.
                    parent.successAction.success(profile.toClientJSON());
                } catch (Exception e) {
                    DIDLogger.logException(DIDSessionManager.TAG, e);
                    successFlag = false;
                    DIDSessionManagerFailure failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                    errorCode = failure.getKeyErrorCode();
                    errorCategory = failure.getKeyErrorCategory();
                    errorMessage = e.getMessage();
                    if (parent.failureAction != null) {
                        parent.failureAction.failure(failure);
                    }
                }
            } finally {
                // Runs on both paths; on success all three error values are still null, so the
                // tracker gets nulls alongside a true flag.
                parent.didTracker.trackError(parent.correlationId, errorCode, errorCategory, errorMessage);
                parent.didTracker.logTimedEvent(parent.correlationId, successFlag);
            }
        }
    }
    @Override
    public void configLoadError(VolleyError errorResponse) {
        parent.sessionManager.siteConfigLoadError(errorResponse, parent.failureAction, parent.didTracker, parent.correlationId);
    }
}
