/*
 * Holds one player state as a single public, mutable byte set at construction.
 */
package com.solrotix.android.media.player;

public class EBPlayerState {

    public byte playerState;

    public EBPlayerState(byte playerState) {
        this.playerState = playerState;
    }
}
