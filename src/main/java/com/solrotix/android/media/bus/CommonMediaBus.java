package com.solrotix.android.media.bus;

import androidx.annotation.NonNull;

import com.solrotix.android.media.model.event.MediaEvent;

import rx.Observer;
import rx.Subscription;

/**
 * Serialized version of the event bus. This is an in-app event bus singleton which is interacted from all
 * over.
 * <p>
 * The data type that this bus accepts from all mediaplayer wrappers must be {@link ESPNMediaObserver}
 */
public final class CommonMediaBus extends ESPNMediaBus<MediaEvent> {

    /**
     * Buffer size to help with back pressure for when the subscriber cannot keep up with the number of elements
     * emitted from the producer.
     */
    private static final int BACK_PRESSURE_BUFFER_SIZE = 100;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CommonMediaBus INSTANCE = new CommonMediaBus();


    public static CommonMediaBus getInstance() {
        return INSTANCE;
    }

    /**
     * Constructor is private to enforce singleton
     */
    private CommonMediaBus() {
    }

    /**
     * Subscribes to the CommonMediaBus in order to receive {@link com.solrotix.android.media.model.event.MediaEvent}
     * This uses a custom back pressure buffer size
     * @param observer subscription for ESPNMediaObserver to receive media events
     * @return The subscription
     */
    @Override
    public synchronized Subscription subscribe(@NonNull Observer observer) {
        return super.subscribe(observer, BACK_PRESSURE_BUFFER_SIZE);
    }
}
