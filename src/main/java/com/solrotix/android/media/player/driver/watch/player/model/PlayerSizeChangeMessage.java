/*
 * Reports new video dimensions and pixel aspect ratio under PLAYBACK_SIZE_CHANGE.
 */
package com.solrotix.android.media.player.driver.watch.player.model;

public class PlayerSizeChangeMessage extends PlayerMessage {

    public final int width;
    public final int height;
    public final float pixelWidthAspectRatio;

    /**
     * Callers pass height before width; swapping the arguments silently swaps the stored fields.
     */
    public PlayerSizeChangeMessage(int height, int width, float pixelWidthAspectRatio) {
        super(MessageType.PLAYBACK_SIZE_CHANGE);

        this.width = width;
        this.height = height;
        this.pixelWidthAspectRatio = pixelWidthAspectRatio;
    }
}
