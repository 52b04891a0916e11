/*
 * Declares the contract every video driver meets: setup and initialization, backgrounding, restore
 * and cleanup, position and duration queries, pause and resume, and volume and mute control.
 */
package com.solrotix.android.media.player.driver;

public interface VideoDriverAPI {

    void initialize();

    void restore(boolean forceRelease);

    void background();

    void cleanup(boolean forceRelease);

    void firstTimeSetup(boolean isHairsODTriggeringWatch);

    boolean hasStartedPlayerSetup();

    boolean hasStartedPlayback();

    long getPlayerCurrentPosition();

    void pause();

    void resume();

    boolean isPlaying();

    long getDuration();

    float getVolume();

    boolean isMuted();

    void muteAudio(boolean isMuted);

    void setVolume(float volume);
}
