/*
 * A named boolean marker that starts unset and is switched with set and clear; its string form is
 * "YES" or "NO" for reports.
 */
package com.solrotix.fantasy.lm.analytics.summary.data;

public class Flag {
    private final String mTag;
    private boolean mFlag;

    public Flag(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Repeated calls have no further effect.
     */
    public void set() {
        mFlag = true;
    }

    public void clear() {
        mFlag = false;
    }

    public boolean isSet() {
        return mFlag;
    }

    @Override
    public String toString() {
        final String yesNo;

        if (mFlag)
            yesNo = "YES";
        else
            yesNo = "NO";

        return yesNo;
    }
}
