/*
 * A named integer tally that starts at zero and can be raised, lowered, reset or set directly; its
 * tag is fixed at construction.
 */
package com.solrotix.fantasy.lm.analytics.summary.data;

public class Counter {
    private final String mTag;

    private int mCount;

    public Counter(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public void reset() {
        mCount = 0;
    }

    public void increment() {
        mCount++;
    }

    /**
     * Nothing stops the count from going below zero.
     */
    public void decrement() {
        mCount--;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int value) {
        mCount = value;
    }
}
