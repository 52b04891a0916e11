/*
 * Sums elapsed-realtime milliseconds over start/stop pairs, so time across pauses accumulates; the
 * running flag makes a repeated start keep its first start point and a stop without a start add
 * nothing.
 */
package com.solrotix.fantasy.lm.analytics.summary.data;

import android.os.SystemClock;

/**
 * Measures the time between start and stop, adding up every started stretch.
 */
public class Timer {

    private final String mTag;
    private long mStartedAt;
    private long mElapsed;
    private boolean mRunning;

    public Timer(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public void start() {
        if (!mRunning) {
            mStartedAt = SystemClock.elapsedRealtime();
            mRunning = true;
        }
    }

    public void stop() {
        if (mRunning) {
            mElapsed += SystemClock.elapsedRealtime() - mStartedAt;
            mRunning = false;
        }
    }

    public long getTimeSeconds() {
        // A stretch still open is counted live without stopping; integer division truncates, so
        // 2999 ms reads as 2.
        long elapsed = mRunning ? mElapsed + SystemClock.elapsedRealtime() - mStartedAt : mElapsed;
        return elapsed / 1000;
    }
}
