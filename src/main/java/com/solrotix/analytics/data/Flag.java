/*
 * Holds a named boolean switch that starts cleared. set and clear change it, isSet reads it, and
 * toString renders it as "YES" or "NO".
 */
package com.solrotix.analytics.data;

public class Flag {
    private final String mTag;
    private boolean mFlag;

    public Flag(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return this.mTag;
    }

    public void set() {
        this.mFlag = true;
    }

    public void clear() {
        this.mFlag = false;
    }

    public boolean isSet() {
        return this.mFlag;
    }

    public String toString() {
        return this.mFlag ? "YES" : "NO";
    }
}
