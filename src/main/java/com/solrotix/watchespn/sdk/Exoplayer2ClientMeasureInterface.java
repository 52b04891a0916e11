/*
 * Supplies Conviva's player-measurement callbacks from an ExoPlayer. Only the playhead time comes
 * from the player; buffer length, frame rate and signal strength all return -1.
 */
package com.solrotix.watchespn.sdk;

import com.conviva.api.player.IClientMeasureInterface;
import com.google.android.exoplayer2.ExoPlayer;

class Exoplayer2ClientMeasureInterface implements IClientMeasureInterface {
    private final ExoPlayer exoPlayer;

    Exoplayer2ClientMeasureInterface(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    @Override
    public long getPHT() {
        // Position in milliseconds from ExoPlayer, or -1 when no player was given.
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : -1;
    }

    @Override
    public int getBufferLength() {
        return -1;
    }

    @Override
    public int getFrameRate() {
        return -1;
    }

    @Override
    public double getSignalStrength() {
        return -1;
    }

    @Override
    public void getCDNServerIP() {
        // The player knows no CDN server address, so none is given.
    }
}
