/*
 * Callbacks for playback lifecycle events: start with title and duration, pause, stop with
 * position and duration, completion, buffering, loading and errors.
 */
package com.solrotix.audio;

public interface ExoAudioListener {
    void onPlaybackPaused();
    void onPlaybackStarted(String trackTitle, long trackDuration);
    void onError(Exception error);
    void onCompleted(long trackDuration);
    void onBufferingStart();
    void onBufferingComplete();
    void onStopped(long currentTime, long totalDuration);
    void onLoadingStart();
    void onLoadingComplete();
}
