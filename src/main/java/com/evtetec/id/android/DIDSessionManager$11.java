/*
 * Error listener paired with the tracked success listener: it turns a Volley failure into key
 * error code and category, reports them under the correlation id, and closes the timed event as
 * failed.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$11 implements Response.ErrorListener {

    final DIDSessionManager sessionManager;
    final DIDTracker didTracker;
    final String correlationId;

    DIDSessionManager$11(DIDSessionManager sessionManager, DIDTracker didTracker, String correlationId) {
        this.sessionManager = sessionManager;
        this.didTracker = didTracker;
        this.correlationId = correlationId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Wrapping the raw Volley error lets the same key code and category accessors serve both
        // paths.
        ImprovedGuestControllerError impError = new ImprovedGuestControllerError(error);
        didTracker.trackError(correlationId, impError.getKeyErrorCode(), impError.getKeyErrorCategory(), null);
        didTracker.logTimedEvent(correlationId, false);
    }
    
}
