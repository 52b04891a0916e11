/*
 * Works as a stopwatch that adds up whole seconds over repeated start and stop runs. start records
 * the wall-clock time only when not already running, and stop adds that run's seconds to the
 * total. getTimeSeconds adds the current run's seconds while running, and otherwise returns the
 * total. Times come from System.currentTimeMillis, so changes to the device clock affect them.
 */
package com.solrotix.analytics.data;

public class Timer {
    private final String mTag;
    private long mTimerStart;
    private long mTimeChunk;
    private long mTimerStop;
    private boolean mRunning;

    Timer(String tag) {
        this.mTag = tag;
        this.reset();
    }

    public String getTag() {
        return this.mTag;
    }

    private void reset() {
        this.mTimerStart = 0L;
        this.mTimerStop = 0L;
        this.mTimeChunk = 0L;
        this.mRunning = false;
    }

    public void start() {
        if (!this.mRunning) {
            this.mTimerStart = System.currentTimeMillis();
            this.mRunning = true;
        }

    }

    public void stop() {
        if (this.mRunning) {
            this.mTimerStop = System.currentTimeMillis();
            // Each run is cut to whole seconds before it is added, so two runs of 1500 ms total 2
            // seconds, not 3.
            this.mTimeChunk += this.getAndConvertTimeToSeconds();
            this.mRunning = false;
        }

    }

    public boolean isRunning() {
        return this.mRunning;
    }

    public long getTimeMillis() {
        // A start time of zero means the timer was never started, so the result is 0. After stop,
        // this reports only the last run's length, not the accumulated total.
        if (this.mTimerStart != 0L) {
            return this.mRunning ? System.currentTimeMillis() - this.mTimerStart : this.mTimerStop - this.mTimerStart;
        } else {
            return 0L;
        }
    }

    private long getAndConvertTimeToSeconds() {
        long timeMillis = this.getTimeMillis();
        return timeMillis / 1000L;
    }

    public long getTimeSeconds() {
        return this.mRunning ? this.getAndConvertTimeToSeconds() + this.mTimeChunk : this.mTimeChunk;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Timer ").append(this.mTag).append(", ");
        sb.append(this.mRunning ? "Running" : "Stopped");
        sb.append(", Current Time: ").append(this.getTimeMillis()).append("ms");
        return sb.toString();
    }
}
