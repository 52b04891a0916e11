package com.solrotix.android.media.chromecast;

import com.solrotix.android.media.model.event.MediaUIEvent;

/**
 * ChromeCastEvents is used to wrap the various events that are posted to the ChromeCastEventBus.
 */
public class ChromeCastEvents {
    /**
     * Initial State of ChromeCast in which it may not have anything to do other than
     * posting some default values to its listeners
     */
    public static final int DEFAULT = 0;
    /**
     * When we receive the QueueLoad events this values is initialized
     */
    public static final int QUEUE_LOAD = 1;
    /**
     * When we receive the QueueUpdated events this values is initialized
     */
    public static final int QUEUE_UPDATED = 2;
    /**
     * When we receive the QueueNext events this values is initialized
     */
    public static final int QUEUE_NEXT = 3;
    /**
     * When we receive a stop event this flag is set
     */
    public static final int STOP_PLAYER = 4;
    /**
     * When we receive the ChromeCast Connection Events
     */
    public static final int DEVICE_CONNECTION_CHANGE = 5;
    /**
     * Fired so the local player can be set up/initialized.
     */
    public static final int INIT_PLAYER = 6;
    /**
     * Fired by Chromecast when Session is about to end.
     */
    public static final int SESSION_ENDING = 7;
    /**
     * Fired by Chromecast when Session is resumed.
     */
    public static final int SESSION_RESUMED = 8;
    /**
     * Fired by Chromecast when playback completes on chromecast.
     */
    public static final int PLAYBACK_FINISHED = 9;

    /**
     * For connection events, true means connected.
     */
    private boolean connection;
    private final MediaUIEvent mediaUIEvent;
    //Code identifying the kind of event, e.g. Queue Load, Next, Update
    private int eventCode;
    /**
     * Stays -1 unless a positive position is given, so -1 means unknown.
     */
    private long approximatePosition = -1;

    public ChromeCastEvents(int eventCode, boolean connection, MediaUIEvent mediaUIEvent) {
        this.connection = connection;
        this.mediaUIEvent = mediaUIEvent;
        this.eventCode = eventCode;
    }

    public ChromeCastEvents(int eventCode, boolean connection, MediaUIEvent mediaUIEvent, long approximatePosition) {
        this(eventCode, connection, mediaUIEvent);
        // Zero or negative positions are ignored and leave the value at -1.
        if (approximatePosition > 0) {
            this.approximatePosition = approximatePosition;
        }
    }

    public boolean isCastConnected() {
        return this.connection;
    }

    public MediaUIEvent getMediaUIEvent() {
        return this.mediaUIEvent;
    }

    public int getEventCode() {
        return this.eventCode;
    }

    /**
     * Event types the VOD delegate reacts to. Queue updates are left out.
     */
    public boolean isCastEventGeneratedForVODDelegate() {
        return isQueueLoadEvent() || isQueueNextEvent() || isConnectionChangeEvent() || isStopEvent();
    }

    public boolean isQueueLoadEvent() {
        return eventCode == QUEUE_LOAD;
    }

    public boolean isConnectionChangeEvent() {
        // A resumed session also counts as a connection change.
        return eventCode == DEVICE_CONNECTION_CHANGE || eventCode == SESSION_RESUMED;
    }

    public boolean isQueueUpdateEvent() {
        return eventCode == QUEUE_UPDATED;
    }

    public boolean isStopEvent() {
        return eventCode == STOP_PLAYER;
    }

    public boolean isQueueNextEvent() {
        return eventCode == QUEUE_NEXT;
    }

    public boolean isPlaybackFinished() {
        return eventCode == PLAYBACK_FINISHED;
    }

    public boolean isStartingNewMedia() {
        // Throws if a STOP_PLAYER event was built with a null mediaUIEvent.
        return eventCode == STOP_PLAYER && mediaUIEvent.type == MediaUIEvent.Type.MEDIA_START;
    }

    public long getApproximatePosition() {
        return approximatePosition;
    }
}
