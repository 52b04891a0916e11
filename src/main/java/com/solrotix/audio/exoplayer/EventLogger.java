/*
 * Logs player events at debug level and errors at error level, each stamped with the milliseconds
 * since startSession. It implements the player's state, bandwidth and load-error listener
 * interfaces, so one instance can be registered for all three.
 */
package com.solrotix.audio.exoplayer;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

/** Writes the player's states, errors and bandwidth samples to the log, with the session's time. */
public class EventLogger implements WrappedExoPlayer.Listener, WrappedExoPlayer.InfoListener,
        WrappedExoPlayer.InternalErrorListener {

    private static final String TAG = "EventLogger";

    /**
     * Stays 0 until startSession runs, so any time logged before that is the whole elapsedRealtime
     * value rather than a session time.
     */
    private long sessionStartTimeMs;

    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "start [0]");
    }

    public void endSession() {
        Log.d(TAG, "end [" + getSessionTimeString() + "]");
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG, "videoSizeChanged [" + width + ", " + height + ", " + unappliedRotationDegrees + ", " + pixelWidthHeightRatio + "]");
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        Log.d(TAG, "bandwidth [" + getSessionTimeString() + ", " + bytes + ", " + elapsedMs + ", " + bitrateEstimate + "]");
    }

    @Override
    public void onLoadError(IOException e) {
        Log.e(TAG, "internalError [" + getSessionTimeString() + ", loadError]", e);
    }

    /**
     * elapsedRealtime counts from boot, including sleep, so changes to the wall clock don't skew
     * it; a session started at 10000 and read at 12500 gives "2500".
     */
    private String getSessionTimeString() {
        return String.valueOf(SystemClock.elapsedRealtime() - sessionStartTimeMs);
    }
}
