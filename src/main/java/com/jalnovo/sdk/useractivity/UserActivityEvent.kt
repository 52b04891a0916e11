package com.jalnovo.sdk.useractivity

/**
 * An event that the user-activity API tracks, known by its URN (for example
 * "urn:dss:event:client:performance:app-launch:v1"); the URN also picks the event's schemata and
 * is the event name that is sent.
 */
interface UserActivityEvent {
    val eventUrn: String
}
