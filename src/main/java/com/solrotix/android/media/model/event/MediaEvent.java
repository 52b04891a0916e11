package com.solrotix.android.media.model.event;

import java.util.UUID;

/**
 * Base class for media events
 */

abstract public class MediaEvent {

    /**
     * Null unless a constructor or parcel restore assigns it; equality in some subclasses depends
     * on it.
     */
    public UUID id;

}
