/*
 * Routes events from the shared media bus to abstract handlers that a subclass supplies. onNext
 * sorts MediaUIEvent by type into prepare, start and stop, and sorts MediaExternalInputEvent codes
 * 1 and 2 into the headphone jack inserted and removed handlers. Every other event class or type
 * is dropped. Prepare runs on whatever thread delivers the event, while start and stop are queued
 * on a main-looper handler. restore subscribes the observer to CommonMediaBus, and background and
 * cleanup both unsubscribe it.
 */
package com.solrotix.android.media.player.driver;

import android.os.Handler;
import android.os.Looper;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.utilities.LogHelper;

/**
 * CommonDriverMediaObserver will process MEDIA_PREPARE, MEDIA_START, MEDIA_STOP
 */

public abstract class CommonDriverMediaObserver implements ESPNMediaObserver {

    private static final String TAG = CommonDriverMediaObserver.class.getCanonicalName();

    /**
     * Bound to the main looper, so start and stop work runs on the main thread no matter which
     * thread delivered the event.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These methods are meant to be overridden for use in the requesting UI
     */

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {
        // No-op
    }

    /**
     * Subscribes this observer to the shared bus so onNext receives events again after background.
     */
    public void restore() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void background() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    /**
     * Performs the same unsubscribe as background.
     */
    public void cleanup() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onCompleted() {
        // No-op
    }

    @Override
    public void onError(Throwable e) {
        // Includes the concrete subclass name so the log shows which observer hit the bus error.
        LogHelper.e("RxBusException", "RxBus exception is " + e + " in " + this.getClass().getCanonicalName());
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            MediaUIEvent mediaUIEvent = (MediaUIEvent) mediaEvent;
            switch (mediaUIEvent.type) {
                // The boolean that prepare returns is ignored here, and any MediaUIEvent type
                // other than these three has no case and does nothing.
                case MEDIA_PREPARE:
                    processPrepareRequest(mediaUIEvent);
                    break;
                case MEDIA_START:
                    // Start and stop are deferred to the main thread so they run in delivery
                    // order; prepare runs on the delivering thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If start reports failure, the stop that follows gets a null event
                            // and keeps the player screen, since there is no event to stop.
                            if (!processStartRequest(mediaUIEvent)) {
                                // We were unable to start the media, now stop
                                processStopRequest(null, true);
                            }
                        }
                    });
                    break;
                case MEDIA_STOP:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            processStopRequest(mediaUIEvent, true);
                        }
                    });
                    break;
            }
        } else if (mediaEvent instanceof MediaExternalInputEvent) {
            MediaExternalInputEvent mediaExternalInputEvent = (MediaExternalInputEvent) mediaEvent;
            switch (mediaExternalInputEvent.type) {
                // Code 1 goes to the inserted handler and code 2 to the removed handler; the
                // default case drops any other code.
                case 1:
                    processHeadphoneJackInsertedRequest(mediaExternalInputEvent);
                    break;
                case 2:
                    processHeadphoneJackRemovedRequest(mediaExternalInputEvent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Of these hooks, only processStartRequest's result is used by onNext, where false triggers a
     * stop.
     */
    public abstract boolean processPrepareRequest(MediaUIEvent mediaUIEvent);

    public abstract boolean processStartRequest(MediaUIEvent mediaUIEvent);

    public abstract void processStopRequest(MediaUIEvent mediaUIEvent, boolean remainInPlayerScreen);

    public abstract void processHeadphoneJackInsertedRequest(MediaExternalInputEvent mediaExternalInputEvent);

    public abstract void processHeadphoneJackRemovedRequest(MediaExternalInputEvent mediaExternalInputEvent);
}
