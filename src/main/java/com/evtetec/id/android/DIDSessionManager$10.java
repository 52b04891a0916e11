/*
 * Success listener for a tracked request: when a response arrives it reports any error the
 * response carries to the tracker under the stored correlation id, then closes that id's timed
 * event.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$10 implements Response.Listener<ImprovedGuestControllerResponse> {

    final DIDSessionManager sessionManager;
    final DIDTracker didTracker;
    final String correlationId;

    DIDSessionManager$10(DIDSessionManager sessionManager, DIDTracker didTracker, String correlationId) {
        this.sessionManager = sessionManager;
        this.didTracker = didTracker;
        this.correlationId = correlationId;
    }

    @Override
    public void onResponse(ImprovedGuestControllerResponse response) {
        if (response.hasError()) {
            ImprovedGuestControllerError error = response.getError();
            didTracker.trackError(correlationId, error.getKeyErrorCode(), error.getKeyErrorCategory(), null);
        }
        // The flag is true even when the response held an error, since this is the success
        // listener; only the paired error listener closes the event with false.
        didTracker.logTimedEvent(correlationId, true);
    }
    
}
