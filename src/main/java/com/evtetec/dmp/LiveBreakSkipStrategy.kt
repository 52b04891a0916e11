package com.evtetec.dmp

/**
 * Decides whether ads in a live break can be skipped.
 */
public open class LiveBreakSkipStrategy {

    /**
     * For the current live break, indicates whether or not the user can skip ads while they are
     * playing.
     * @return true if the user can skip ads
     */
    public open fun canSkipAd(): Boolean = true
}
