package com.jalnovo.sdk.logging;

/**
 * A clock that only moves forward, for the timestamps that QoE events carry and for the time
 * elapsed since the server's date was read: wall-clock changes do not move it.
 */
public interface MonotonicTimestampProvider {

    /**
     * Milliseconds since the clock's start point.
     */
    int getTimestamp();
}
