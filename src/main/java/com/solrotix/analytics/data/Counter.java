/*
 * Holds a named integer tally that increment, decrement, setCount and reset change and getCount
 * reads, with no bounds, so the tally can go below zero. The constructor is package-private.
 */
package com.solrotix.analytics.data;

public class Counter {
    private final String mTag;
    private int mCount;

    Counter(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return this.mTag;
    }

    public void reset() {
        this.mCount = 0;
    }

    public void increment() {
        ++this.mCount;
    }

    public void decrement() {
        --this.mCount;
    }

    public int getCount() {
        return this.mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }
}
