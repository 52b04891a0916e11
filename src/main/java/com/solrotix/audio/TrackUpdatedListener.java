/*
 * Callback receiving ActivePlayerData when the current track is updated.
 */
package com.solrotix.audio;

public interface TrackUpdatedListener {
    void trackUpdated(ActivePlayerData eventData);
}
