package com.evtetec.id.android.gintonic.internal;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time between {@link #start()} and {@link #stop()} for the trace aspect.
 */
public class StopWatch {
    private long startTime;
    private long endTime;
    private long elapsedTime;

    public StopWatch() {
    }

    private void reset() {
        startTime = 0;
        endTime = 0;
        elapsedTime = 0;
    }

    /**
     * Starts a new measurement; an earlier one is discarded.
     */
    public void start() {
        reset();
        startTime = System.nanoTime();
    }

    /**
     * Ends the measurement; without a start nothing is measured.
     */
    public void stop() {
        if (startTime != 0) {
            endTime = System.nanoTime();
            elapsedTime = endTime - startTime;
        } else {
            reset();
        }
    }

    /**
     * The measured time in milliseconds, 0 when nothing was measured.
     */
    public long getTotalTimeMillis() {
        return elapsedTime != 0 ? TimeUnit.NANOSECONDS.toMillis(endTime - startTime) : 0;
    }
}
