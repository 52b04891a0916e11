/*
 * Carries a raw metadata byte array tagged PLAYBACK_METADATA; the array is held as given, not
 * copied.
 */
package com.solrotix.android.media.player.driver.watch.player.model;

public class PlayerMetadataMessage extends PlayerMessage {

    public final byte[] metadata;

    public PlayerMetadataMessage(byte[] metadata) {
        super(MessageType.PLAYBACK_METADATA);

        this.metadata = metadata;
    }
}
