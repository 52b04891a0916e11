/*
 * Measures wall-clock milliseconds for one traced call: the constructor records the start at once,
 * stop() fixes the end, and origin labels the call where timing began.
 */
package com.evtetec.id.android.annotation;

class StopWatch {
    private long startTime;
    private long endTime;
    private long elapsedTime;
    private String origin;

    StopWatch(String origin) {
        this.origin = origin;
        start();
    }

    private void reset() {
        startTime = 0L;
        endTime = 0L;
        elapsedTime = 0L;
    }

    private void start() {
        reset();
        startTime = System.currentTimeMillis();
    }

    /**
     * When startTime is zero, every field is zeroed instead, so getTotalTimeMillis then returns 0.
     */
    void stop() {
        if (startTime != 0L) {
            endTime = System.currentTimeMillis();
            elapsedTime = endTime - startTime;
        } else {
            reset();
        }
    }

    /**
     * Returns 0 until stop() has set a nonzero elapsed time, and also for a span under one
     * millisecond.
     */
    long getTotalTimeMillis() {
        return elapsedTime != 0L ? (endTime - startTime) : 0L;
    }

    /**
     * Reads the live clock, so it keeps growing after stop(). TraceAspect uses it to age pending
     * timers.
     */
    long getElapsedTimeMillis() {
        return System.currentTimeMillis() - startTime;
    }

    String getOrigin() {
        return origin;
    }
}
