package com.solrotix.android.media.bus;

import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;

import rx.Observer;

/**
 * Observer which clients must use in order to correctly implement listeners for the various {@link com.solrotix.android.media.model.event.MediaEvent}
 * Please implement this interface in order to receive events and take the appropriate measures.
 */
public interface ESPNMediaObserver extends Observer<MediaEvent> {

    /**
     * Observers who implement this method expose the capability of submitting requests for data back to the event bus. The request is posted
     * to bus and the manager responsible for the request takes the appropriate action to fulfill it, and eventually posts the appropriate
     * {@link MediaEvent} back to all observers.
     *
     * @param request the request being posted
     */
    void requestData(MediaDataRequestEvent request);
}
