package com.solrotix.android.media.model.event;

import android.os.Parcelable;

import java.util.UUID;

/**
 * Base class for events carrying a MediaData paging window (offset and limit)
 */
abstract public class MediaDataEvent extends MediaEvent implements Parcelable {

    /**
     * Paging window: offset is the first item index and limit the item count; both default to 0.
     */
    public int offset = 0;
    public int limit = 0;

    /**
     * Leaves id null; subclasses restoring from a parcel assign it themselves.
     */
    public MediaDataEvent(){}

    public MediaDataEvent(int offset, int limit){
        super();
        // Each paged event gets a fresh random id, used to identify the event.
        id = UUID.randomUUID();
        this.offset = offset;
        this.limit = limit;
    }
}
